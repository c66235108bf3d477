package callback;

/**
 * Receives the text a dialog produces: the chosen option's value of the selection dialogs or the
 * code typed into the image-code dialog.
 */
public interface StringCallback {
    void onResult(String result);
}
