package callback;

/**
 * A main tab page that can refresh the page it currently shows (scroll it to the top first, then
 * reload it).
 */
public interface Refreshable {
    void refreshCurrentFragment();
}
