/*
 * Shows three coloured dot characters in a row and, once attached to a window, fades each one
 * between full and 0.2 alpha forever, with its own start offset so the dots pulse out of step. The
 * duration, the offsets of the second and third dots and the interpolator are only read in
 * onAttachedToWindow, so the setters must be called before the view is attached.
 */
package com.security.fakechat.ui.chat;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CircleMoveLoader extends LinearLayout {
    /**
     * Start offsets in milliseconds, indexed like the child dots; index 0 has no setter and stays
     * 0, so the first dot starts at once.
     */
    private final int[] delays = new int[3];
    private int animDuration;
    private Interpolator interpolator;

    public CircleMoveLoader(Context context, int dotSize, int dotSpacing, int firstColor, int secondColor, int thirdColor) {
        super(context);
        for (int color : new int[]{firstColor, secondColor, thirdColor}) {
            TextView dot = new TextView(context);
            dot.setText("\u25CF");
            dot.setTextColor(color);
            // The single-argument setTextSize takes scaled pixels, so dotSize is a text size in
            // sp.
            dot.setTextSize(dotSize);
            // Only right padding is set, so the gap also follows the last dot.
            dot.setPadding(0, 0, dotSpacing, 0);
            addView(dot);
        }
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    public void setFirstDelayDuration(int firstDelayDuration) {
        delays[1] = firstDelayDuration;
    }

    public void setSecondDelayDuration(int secondDelayDuration) {
        delays[2] = secondDelayDuration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; i < delays.length; i++) {
            Animation animation = new AlphaAnimation(1f, 0.2f);
            animation.setDuration(animDuration);
            animation.setStartOffset(delays[i]);
            animation.setInterpolator(interpolator);
            animation.setRepeatCount(Animation.INFINITE);
            // With INFINITE and REVERSE each dot fades down and then back up; for example,
            // animDuration 600 gives a 1200 ms cycle.
            animation.setRepeatMode(Animation.REVERSE);
            getChildAt(i).startAnimation(animation);
        }
    }
}
