/*
 * Draws a column of 28 index symbols (☆, A to Z and #) in equal cells over the view's height and
 * turns touches into the symbol under the finger. onTouchEvent maps the touch's height to a cell,
 * stores it in touchedIndex and redraws, and onDraw gives that cell the highlight color, choosing
 * day or night colors each time it draws. The listener hears only changes of cell during a touch,
 * and a single end call on lift or cancel.
 */
package com.renleria.vgtime.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;

import app.config.AppConstants;

/**
 * The letter column beside an alphabetical list: ☆ (the top of the list), A to Z and #, one
 * under the other over the view's height. Touching or sliding over it reports the letter under
 * the finger; lifting the finger reports the end of the touch.
 */
public class IndexView extends View {

    private static final char[] LETTERS = {'\u2606', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K',
            'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '#'};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexTouchListener onIndexTouchListener;
    /**
     * Cell under the finger, or -1 when no touch is going on, so no cell is highlighted.
     */
    private int touchedIndex = -1;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
    }

    public void setOnIndexTouchListener(OnIndexTouchListener onIndexTouchListener) {
        this.onIndexTouchListener = onIndexTouchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean day = BaseApplication.get(AppConstants.KEY_DAY_MODE, true);
        int normal = ContextCompat.getColor(getContext(), day ? R.color.text_black_vice : R.color.night_text_vice);
        int touched = ContextCompat.getColor(getContext(), day ? R.color.text_blue : R.color.night_text_blue);
        // Each cell is a 28th of the height; the baseline goes down by half of ascent plus
        // descent, which centers each symbol vertically in its cell.
        float cellHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? touched : normal);
            float y = cellHeight * i + cellHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(String.valueOf(LETTERS[i]), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Scales y to a cell: in a 560 px view each cell is 20 px, so y 95 gives 4.75,
                // truncated to 4, the letter D; touches above or below the view are clamped to the
                // first or last cell.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Only a change of cell redraws and calls the listener, so sliding within one
                // letter reports it once.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onIndexTouchListener != null) {
                        onIndexTouchListener.onIndexTouch(LETTERS[index]);
                    }
                }
                // Consuming the down event keeps the rest of the touch coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                if (onIndexTouchListener != null) {
                    onIndexTouchListener.onTouchEnd();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnIndexTouchListener {
        /**
         * The finger is over letter c.
         */
        void onIndexTouch(char c);

        /**
         * The finger left the column.
         */
        void onTouchEnd();
    }
}
