/*
 * Plays one asset sound at a time through a single MediaPlayer. Each play first releases the
 * current player, then plays the named asset once or looping. A failure is logged with the asset
 * name and leaves player null.
 */
package app.main.core.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

public class SoundPlayer {
    public MediaPlayer player;

    public void playSound(Context context, String asset) {
        play(context, asset, false);
    }

    public void playRingtone(Context context, String asset) {
        play(context, asset, true);
    }

    private void play(Context context, String asset, boolean looping) {
        release();
        player = new MediaPlayer();
        // Closing the descriptor after setDataSource is allowed, so try-with-resources closes it
        // once playback has been set up.
        try (AssetFileDescriptor fd = context.getAssets().openFd(asset)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(looping);
            // prepare blocks the calling thread until the source is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.w("SoundPlayer", asset, e);
            release();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            // Clearing the field makes a second release call do nothing.
            player = null;
        }
    }
}
