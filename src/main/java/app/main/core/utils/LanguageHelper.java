/*
 * Returns the default locale's language code, such as "en". getInstance builds a new helper on
 * each call and ignores the context.
 */
package app.main.core.utils;

import android.content.Context;

import java.util.Locale;

public class LanguageHelper {
    public static LanguageHelper getInstance(Context context) {
        return new LanguageHelper();
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
