/*
 * Handles a failed request on the answer screen by hiding the progress bar and showing the error
 * message in a short toast.
 */
package app.main.core.ui.answer;

import android.view.View;
import android.widget.Toast;

import app.main.core.databinding.ActivityAnswerBinding;
import io.reactivex.functions.Consumer;

public class ErrorConsumer<T extends Throwable> implements Consumer<T> {
    private final AnswerPresenter presenter;

    public ErrorConsumer(AnswerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(T error) {
        ((ActivityAnswerBinding) presenter.view.binding).progressBar.setVisibility(View.GONE);
        // If the throwable has no message, the concatenation shows the text "null".
        Toast.makeText(presenter.view, "Request failed: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
