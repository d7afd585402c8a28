/*
 * Lists the names of the built-in stars in a plain list. Tapping one returns that Star as a
 * Serializable extra under "key star" with RESULT_OK and then closes the screen.
 */
package app.main.core.ui.chat;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.security.fakechat.model.Star;

import app.main.core.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class StarsActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (Star star : DataUtils.getStars()) {
            names.add(star.getName());
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        // The position indexes getStars directly, which is valid because the names were built from
        // the same list in the same order.
        setResult(RESULT_OK, new Intent().putExtra("key star", DataUtils.getStars().get(position)));
        finish();
    }
}
