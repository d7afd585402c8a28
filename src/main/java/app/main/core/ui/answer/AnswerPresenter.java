/*
 * Holds the answer screen, a Retrofit client built from it, and holders for RxJava subscriptions.
 * The consumers in this package reach the screen through the public view field.
 */
package app.main.core.ui.answer;

import com.security.fakechat.ui.answer.AnswerActivity;

import app.main.core.ApiService;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AnswerPresenter {
    public final AnswerActivity view;
    public final ApiService apiService;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public Disposable disposable;

    public AnswerPresenter(AnswerActivity view) {
        this.view = view;
        apiService = ApiService.create(view);
    }
}
