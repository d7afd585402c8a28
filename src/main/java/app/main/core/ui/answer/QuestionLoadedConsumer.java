/*
 * Takes a question reply, stores its "id" on the answer screen and shows its "question" text.
 */
package app.main.core.ui.answer;

import com.google.gson.JsonObject;

import app.main.core.databinding.ActivityAnswerBinding;
import io.reactivex.functions.Consumer;

public class QuestionLoadedConsumer<T> implements Consumer<T> {
    private final AnswerPresenter presenter;

    public QuestionLoadedConsumer(AnswerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(T response) {
        // The reply must be a JsonObject that contains both keys, because Gson's get returns null
        // for a missing key and getAsString would then throw.
        JsonObject question = (JsonObject) response;
        presenter.view.questionId = question.get("id").getAsString();
        ((ActivityAnswerBinding) presenter.view.binding).tvQuestion.setText(question.get("question").getAsString());
    }
}
