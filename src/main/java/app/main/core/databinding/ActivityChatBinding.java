/*
 * Hand-written view binding for the chat screen. The constructor resolves every widget of the
 * inflated activity_chat layout once, including two RecyclerViews for messages and suggestions, a
 * loader container, the input field and the action icons. getRoot returns the tree for
 * setContentView, and listeners reach the widgets by casting the activity's binding to this class.
 */
package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallarix.AnonymousPROJECTZORGO.R;

public final class ActivityChatBinding implements ViewBinding {
    private final View root;
    public final View layoutContent, layoutSuggestions, btnBack, btnCall;
    public final RecyclerView rvMessages, rvSuggestions;
    /**
     * The loader is typed as a ViewGroup so that the activity can add or remove child views in it.
     */
    public final ViewGroup layoutLoader;
    public final TextView tvName;
    public final EditText edtMessage;
    /**
     * The send, camera, image and emoji controls are ImageViews, so the layout must declare them
     * as ImageView or a subclass.
     */
    public final ImageView ivAvatar, btnSend, btnCamera, btnImage, btnEmoji;

    private ActivityChatBinding(View root) {
        this.root = root;
        layoutContent = root.findViewById(R.id.layoutContent);
        layoutSuggestions = root.findViewById(R.id.layoutSuggestions);
        btnBack = root.findViewById(R.id.btnBack);
        btnCall = root.findViewById(R.id.btnCall);
        rvMessages = root.findViewById(R.id.rvMessages);
        rvSuggestions = root.findViewById(R.id.rvSuggestions);
        layoutLoader = root.findViewById(R.id.layoutLoader);
        tvName = root.findViewById(R.id.tvName);
        edtMessage = root.findViewById(R.id.edtMessage);
        ivAvatar = root.findViewById(R.id.ivAvatar);
        btnSend = root.findViewById(R.id.btnSend);
        btnCamera = root.findViewById(R.id.btnCamera);
        btnImage = root.findViewById(R.id.btnImage);
        btnEmoji = root.findViewById(R.id.btnEmoji);
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return new ActivityChatBinding(inflater.inflate(R.layout.activity_chat, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
