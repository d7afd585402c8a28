/*
 * Immutable star record holding an id, a display name and an avatar drawable resource id. It is
 * Serializable so that it can be passed in Intent extras.
 */
package com.security.fakechat.model;

import java.io.Serializable;

public class Star implements Serializable {
    public final String id;
    private final String name;
    private final int avatar;

    public Star(String id, String name, int avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public int getAvatar() {
        return avatar;
    }
}
