/*
 * Opens the call screen for the chat's current star. The star is passed as a Serializable extra
 * under "key star", the same key that StarsActivity uses in its result.
 */
package app.main.core.ui.chat;

import android.content.Intent;
import android.view.View;

import com.security.fakechat.ui.call.CallActivity;
import com.security.fakechat.ui.chat.ChatActivity;

public class ChatCallClickListener implements View.OnClickListener {
    private final ChatActivity activity;

    public ChatCallClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, CallActivity.class).putExtra("key star", activity.star));
    }
}
