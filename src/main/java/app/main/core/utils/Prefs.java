/*
 * Gives static access to the app's SharedPreferences, which App.onCreate assigns; any getter
 * called before then throws NullPointerException. Stars are stored as Gson JSON under "key star",
 * and colours are stored as ints with resource-id defaults.
 */
package app.main.core.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.rallarix.AnonymousPROJECTZORGO.R;
import com.security.fakechat.model.AskAnser;
import com.security.fakechat.model.ChatMessage;
import com.security.fakechat.model.Star;

public class Prefs {
    public static SharedPreferences prefs;

    public static Star getStar() {
        String json = prefs.getString("key star", null);
        // If no star is saved, this returns null, and getStarOrFirst then falls back to the first
        // built-in star.
        return json == null ? null : new Gson().fromJson(json, Star.class);
    }

    public static Star getStarOrFirst() {
        Star star = getStar();
        return star == null ? DataUtils.getStars().get(0) : star;
    }

    public static ChatMessage newMessage(String message, AskAnser.TYPE type) {
        // true marks the message as the user's own, so the adapter aligns it to the end.
        ChatMessage chatMessage = new ChatMessage(true);
        chatMessage.setMessage(message);
        chatMessage.setType(type);
        return chatMessage;
    }

    public static int getTextColor() {
        // The default is a color resource id, not an ARGB value.
        return prefs.getInt("key_color_text", R.color.accent);
    }

    public static int getBackground() {
        return prefs.getInt("key_background", R.color.chat_background);
    }
}
