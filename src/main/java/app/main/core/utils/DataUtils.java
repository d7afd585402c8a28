/*
 * Holds the fixed suggestion phrases, the built-in star list and a fallback reply text.
 */
package app.main.core.utils;

import com.rallarix.AnonymousPROJECTZORGO.R;
import com.security.fakechat.model.Star;

import java.util.Arrays;
import java.util.List;

public class DataUtils {
    public static final String[] SUGGESTIONS = {"Hello!", "How are you?", "What are you doing now?", "Can I call you?",
            "I love your work", "Where are you today?", "Good night!"};
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws, and every caller shares this
     * one instance. Order matters, because the first entry is the default star.
     */
    private static final List<Star> STARS = Arrays.asList(new Star("1", "Nova Lane", R.drawable.star0),
            new Star("2", "Rico Vega", R.drawable.star1), new Star("3", "Mira Sol", R.drawable.star2));

    public static List<Star> getStars() {
        return STARS;
    }

    public static String getDefaultMessage() {
        return "Sorry, I can't talk right now.";
    }
}
