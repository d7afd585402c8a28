/*
 * Receives the yes or no outcome of AppUtils.showAskDialog.
 */
package app.main.core;

public interface DialogCallback {
    void onResult(boolean needh5, String idGame);

    void onCancel();
}
