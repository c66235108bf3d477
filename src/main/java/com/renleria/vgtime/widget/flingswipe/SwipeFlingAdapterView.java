package com.renleria.vgtime.widget.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A stack of cards made by an adapter: the adapter's first items lie on top of each other, the
 * first on top. The top card follows the finger; let go past a quarter of the width from the
 * middle it flies out to that side, otherwise it goes back. A tap reports a click. When a card has
 * left, the FlingListener is told to take it out of the adapter (onNoMoreCards) and to which side
 * it went; cardListener flies the top card out from code.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    /**
     * Cards of the adapter laid out at a time.
     */
    private static final int MAX_VISIBLE = 4;
    /**
     * With this many items or fewer left, the listener is told the adapter runs empty.
     */
    private static final int MIN_ADAPTER_STACK = 6;

    private Adapter adapter;
    private FlingListener flingListener;
    private ItemClickListener itemClickListener;
    /**
     * Moves the top card; null while there is no card.
     */
    public FlingCardListener cardListener;
    private boolean inLayout;
    /**
     * A layout came while the top card was moving; it is done when the card stops.
     */
    private boolean layoutPending;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlingListener(FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return cardListener == null ? null : cardListener.card;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("The top card is always the first item");
    }

    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (adapter == null) {
            return;
        }
        if (cardListener != null && cardListener.isMoving()) {
            layoutPending = true;
            return;
        }
        inLayout = true;
        removeAllViewsInLayout();
        cardListener = null;
        int count = adapter.getCount();
        int shown = Math.min(count, MAX_VISIBLE);
        // The last card first, so the first item is the last child, drawn on top.
        for (int position = shown - 1; position >= 0; position--) {
            View card = adapter.getView(position, null, this);
            addCard(card);
        }
        if (shown > 0) {
            View topCard = getChildAt(getChildCount() - 1);
            cardListener = new FlingCardListener(topCard, adapter.getItem(0));
            topCard.setOnTouchListener(cardListener);
        }
        inLayout = false;
        if (flingListener != null && count <= MIN_ADAPTER_STACK) {
            flingListener.onAdapterAboutToEmpty(count);
        }
    }

    private void addCard(View card) {
        LayoutParams params = card.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        addViewInLayout(card, 0, params, true);
        int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                getPaddingLeft() + getPaddingRight(), params.width);
        int heightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY),
                getPaddingTop() + getPaddingBottom(), params.height);
        card.measure(widthSpec, heightSpec);
        // Centred in the space inside the padding.
        int cardLeft = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - card.getMeasuredWidth()) / 2;
        int cardTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - card.getMeasuredHeight()) / 2;
        card.layout(cardLeft, cardTop, cardLeft + card.getMeasuredWidth(), cardTop + card.getMeasuredHeight());
    }

    /**
     * The top card flew out; the adapter drops it and the stack is laid out again.
     */
    private void onCardExited(boolean right, Object dataObject) {
        cardListener = null;
        layoutPending = false;
        if (flingListener != null) {
            flingListener.onNoMoreCards();
            if (right) {
                flingListener.onRightCardExit(dataObject);
            } else {
                flingListener.onLeftCardExit(dataObject);
            }
        }
        requestLayout();
    }

    private void onCardStopped() {
        if (layoutPending) {
            layoutPending = false;
            requestLayout();
        }
    }

    /**
     * Drags and flies out the top card.
     */
    public class FlingCardListener implements OnTouchListener {
        private static final float MAX_ROTATION = 15f;
        private static final int DURATION = 250;

        private final View card;
        private final Object dataObject;
        private final float originX;
        private final float originY;
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;
        private boolean flying;

        FlingCardListener(View card, Object dataObject) {
            this.card = card;
            this.dataObject = dataObject;
            this.originX = card.getX();
            this.originY = card.getY();
            this.touchSlop = android.view.ViewConfiguration.get(card.getContext()).getScaledTouchSlop();
        }

        boolean isMoving() {
            return dragging || flying;
        }

        /**
         * Flies the top card out to the right, as a drag to the right would.
         */
        public void acceptTopCard() {
            flyOut(true);
        }

        /**
         * Flies the top card out to the left, as a drag to the left would.
         */
        public void rejectTopCard() {
            flyOut(false);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (flying) {
                return true;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = true;
                    // The card keeps the touch from scrolling or refreshing parents.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    card.setX(originX + dx);
                    card.setY(originY + dy);
                    card.setRotation(MAX_ROTATION * 2 * dx / getWidth());
                    if (flingListener != null) {
                        flingListener.onScroll(scrollProgress(), dx / getWidth());
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    dragging = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                        resetPosition();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClicked(event, card, dataObject);
                        }
                    } else if (cardCenter() < leftBorder()) {
                        flyOut(false);
                    } else if (cardCenter() > rightBorder()) {
                        flyOut(true);
                    } else {
                        card.animate().x(originX).y(originY).rotation(0).setDuration(DURATION)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        onCardStopped();
                                    }
                                });
                        if (flingListener != null) {
                            flingListener.onScroll(0, 0);
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        private void resetPosition() {
            card.setX(originX);
            card.setY(originY);
            card.setRotation(0);
            onCardStopped();
        }

        private float cardCenter() {
            return card.getX() + card.getWidth() / 2f;
        }

        private float leftBorder() {
            return getWidth() / 4f;
        }

        private float rightBorder() {
            return getWidth() * 3 / 4f;
        }

        /**
         * -1 at the left border, 0 in the middle, 1 at the right border.
         */
        private float scrollProgress() {
            float middle = getWidth() / 2f;
            float progress = (cardCenter() - middle) / (rightBorder() - middle);
            return Math.max(-1f, Math.min(1f, progress));
        }

        private void flyOut(final boolean right) {
            if (flying) {
                return;
            }
            flying = true;
            // Half a card further than the edge, so the turned corners leave too.
            float targetX = right ? getWidth() + card.getWidth() / 2f : -card.getWidth() * 1.5f;
            card.animate()
                    .x(targetX)
                    .rotation(right ? MAX_ROTATION : -MAX_ROTATION)
                    .setDuration(DURATION)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            onCardExited(right, dataObject);
                        }
                    });
        }
    }

    /**
     * Told what happens to the cards.
     */
    public interface FlingListener {
        /**
         * The top card left the stack: take the adapter's first item out.
         */
        void onNoMoreCards();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        /**
         * Laid out with only itemsInAdapter items left (few or none).
         */
        void onAdapterAboutToEmpty(int itemsInAdapter);

        /**
         * The top card is being dragged.
         *
         * @param scrollProgressPercent -1 (left border) to 1 (right border)
         * @param scrollXProgress       the drag sideways as a part of the view's width
         */
        void onScroll(float scrollProgressPercent, float scrollXProgress);
    }

    public interface ItemClickListener {
        /**
         * The top card was tapped.
         */
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }
}
