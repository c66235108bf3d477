package keyboard;

/**
 * Callbacks of the emoticon keyboards to the screen that holds them.
 */
public class KeyboardCallbacks {

    /**
     * The soft keyboard came up (with its height in pixels) or went away.
     */
    public interface SoftKeyboardListener {
        void onSoftKeyboardShown(int height);

        void onSoftKeyboardHidden();
    }
}
