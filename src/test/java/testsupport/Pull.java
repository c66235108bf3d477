/*
 * down and up scroll the inner ListView to its first or last row, then drag sends one gesture to
 * the PullToRefreshListView. The gesture is a press at mid width one pixel above its bottom edge,
 * ten moves 60 px apart, and a release 600 px from the press, downward for direction 1 and upward
 * for -1.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;

/** A finger pulling a pull-to-refresh list down from its top or up from its end, then letting go (touching below any header banner). */
public class Pull {
    public static void down(PullToRefreshListView list) {
        list.getRefreshableView().setSelection(0);
        drag(list, 1);
    }

    public static void up(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        rows.setSelection(rows.getCount() - 1);
        drag(list, -1);
    }

    private static void drag(PullToRefreshListView list, int direction) {
        // Lets queued main-looper work, such as the selection change, run for 100 ms before the
        // touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 1;
        long time = SystemClock.uptimeMillis();
        send(list, time, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            send(list, time, MotionEvent.ACTION_MOVE, x, y + direction * step * 60);
        }
        send(list, time, MotionEvent.ACTION_UP, x, y + direction * 600);
    }

    private static void send(View view, long downTime, int action, float x, float y) {
        // Every event shares downTime, so the view reads them as one gesture; recycle returns each
        // to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
