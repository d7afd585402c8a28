/*
 * Puts the app-private "app" preferences into the static Prefs field before any screen reads them.
 */
package app.main.core;

import android.app.Application;

import app.main.core.utils.Prefs;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.prefs = getSharedPreferences("app", MODE_PRIVATE);
    }
}
