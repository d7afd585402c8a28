/*
 * Opens the star picker for a result with request code 100; StarsActivity replies with the chosen
 * Star under "key star".
 */
package app.main.core.ui.chat;

import android.content.Intent;
import android.view.View;

import com.security.fakechat.ui.chat.ChatActivity;

public class ChatNameClickListener implements View.OnClickListener {
    private final ChatActivity activity;

    public ChatNameClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, StarsActivity.class), 100);
    }
}
