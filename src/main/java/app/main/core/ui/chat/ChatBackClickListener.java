/*
 * Routes the chat screen's back control into the activity's normal back handling, matching the
 * system back key.
 */
package app.main.core.ui.chat;

import android.view.View;

import com.security.fakechat.ui.chat.ChatActivity;

public class ChatBackClickListener implements View.OnClickListener {
    private final ChatActivity activity;

    public ChatBackClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
