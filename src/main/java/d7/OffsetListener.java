package d7;

/**
 * Vertical offset the web page reports for its floating box, in the page's units.
 */
public interface OffsetListener {
    void onOffsetChanged(int offsetY);
}
