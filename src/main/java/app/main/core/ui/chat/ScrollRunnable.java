/*
 * Scrolls the chat's message list to the last adapter position. The count is read when the
 * runnable runs, so rows added before it runs are included.
 */
package app.main.core.ui.chat;

import com.security.fakechat.ui.chat.ChatActivity;

import app.main.core.databinding.ActivityChatBinding;

public class ScrollRunnable implements Runnable {
    private final ChatActivity activity;

    public ScrollRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((ActivityChatBinding) activity.binding).rvMessages.scrollToPosition(activity.messageAdapter.getItemCount() - 1);
    }
}
