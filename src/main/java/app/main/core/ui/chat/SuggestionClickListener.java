/*
 * Copies the tapped suggestion's text into the message field, replacing what was typed. It relies
 * on the row being a TextView, as SuggestionAdapter's rows are.
 */
package app.main.core.ui.chat;

import android.view.View;
import android.widget.TextView;

import com.security.fakechat.ui.chat.ChatActivity;

import app.main.core.databinding.ActivityChatBinding;

public class SuggestionClickListener implements View.OnClickListener {
    private final ChatActivity activity;

    public SuggestionClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((ActivityChatBinding) activity.binding).edtMessage.setText(((TextView) view).getText());
    }
}
