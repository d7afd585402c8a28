/*
 * Collects small UI helpers shared by the screens: hiding the keyboard on touch, a yes or no
 * dialog that reports to a DialogCallback, Glide loading by resource id, a press-dim effect, and
 * the saved display name.
 */
package app.main.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.main.core.DialogCallback;

public class AppUtils {
    /**
     * These are Unicode code points, not chars; callers turn them into text with
     * Character.toChars.
     */
    public static final int[] EMOJI_CODES = {0x1F60A, 0x1F60D, 0x1F618, 0x1F44B, 0x1F31F, 0x1F496, 0x1F389};

    public static void setupHideKeyboard(View view, Activity activity) {
        view.setOnTouchListener((v, event) -> {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Returning false leaves the event unconsumed, so the view still handles the touch
            // normally.
            return false;
        });
    }

    /**
     * needh5 selects the prompt text and is passed back unchanged, so a single callback can tell
     * which question was asked. Yes sends the package name as idGame.
     */
    public static void showAskDialog(Activity activity, boolean needh5, DialogCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(needh5 ? "See what the star answered?" : "Answer a question for the star?")
                .setPositiveButton(android.R.string.yes, (dialog, which) -> callback.onResult(needh5, activity.getPackageName()))
                .setNegativeButton(android.R.string.no, (dialog, which) -> callback.onCancel())
                .show();
    }

    public static void loadImage(Context context, int resource, ImageView view) {
        Glide.with(context).load(resource).into(view);
    }

    public static void setTouchEffect(View[] views) {
        for (View view : views) {
            // This replaces any earlier touch listener on the view, including one set by
            // setupHideKeyboard.
            view.setOnTouchListener((v, event) -> {
                // Only ACTION_DOWN dims the view to 0.6; every other action, including MOVE,
                // restores full opacity.
                v.setAlpha(event.getAction() == MotionEvent.ACTION_DOWN ? 0.6f : 1f);
                return false;
            });
        }
    }

    public static String getDisplayName() {
        // Returns "Friend" when no name was saved. It throws if App has not yet assigned
        // Prefs.prefs.
        return Prefs.prefs.getString("key_display_name", "Friend");
    }
}
