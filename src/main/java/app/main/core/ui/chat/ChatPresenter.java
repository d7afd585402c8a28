/*
 * Asks the server for a star's answer and shows it in the chat. getAnswer posts random, id_game
 * and language, runs the request on the IO scheduler, and delivers the reply on the main thread.
 */
package app.main.core.ui.chat;

import com.google.gson.JsonObject;
import com.security.fakechat.ui.chat.ChatActivity;

import app.main.core.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatPresenter {
    private final ChatActivity view;
    private final ApiService apiService;

    public ChatPresenter(ChatActivity view) {
        this.view = view;
        apiService = ApiService.create(view);
    }

    public void getAnswer(boolean random, String idGame, String language) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("random", random);
        jsonObject.addProperty("id_game", idGame);
        jsonObject.addProperty("language", language);
        apiService.getAnswer(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    // Runs directly rather than being posted, because the subscriber already runs
                    // on the main thread. It clears the loader and appends the reply as the star's
                    // message.
                    new ReceivedMessageRunnable(view, answer).run();
                    // Set only after a success; a failed request is only printed and leaves
                    // answerMode unchanged.
                    view.answerMode = true;
                }, Throwable::printStackTrace);
    }
}
