/*
 * Plays an incoming-call screen for a star: a ringtone, repeated vibration, the star's avatar over
 * a blurred copy of it, and a ripple animation. The star comes from the "key star" extra, is
 * replaced by a star saved in Prefs when one exists, and falls back to the first entry of
 * DataUtils.getStars(). One Handler drives both the vibration loop and the call timer, and
 * onDestroy stops vibration, drops every pending callback and releases the ringtone player.
 */
package com.security.fakechat.ui.call;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.rallarix.AnonymousPROJECTZORGO.R;
import com.security.fakechat.model.Star;

import app.main.core.base.BaseActivity;
import app.main.core.databinding.ActivityCallBinding;
import app.main.core.ui.call.AcceptClickListener;
import app.main.core.ui.call.DeclineClickListener;
import app.main.core.utils.AppUtils;
import app.main.core.utils.DataUtils;
import app.main.core.utils.Prefs;
import app.main.core.utils.SoundPlayer;

public class CallActivity extends BaseActivity {
    public Star star;
    /**
     * Created with the activity, so it posts to the main thread's looper.
     */
    public Handler handler = new Handler();
    public SoundPlayer ringtonePlayer;
    public Vibrator vibrator;
    /**
     * Seconds counted by timerRunnable, one per tick.
     */
    public int elapsedSeconds = 0;
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            ((ActivityCallBinding) binding).tvStatus.setText(String.format("%02d:%02d", (elapsedSeconds % 3600) / 60, elapsedSeconds % 60));
            // Reposts itself every 1000 ms, so once posted it keeps ticking until its callbacks
            // are removed.
            handler.postDelayed(timerRunnable, 1000);
        }
    };

    public Runnable vibrateRunnable = new Runnable() {
        @Override
        public void run() {
            // Each pulse lasts 500 ms and the next starts 800 ms after this post, leaving roughly
            // a 300 ms gap.
            vibrator.vibrate(500);
            handler.postDelayed(vibrateRunnable, 800);
        }
    };

    @Override
    public ViewBinding createBinding() {
        return ActivityCallBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
        ringtonePlayer = new SoundPlayer();
        ringtonePlayer.playRingtone(this, "rington/ring.mp3");
        if (getIntent() != null && getIntent().hasExtra("key star")) {
            star = (Star) getIntent().getSerializableExtra("key star");
        }
        // A saved star overrides the intent extra whenever Prefs returns one.
        Star star1 = Prefs.getStar();
        if (star1 !=null){
            star = star1;
        }
        if (star == null) {
            // Relies on getStars() holding at least one entry.
            star = DataUtils.getStars().get(0);
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        handler.post(vibrateRunnable);
        // Blurred avatar as the call background
        BlurImage blurImage = new BlurImage(getApplicationContext());
        // star.getAvatar() is used as a drawable resource id to decode the bitmap that gets
        // blurred.
        blurImage.bitmap = BitmapFactory.decodeResource(blurImage.context.getResources(), star.getAvatar());
        blurImage.intensity = 20.0F;
        blurImage.async = true;
        AppCompatImageView background = ((ActivityCallBinding) binding).ivBackground;
        // async is set to true just above, so the blur runs in a BlurTask that places the result
        // on the background view.
        if (blurImage.async) {
            blurImage.new BlurTask(background).execute();
        } else {
            try {
                background.setImageBitmap(blurImage.blur());
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        AppUtils.loadImage(this, star.getAvatar(), ((ActivityCallBinding) binding).ivAvatar);
        ((ActivityCallBinding) binding).tvName.setText(star != null ? star.getName() : "");
        ((ActivityCallBinding) binding).tvStatus.setText(getResources().getString(R.string.contacting));
        ((ActivityCallBinding) binding).rippleView.startRipple();
    }

    @Override
    public void initListeners() {
        ((ActivityCallBinding) binding).btnAccept.setOnClickListener(new AcceptClickListener(this));
        AppUtils.setTouchEffect(new View[]{((ActivityCallBinding) binding).btnAccept, ((ActivityCallBinding) binding).btnDecline});
        ((ActivityCallBinding) binding).btnDecline.setOnClickListener(new DeclineClickListener(this));
    }

    @Override
    public void onDestroy() {
        // cancel stops the current pulse and removeCallbacks stops the next repost, so vibration
        // does not continue after the screen closes.
        if (vibrator != null)
            vibrator.cancel();
        if (vibrateRunnable != null) {
            handler.removeCallbacks(vibrateRunnable);
        }
        super.onDestroy();
        // Drops everything else still queued on the handler, including timerRunnable if it was
        // started.
        handler.removeCallbacksAndMessages(null);
        // ringtonePlayer is created in initData, so it is set here once initData has run.
        ringtonePlayer.release();
    }

}
