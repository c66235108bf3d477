package scrolllistener;

/**
 * Told by a scroll view when its scrolling reaches an end.
 */
public interface ScrollBorderListener {

    /**
     * The scroll reached the bottom (or the content is no taller than the view).
     */
    void onBottom();

    /**
     * The scroll is back at the top.
     */
    void onTop();
}
