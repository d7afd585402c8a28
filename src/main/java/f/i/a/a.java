package f.i.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/** Blurs a by shrinking it c times and stretching it back; a_2 runs it off the main thread. */
public class a {
    public Bitmap a;
    public final Context b;
    public float c;
    public boolean d;

    public a(Context context) {
        b = context;
    }

    public Bitmap a() {
        int w = a.getWidth(), h = a.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(a, Math.max(1, (int) (w / c)), Math.max(1, (int) (h / c)), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }

    public class a_2 extends AsyncTask<Void, Void, Bitmap> {
        private final ImageView view;

        public a_2(ImageView view) {
            this.view = view;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return a();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            view.setImageBitmap(bitmap);
        }
    }
}
