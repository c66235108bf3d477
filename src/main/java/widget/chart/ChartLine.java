/*
 * Describes one data series for ChartWidget: stroke and point colours and sizes, a title, the
 * drawable shown behind each value label, and the points in grid units. The widget maps each
 * point's x through the config's x spacing and each y through the axis unit height, then joins
 * every consecutive pair of points with a segment.
 */
package widget.chart;

import android.graphics.Color;
import android.graphics.PointF;

import com.renleria.vgtime.R;

import java.util.Arrays;

public class ChartLine {
    /**
     * Drawable resource id that the widget decodes for each value label and centres above a point.
     */
    private int popBg = R.drawable.ic_launcher; // 提示气泡
    private boolean startAnimation = true; // 是否开启动画效果
    private int duration = 400; // 动画时间 默认 400毫秒
    private int color = Color.parseColor("#aaacab"); // 默认线色
    private int pointColor = Color.BLUE; // 默认数据点颜色
    private int lineWidth = 3; // 线宽
    /**
     * Circle radius in pixels; it also sets how far each value label is lifted above its point.
     */
    private int pointWidth = 8; // 数据点半径
    private String title = "LineTitle";
    private boolean isOpenTitle = false;
    /**
     * Points in grid units, laid out as segment end pairs: each interior point appears twice, so
     * joining consecutive points draws the polyline plus zero-length repeats. In this data the
     * labels at index 0, at each even index and at the last index each fall on a distinct vertex.
     */
    private PointF[] pts = new PointF[] {
        new PointF(1.5f, 2.5f),
        new PointF(2.0f, 3.9f),
        new PointF(2.0f, 3.9f),
        new PointF(3.0f, 2.0f),
        new PointF(3.0f, 2.0f),
        new PointF(4.0f, 1.0f),
        new PointF(4.0f, 1.0f),
        new PointF(5.0f, 2.0f),
        new PointF(5.0f, 2.0f),
        new PointF(6.0f, 1.0f),
        new PointF(6.0f, 1.0f),
        new PointF(9.0f, 2.0f),
        new PointF(9.0f, 2.0f),
        new PointF(19.0f, 2.0f),
        new PointF(19.0f, 2.0f),
        new PointF(29.6f, 5.0f),
    }; // 默认数据点

    /**
     * Lists only the animation flag, duration, colour and points; title, widths and point colour
     * are left out.
     */
    @Override
    public String toString() {
        return "ChartLine [startAnimation=" + startAnimation
                + ", duration=" + duration + ", color=" + color + ", pts="
                + Arrays.toString(pts) + "]";
    }

    public boolean isOpenTitle() {
        return isOpenTitle;
    }

    public void setOpenTitle(boolean isOpenTitle) {
        this.isOpenTitle = isOpenTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPopBg() {
        return popBg;
    }

    public void setPopBg(int popBg) {
        this.popBg = popBg;
    }

    public int getPointWidth() {
        return pointWidth;
    }

    public void setPointWidth(int pointWidth) {
        this.pointWidth = pointWidth;
    }

    public int getPointColor() {
        return pointColor;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public PointF[] getPts() {
        return pts;
    }

    /**
     * Keeps the given array itself, so later changes to its elements appear the next time the
     * widget rebuilds its bitmap.
     */
    public void setPts(PointF[] pts) {
        this.pts = pts;
    }

    public boolean isStartAnimation() {
        return startAnimation;
    }

    public void setStartAnimation(boolean startAnimation) {
        this.startAnimation = startAnimation;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
