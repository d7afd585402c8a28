/*
 * Lets the chat screen take a photo. A tap creates an empty MediaStore image entry, stores its URI
 * on the activity as imagePath, and opens the camera to write into it. A successful capture is
 * reported to the activity's onActivityResult with request code 2.
 */
package app.main.core.ui.chat;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.security.fakechat.ui.chat.ChatActivity;

public class CameraClickListener implements View.OnClickListener {
    private final ChatActivity activity;
    private final ActivityResultLauncher<Uri> launcher;

    public CameraClickListener(ChatActivity activity) {
        this.activity = activity;
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // listener has to be constructed during onCreate.
        launcher = activity.registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            if (taken) {
                activity.onActivityResult(2, Activity.RESULT_OK, null);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // insert can return null, and String.valueOf would then store the text "null" as the path.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        activity.imagePath = String.valueOf(uri);
        launcher.launch(uri);
    }
}
