/*
 * Defines whether a chat message is text or an image.
 */
package com.security.fakechat.model;

public class AskAnser {
    public enum TYPE { TEXT, IMAGE }
}
