/*
 * Shows one question fetched from the server for the user to answer, then posts the typed answer
 * back. initData builds the presenter, requests a question in the current language and reads
 * whether the chat should open afterwards; the presenter's consumers handle each reply. sendAnswer
 * refuses to post until questionId holds a value. finishAnswer hides the progress bar, optionally
 * opens ChatActivity, and closes this screen.
 */
package com.security.fakechat.ui.answer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.rallarix.AnonymousPROJECTZORGO.R;
import com.google.gson.JsonObject;
import com.security.fakechat.ui.chat.ChatActivity;

import app.main.core.base.BaseActivity;
import app.main.core.databinding.ActivityAnswerBinding;
import app.main.core.ui.answer.AnswerBackClickListener;
import app.main.core.ui.answer.AnswerPresenter;
import app.main.core.ui.answer.AnswerSentConsumer;
import app.main.core.ui.answer.AnswerView;
import app.main.core.ui.answer.CloseClickListener;
import app.main.core.ui.answer.ErrorConsumer;
import app.main.core.ui.answer.QuestionLoadedConsumer;
import app.main.core.ui.answer.SkipClickListener;
import app.main.core.utils.AppUtils;
import app.main.core.utils.LanguageHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnswerActivity extends BaseActivity implements AnswerView {
    /**
     * Owns the apiService, the latest disposable and the composite disposable used by both
     * requests below.
     */
    public AnswerPresenter answerPresenter;
    /**
     * Comes from the "is_go_to_chatting" extra; false when absent, so finishAnswer then only
     * closes the screen.
     */
    public boolean goToChatting;
    /**
     * Id of the question being answered; while null or empty, sendAnswer stops with a toast.
     */
    public String questionId;

    @Override
    public ViewBinding createBinding() {
        return ActivityAnswerBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
        // Must exist before the request below, which reads its apiService and passes it to both
        // consumers.
        answerPresenter = new AnswerPresenter(this);
        // Request a question in the current language
        String language = LanguageHelper.getInstance(this).getLanguage();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("language", language);
        // The call runs on an io thread and results arrive on the main thread, so the consumers
        // may update views.
        answerPresenter.disposable = answerPresenter.apiService.getQuestion(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuestionLoadedConsumer<>(answerPresenter), new ErrorConsumer<>(answerPresenter));
        // The single disposable field is overwritten by each new request, so the composite is what
        // keeps every subscription reachable for disposal.
        answerPresenter.compositeDisposable.add(answerPresenter.disposable);
        goToChatting = getIntent().getBooleanExtra("is_go_to_chatting", false);
        ((ActivityAnswerBinding) this.binding).tvTitle.setText(getString(R.string.text_answer, AppUtils.getDisplayName()));
    }

    @Override
    public void initListeners() {
        ((ActivityAnswerBinding) this.binding).btnBack.setOnClickListener(new AnswerBackClickListener(this));
        ((ActivityAnswerBinding) this.binding).btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAnswer();
            }
        });
        ((ActivityAnswerBinding) this.binding).btnSkip.setOnClickListener(new SkipClickListener(this));
        ((ActivityAnswerBinding) this.binding).btnClose.setOnClickListener(new CloseClickListener(this));
    }

    public final void sendAnswer() {
        String question = ((ActivityAnswerBinding) this.binding).edtAnswer.getText().toString();
        // TextUtils.isEmpty is true for null or zero length only, so whitespace-only text passes
        // and is sent.
        if (TextUtils.isEmpty(question)) {
            Toast.makeText(getApplicationContext(), "Please input your question!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(questionId)) {
            Toast.makeText(getApplicationContext(), "Don't have question!", Toast.LENGTH_SHORT).show();
            return;
        }
        ((ActivityAnswerBinding) this.binding).progressBar.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("answer", question);
        jsonObject.addProperty("id_question", questionId);
        // This screen always sends type 0 alongside the answer text and question id.
        jsonObject.addProperty("type", 0);
        answerPresenter.disposable = answerPresenter.apiService.sendAnswer(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnswerSentConsumer<>(answerPresenter), new ErrorConsumer<>(answerPresenter));
        answerPresenter.compositeDisposable.add(answerPresenter.disposable);
    }

    /**
     * Hides the progress bar that sendAnswer showed; with goToChatting true, ChatActivity is
     * started before finish so the chat takes this screen's place.
     */
    public void finishAnswer() {
        ((ActivityAnswerBinding) this.binding).progressBar.setVisibility(View.GONE);
        if (goToChatting) {
            Intent intent = new Intent(AnswerActivity.this, ChatActivity.class);
            startActivity(intent);
        }
        finish();
    }


}
