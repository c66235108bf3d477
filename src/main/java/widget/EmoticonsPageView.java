/*
 * Builds one page of the panel as a RelativeLayout holding a single GridView that fills it, with
 * stretched columns and no vertical scroll bar. Callers reach the grid through
 * getEmoticonsGridView and set its columns through setNumColumns.
 */
package widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

/**
 * The view of one page of the emoticon panel: a grid of emoticon cells filling the page.
 */
public class EmoticonsPageView extends RelativeLayout {

    private final GridView emoticonsGridView;

    public EmoticonsPageView(Context context) {
        super(context);
        emoticonsGridView = new GridView(context);
        emoticonsGridView.setGravity(Gravity.CENTER);
        emoticonsGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // A transparent selector means a pressed cell shows no highlight box.
        emoticonsGridView.setSelector(android.R.color.transparent);
        emoticonsGridView.setVerticalScrollBarEnabled(false);
        addView(emoticonsGridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public GridView getEmoticonsGridView() {
        return emoticonsGridView;
    }

    public void setNumColumns(int numColumns) {
        emoticonsGridView.setNumColumns(numColumns);
    }
}
