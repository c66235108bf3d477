package d7;

/**
 * Page picked in a paged article's page selector (1-based), with the article's page count.
 */
public interface PageListener {
    void onPageSelected(int page, int totalPage);
}
