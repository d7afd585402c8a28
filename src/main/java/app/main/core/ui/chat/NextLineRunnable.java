/*
 * Clears the chat loader and then asks the activity for its next line, in that order.
 */
package app.main.core.ui.chat;

import com.security.fakechat.ui.chat.ChatActivity;

public class NextLineRunnable implements Runnable {
    private final ChatActivity activity;

    public NextLineRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.clearLoader();
        activity.sendNextLine();
    }
}
