package entity;

import android.view.View;

import java.util.List;

/**
 * One page of an emoticon set: a grid of line rows of row cells holding the page's emoticons, and
 * the page's view once it has been made.
 */
public class EmoticonPageEntity {

    /** Where the delete cell of a page goes. */
    public enum IconDisplayMode {
        /** The delete cell is the last cell of every page. */
        LAST
    }

    private List<EmoticonEntity> emoticonList;
    private int line;
    private int row;
    private IconDisplayMode iconDisplayMode;
    private View pageView;

    public EmoticonPageEntity(List<EmoticonEntity> emoticonList, int line, int row, IconDisplayMode iconDisplayMode) {
        this.emoticonList = emoticonList;
        this.line = line;
        this.row = row;
        this.iconDisplayMode = iconDisplayMode;
    }

    public List<EmoticonEntity> getEmoticonList() {
        return emoticonList;
    }

    /** The number of rows of the page's grid. */
    public int getLine() {
        return line;
    }

    /** The number of cells in one row, which is the grid's column count. */
    public int getColumns() {
        return row;
    }

    public IconDisplayMode getIconDisplayMode() {
        return iconDisplayMode;
    }

    public View getPageView() {
        return pageView;
    }

    public void setPageView(View pageView) {
        this.pageView = pageView;
    }
}
