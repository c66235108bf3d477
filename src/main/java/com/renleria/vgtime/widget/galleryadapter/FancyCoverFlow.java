package com.renleria.vgtime.widget.galleryadapter;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A sideways gallery in which the item in the middle is shown at full size and opacity, and the
 * items beside it smaller and faded the further they are from the middle; the middle item is
 * drawn above its neighbours.
 */
public class FancyCoverFlow extends Gallery {

    /** Size of an item one item-width or more away from the middle, relative to full size. */
    private static final float UNSELECTED_SCALE = 0.75f;
    /** Opacity of an item one item-width or more away from the middle. */
    private static final float UNSELECTED_ALPHA = 0.3f;

    public FancyCoverFlow(Context context) {
        super(context);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setStaticTransformationsEnabled(true);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // The selected child is drawn last, so it lies above the others.
        int selectedIndex = getSelectedItemPosition() - getFirstVisiblePosition();
        if (selectedIndex < 0 || selectedIndex >= childCount) {
            return i;
        }
        if (i == childCount - 1) {
            return selectedIndex;
        } else if (i >= selectedIndex) {
            return i + 1;
        }
        return i;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int coverFlowCenter = getWidth() / 2;
        int childWidth = child.getWidth();
        int childHeight = child.getHeight();
        if (childWidth == 0) {
            return false;
        }
        int childCenter = child.getLeft() + childWidth / 2;
        // 0 in the middle, 1 at one item width away or further.
        float effectsAmount = Math.min(1f, Math.abs(coverFlowCenter - childCenter) / (float) childWidth);

        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1f - (1f - UNSELECTED_ALPHA) * effectsAmount);
        float scale = 1f - (1f - UNSELECTED_SCALE) * effectsAmount;
        Matrix matrix = t.getMatrix();
        matrix.postScale(scale, scale, childWidth / 2f, childHeight / 2f);
        return true;
    }

    /**
     * Layout parameters of an item of the cover flow.
     */
    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
