package app.main.core;

import android.app.Application;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        f.h.b.c.a.a_4 = getSharedPreferences("app", MODE_PRIVATE);
    }
}
