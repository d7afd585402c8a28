/*
 * Turns a server answer into an incoming chat message. It clears the loader, then adds a
 * ChatMessage marked as not the user's, carrying the chat's current star and the answer's content.
 */
package app.main.core.ui.chat;

import com.security.fakechat.model.AnswerContent;
import com.security.fakechat.model.ChatMessage;
import com.security.fakechat.ui.chat.ChatActivity;

public class ReceivedMessageRunnable implements Runnable {
    private final ChatActivity activity;
    private final AnswerContent content;

    public ReceivedMessageRunnable(ChatActivity activity, AnswerContent content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        activity.clearLoader();
        // false marks the message as the star's. Its type stays at the TEXT default, so the
        // adapter shows it as text with the avatar.
        ChatMessage chatMessage = new ChatMessage(false);
        chatMessage.setStar(activity.star);
        chatMessage.setMessage(content.getContent());
        activity.addMessage(chatMessage);
    }
}
