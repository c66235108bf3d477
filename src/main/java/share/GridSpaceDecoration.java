package share;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.util.Utils;

/**
 * Even gaps between the cells of a grid with spanCount columns: the same gap between columns and
 * between rows, none on the outer edges.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
	/** The gap between two pictures of the grid, in dp. */
	private static final float SPACE_DP = 4f;

	private final int spanCount;
	private final int space;

	public GridSpaceDecoration(int spanCount) {
		this.spanCount = spanCount;
		this.space = Utils.dip2px(SPACE_DP);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		if (position == RecyclerView.NO_POSITION) {
			return;
		}
		int column = position % spanCount;
		outRect.left = column * space / spanCount;
		outRect.right = space - (column + 1) * space / spanCount;
		if (position >= spanCount) {
			outRect.top = space;
		}
	}
}
