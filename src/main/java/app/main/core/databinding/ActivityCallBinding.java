/*
 * Hand-written view binding for the incoming call screen. The constructor resolves each widget
 * from the inflated activity_call layout once, and getRoot returns that tree for setContentView.
 * Callers reach the background, avatar, labels, ripple and buttons through the public fields.
 */
package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.rallarix.AnonymousPROJECTZORGO.R;

import app.main.core.ui.call.RippleView;

public final class ActivityCallBinding implements ViewBinding {
    private final View root;
    public final AppCompatImageView ivBackground;
    public final ImageView ivAvatar;
    public final TextView tvName, tvStatus;
    /**
     * The layout must place a RippleView at this id, because the generic findViewById cast throws
     * ClassCastException for any other view type.
     */
    public final RippleView rippleView;
    public final View btnAccept, btnDecline;

    private ActivityCallBinding(View root) {
        this.root = root;
        ivBackground = root.findViewById(R.id.ivBackground);
        ivAvatar = root.findViewById(R.id.ivAvatar);
        tvName = root.findViewById(R.id.tvName);
        tvStatus = root.findViewById(R.id.tvStatus);
        rippleView = root.findViewById(R.id.rippleView);
        btnAccept = root.findViewById(R.id.btnAccept);
        btnDecline = root.findViewById(R.id.btnDecline);
    }

    public static ActivityCallBinding inflate(LayoutInflater inflater) {
        return new ActivityCallBinding(inflater.inflate(R.layout.activity_call, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
