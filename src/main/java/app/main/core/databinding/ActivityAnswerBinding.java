/*
 * Hand-written view binding for the answer screen. inflate builds the activity_answer layout
 * without a parent, and the constructor looks up each widget once by id so that callers can reach
 * it as a field. getRoot supplies the tree that BaseActivity passes to setContentView.
 */
package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rallarix.AnonymousPROJECTZORGO.R;

public final class ActivityAnswerBinding implements ViewBinding {
    private final View root;
    public final TextView tvTitle, tvQuestion;
    public final EditText edtAnswer;
    public final View btnBack, btnSend, btnSkip, btnClose, progressBar;

    /**
     * findViewById returns null for an id that is absent from the layout, and that null is stored
     * as the field.
     */
    private ActivityAnswerBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tvTitle);
        tvQuestion = root.findViewById(R.id.tvQuestion);
        edtAnswer = root.findViewById(R.id.edtAnswer);
        btnBack = root.findViewById(R.id.btnBack);
        btnSend = root.findViewById(R.id.btnSend);
        btnSkip = root.findViewById(R.id.btnSkip);
        btnClose = root.findViewById(R.id.btnClose);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static ActivityAnswerBinding inflate(LayoutInflater inflater) {
        // Because the layout is inflated with a null parent and attach set to false, the root's
        // XML layout params are not resolved against any parent here.
        return new ActivityAnswerBinding(inflater.inflate(R.layout.activity_answer, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
