package com.renleria.vgtime.widget.slidingmenulib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Sliding left menu: the menu view lies behind, the content view lies above it and slides to the
 * right to uncover the menu. toggle(), showMenu() and showContent() animate the content; a
 * horizontal drag on the content opens or closes it by hand.
 * <p>
 * When closed, a drag to the right opens the menu unless it starts on an ignored view
 * (addIgnoredView, e.g. a banner pager) or on a view that can itself still scroll that way (a tab
 * pager past its first page). When open, a tap on the uncovered part of the content closes the
 * menu and a drag to the left pulls the content back.
 */
public class SlidingMenu extends ViewGroup {

    /** Width in dp of the strip of content left visible while the menu is open. */
    private static final int BEHIND_OFFSET_DP = 60;
    private static final int ANIMATION_MAX_DURATION = 400;
    private static final int MIN_FLING_VELOCITY_DP = 400;

    private View mMenu;
    private View mContent;
    private final List<View> mIgnoredViews = new ArrayList<View>();

    private int mBehindOffset;
    /** Current distance in px the content is moved to the right, 0 when closed. */
    private int mOffset;
    private boolean mMenuShowing;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    /** The current gesture may not move the menu (ignored view or scrollable child under it). */
    private boolean mUnableToDrag;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mBehindOffset = (int) (BEHIND_OFFSET_DP * density + 0.5f);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = (int) (MIN_FLING_VELOCITY_DP * density);
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Sets the view that slides (the screen's content). A previous content view is removed.
     */
    public void setContent(View view) {
        if (mContent != null) {
            removeView(mContent);
        }
        mContent = view;
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContent.setTranslationX(mOffset);
    }

    public View getContent() {
        return mContent;
    }

    /**
     * Sets the menu view lying behind the content. A previous menu view is removed.
     */
    public void setMenu(View view) {
        if (mMenu != null) {
            removeView(mMenu);
        }
        mMenu = view;
        addView(mMenu, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMenu.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
    }

    /**
     * Inflates the layout resource as the menu view.
     */
    public void setMenu(int resId) {
        setMenu(LayoutInflater.from(getContext()).inflate(resId, this, false));
    }

    public View getMenu() {
        return mMenu;
    }

    /**
     * Width in px of the strip of content that stays visible while the menu is open.
     */
    public void setBehindOffset(int px) {
        mBehindOffset = px;
        requestLayout();
    }

    /**
     * Touches starting inside this view never move the menu, so the view keeps its own
     * horizontal swipes.
     */
    public void addIgnoredView(View view) {
        if (!mIgnoredViews.contains(view)) {
            mIgnoredViews.add(view);
        }
    }

    /**
     * True once the menu is open or opening.
     */
    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void toggle() {
        if (mMenuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        mMenuShowing = true;
        animateTo(getMenuWidth(), 0);
    }

    public void showContent() {
        mMenuShowing = false;
        animateTo(0, 0);
    }

    private int getMenuWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(0, width - mBehindOffset);
    }

    private void setOffset(int offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationX(offset);
        }
        if (mMenu != null) {
            mMenu.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Moves the content to the target offset, quicker for a short way or a fast fling.
     */
    private void animateTo(int target, float velocity) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        int distance = Math.abs(target - mOffset);
        if (distance == 0) {
            setOffset(target);
            return;
        }
        int duration;
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            duration = 4 * Math.round(1000 * Math.abs((float) distance / velocity));
        } else {
            duration = (int) (ANIMATION_MAX_DURATION * (float) distance / Math.max(1, getMenuWidth()));
        }
        duration = Math.min(Math.max(duration, 100), ANIMATION_MAX_DURATION);
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        final int end = target;
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    setOffset(end);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (mMenu != null) {
            int menuWidth = Math.max(0, width - mBehindOffset);
            mMenu.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY), heightSpec);
        }
        if (mContent != null) {
            mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (mMenu != null) {
            mMenu.layout(0, 0, mMenu.getMeasuredWidth(), height);
        }
        if (mContent != null) {
            mContent.layout(0, 0, r - l, height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An open menu keeps the content at the new menu width.
        if (mAnimator == null || !mAnimator.isRunning()) {
            setOffset(mMenuShowing ? getMenuWidth() : 0);
        }
    }

    private boolean isOnContent(float x) {
        return x >= mOffset;
    }

    private boolean isInIgnoredView(MotionEvent ev) {
        Rect rect = new Rect();
        int[] location = new int[2];
        for (View view : mIgnoredViews) {
            if (!view.isShown()) {
                continue;
            }
            view.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a view under (x, y) of the given parent can still scroll its content in the
     * direction of a drag of dx.
     */
    private boolean canChildScroll(View view, int dx, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int scrollX = view.getScrollX();
            int scrollY = view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                int cx = x + scrollX - child.getLeft() - (int) child.getTranslationX();
                int cy = y + scrollY - child.getTop() - (int) child.getTranslationY();
                if (cx >= 0 && cx < child.getWidth() && cy >= 0 && cy < child.getHeight()
                        && canChildScroll(child, dx, cx, cy)) {
                    return true;
                }
            }
        }
        return view.canScrollHorizontally(-dx);
    }

    /**
     * Decides on a move whether this gesture drags the menu: a mainly horizontal move past the
     * touch slop towards the other state, not taken by a child that can scroll that way.
     */
    private void checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            boolean opening = dx > 0;
            if (opening == mMenuShowing) {
                // Already where this drag would take it.
                mUnableToDrag = true;
            } else if (!mMenuShowing && canChildScroll(mContent, (int) dx,
                    (int) (mDownX - mContent.getLeft() - mContent.getTranslationX()),
                    (int) (mDownY - mContent.getTop()))) {
                mUnableToDrag = true;
            } else {
                mDragging = true;
                mLastX = ev.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        } else if (Math.abs(dy) > mTouchSlop) {
            mUnableToDrag = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                endDrag();
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mUnableToDrag = (!mMenuShowing && isInIgnoredView(ev)) || (mMenuShowing && !isOnContent(mDownX));
                if (mAnimator != null && mAnimator.isRunning() && !mUnableToDrag) {
                    // Catching the sliding content stops it where it is.
                    mAnimator.cancel();
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !mUnableToDrag) {
                    checkStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return false;
        }
        if (mDragging) {
            trackVelocity(ev);
        }
        // While open, the uncovered content only serves to close the menu.
        return mDragging || (mMenuShowing && !mUnableToDrag && isOnContent(ev.getX()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContent == null) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch: keep the gesture if it may still move the menu.
                return !mUnableToDrag;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !mUnableToDrag) {
                    checkStartDrag(ev);
                }
                if (mDragging) {
                    int offset = mOffset + (int) (ev.getX() - mLastX);
                    mLastX = ev.getX();
                    setOffset(Math.max(0, Math.min(offset, getMenuWidth())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float velocity = mVelocityTracker.getXVelocity();
                    boolean open;
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        open = velocity > 0;
                    } else {
                        open = mOffset > getMenuWidth() / 2;
                    }
                    mMenuShowing = open;
                    animateTo(open ? getMenuWidth() : 0, velocity);
                } else if (mMenuShowing && !mUnableToDrag && isOnContent(ev.getX())) {
                    // A tap on the uncovered content closes the menu.
                    showContent();
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    animateTo(mMenuShowing ? getMenuWidth() : 0, 0);
                }
                endDrag();
                return true;
        }
        return true;
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void endDrag() {
        mDragging = false;
        mUnableToDrag = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
