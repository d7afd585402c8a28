package f.h.b.c;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.rallarix.AnonymousPROJECTZORGO.R;
import com.security.fakechat.model.AskAnser;
import com.security.fakechat.model.ChatMessage;
import com.security.fakechat.model.Star;

import app.main.core.utils.DataUtils;

public class a {
    public static SharedPreferences a_4;

    public static Star t() {
        String json = a_4.getString("key star", null);
        return json == null ? null : new Gson().fromJson(json, Star.class);
    }

    public static Star v() {
        Star star = t();
        return star == null ? DataUtils.getStars().get(0) : star;
    }

    public static ChatMessage C(String message, AskAnser.TYPE type) {
        ChatMessage chatMessage = new ChatMessage(true);
        chatMessage.setMessage(message);
        chatMessage.setType(type);
        return chatMessage;
    }

    public static int m() {
        return a_4.getInt("key_color_text", R.color.accent);
    }

    public static int k() {
        return a_4.getInt("key_background", R.color.chat_background);
    }
}
