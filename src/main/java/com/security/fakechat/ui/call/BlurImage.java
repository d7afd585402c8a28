/*
 * Produces a cheap blur by shrinking the bitmap by intensity and scaling it back up with
 * filtering. Set bitmap and intensity before calling blur. BlurTask runs blur off the main thread
 * and puts the result into its ImageView on the UI thread.
 */
package com.security.fakechat.ui.call;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

public class BlurImage {
    public Bitmap bitmap;
    public final Context context;
    public float intensity;
    public boolean async;

    public BlurImage(Context context) {
        this.context = context;
    }

    public Bitmap blur() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // For example, with intensity 10 a 1000x800 bitmap shrinks to 100x80 and is stretched back
        // to 1000x800. Math.max keeps each side at least 1 px.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w / intensity)), Math.max(1, (int) (h / intensity)), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }

    public class BlurTask extends AsyncTask<Void, Void, Bitmap> {
        private final ImageView view;

        public BlurTask(ImageView view) {
            this.view = view;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return blur();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            view.setImageBitmap(bitmap);
        }
    }
}
