/*
 * Declares the three POST endpoints the app calls and builds a Retrofit client for them. Each
 * endpoint takes a Gson JsonObject body and emits the reply as an RxJava 2 Observable. The base
 * URL comes from a string resource, and every relative path resolves against it.
 */
package app.main.core;

import android.content.Context;

import com.google.gson.JsonObject;
import com.rallarix.AnonymousPROJECTZORGO.R;
import com.security.fakechat.model.AnswerContent;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    @POST("question")
    Observable<JsonObject> getQuestion(@Body JsonObject body);

    @POST("answer")
    Observable<JsonObject> sendAnswer(@Body JsonObject body);

    @POST("get_answer")
    Observable<AnswerContent> getAnswer(@Body JsonObject body);

    static ApiService create(Context context) {
        // Retrofit rejects a base URL that does not end in a slash, and every call to create
        // builds a fresh client.
        return new Retrofit.Builder().baseUrl(context.getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
    }
}
