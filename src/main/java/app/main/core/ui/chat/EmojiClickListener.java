/*
 * On each tap, appends one emoji picked uniformly at random from AppUtils.EMOJI_CODES to the
 * message field.
 */
package app.main.core.ui.chat;

import android.view.View;

import com.security.fakechat.ui.chat.ChatActivity;

import app.main.core.databinding.ActivityChatBinding;
import app.main.core.utils.AppUtils;

import java.util.Random;

public class EmojiClickListener implements View.OnClickListener {
    private final ChatActivity activity;

    public EmojiClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // For example, the 7-entry table gives nextInt(7) a range of 0 to 6, so every entry can be
        // picked.
        int code = AppUtils.EMOJI_CODES[new Random().nextInt(AppUtils.EMOJI_CODES.length)];
        ((ActivityChatBinding) activity.binding).edtMessage.append(new String(Character.toChars(code)));
    }
}
