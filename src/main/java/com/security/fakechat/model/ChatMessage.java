package com.security.fakechat.model;

/**
 * One chat row. mine fixes the row's side at construction, and type defaults to TEXT. For an IMAGE
 * message, message holds the image location.
 */
public class ChatMessage {
    public final boolean mine;
    /**
     * Set only on incoming messages; the adapter reads its avatar for rows that are not the
     * user's.
     */
    private Star star;
    private String message;
    private boolean autoReply;
    private AskAnser.TYPE type = AskAnser.TYPE.TEXT;

    public ChatMessage(boolean mine) {
        this.mine = mine;
    }

    public Star getStar() {
        return star;
    }

    public void setStar(Star star) {
        this.star = star;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAutoReply(boolean autoReply) {
        this.autoReply = autoReply;
    }

    public AskAnser.TYPE getType() {
        return type;
    }

    public void setType(AskAnser.TYPE type) {
        this.type = type;
    }
}
