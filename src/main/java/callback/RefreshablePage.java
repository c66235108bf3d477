package callback;

/**
 * A pager page that, asked again, scrolls its current list back to the top, or reloads it when
 * it is already there.
 */
public interface RefreshablePage {
    void refreshPage();
}
