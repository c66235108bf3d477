package listener;

/**
 * Reports that the soft keyboard came up (isShow true) or went away, as seen from the size change
 * of a layout that fills the window.
 */
public interface OnSizeChangeListener {
    void onSizeChanged(boolean isShow);
}
