/*
 * On any successful reply, ignores the body and tells the answer screen to finish through
 * finishAnswer.
 */
package app.main.core.ui.answer;

import io.reactivex.functions.Consumer;

public class AnswerSentConsumer<T> implements Consumer<T> {
    private final AnswerPresenter presenter;

    public AnswerSentConsumer(AnswerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(T response) {
        presenter.view.finishAnswer();
    }
}
