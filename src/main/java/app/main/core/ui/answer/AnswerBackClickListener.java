/*
 * Routes a tap on the answer screen's back control into the activity's normal back handling, so it
 * behaves like the system back key.
 */
package app.main.core.ui.answer;

import android.view.View;

import com.security.fakechat.ui.answer.AnswerActivity;

public class AnswerBackClickListener implements View.OnClickListener {
    private final AnswerActivity activity;

    public AnswerBackClickListener(AnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
