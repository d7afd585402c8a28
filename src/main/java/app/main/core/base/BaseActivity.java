/*
 * Provides the template for screens: onCreate builds the view binding, sets its root as the
 * content view, and then runs initData followed by initListeners. Both hooks can therefore rely on
 * binding being set.
 */
package app.main.core.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Subclasses cast this field to their own binding class.
     */
    public ViewBinding binding;

    public abstract ViewBinding createBinding();

    public abstract void initData();

    public abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        initData();
        initListeners();
    }
}
