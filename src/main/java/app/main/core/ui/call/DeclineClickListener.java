/*
 * Declining finishes the call screen without releasing the ringtone or cancelling vibration here,
 * unlike the accept listener.
 */
package app.main.core.ui.call;

import android.view.View;

import com.security.fakechat.ui.call.CallActivity;

public class DeclineClickListener implements View.OnClickListener {
    private final CallActivity activity;

    public DeclineClickListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
