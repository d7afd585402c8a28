/*
 * Draws a view as a translucent white oval. After startRipple is called, the view pulses by
 * scaling from 40% to full size around its centre.
 */
package app.main.core.ui.call;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class RippleView extends View {
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // In ARGB, alpha 0x66 is 102 out of 255, roughly 40% opacity on white.
        circle.setColor(0x66FFFFFF);
        setBackground(circle);
    }

    public void startRipple() {
        // Pivots at 0.5 of the view's own size keep the scaling centred. Each 1.5 s cycle restarts
        // indefinitely until the animation is cleared.
        Animation ripple = new ScaleAnimation(0.4f, 1f, 0.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ripple.setDuration(1500);
        ripple.setRepeatCount(Animation.INFINITE);
        startAnimation(ripple);
    }
}
