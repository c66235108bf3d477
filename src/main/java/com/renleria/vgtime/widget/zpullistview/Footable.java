/*
 * Contract for an element drawn into a Canvas rectangle that reports its height.
 */
package com.renleria.vgtime.widget.zpullistview;

import android.graphics.Canvas;

public interface Footable {
    boolean draw(Canvas canvas, int x, int y, int w, int h);

    int getHeight();
}
