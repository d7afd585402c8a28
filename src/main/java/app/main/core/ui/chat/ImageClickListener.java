/*
 * Lets the user pick an image with the system content picker. A picked URI is stored as the
 * activity's imagePath and reported through onActivityResult with request code 2, the same route a
 * camera photo takes.
 */
package app.main.core.ui.chat;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.security.fakechat.ui.chat.ChatActivity;

public class ImageClickListener implements View.OnClickListener {
    private final ActivityResultLauncher<String> launcher;

    public ImageClickListener(ChatActivity activity) {
        launcher = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            // Cancelling the picker delivers null, and then nothing changes.
            if (uri != null) {
                activity.imagePath = uri.toString();
                activity.onActivityResult(2, Activity.RESULT_OK, null);
            }
        });
    }

    @Override
    public void onClick(View view) {
        launcher.launch("image/*");
    }
}
