/*
 * Gson target for the get_answer reply. content holds the text shown in the chat, and type is
 * stored with a setter only.
 */
package com.security.fakechat.model;

public class AnswerContent {
    private String content;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }
}
