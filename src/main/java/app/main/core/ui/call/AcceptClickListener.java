/*
 * Accepting the call stops the ringtone and vibration and cancels pending vibrate callbacks, so
 * the vibration cannot be re-armed. It then schedules the call timer to run one second later.
 */
package app.main.core.ui.call;

import android.view.View;

import com.security.fakechat.ui.call.CallActivity;

public class AcceptClickListener implements View.OnClickListener {
    private final CallActivity activity;

    public AcceptClickListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ringtonePlayer.release();
        activity.vibrator.cancel();
        activity.handler.removeCallbacks(activity.vibrateRunnable);
        activity.handler.postDelayed(activity.timerRunnable, 1000);
    }
}
