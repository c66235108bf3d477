/*
 * Holds the mutable layout settings that ChartWidget reads while building and painting a chart:
 * padding, grid counts and pixel spacing, label text size, axis colour and width, and mode flags.
 * Values are stored exactly as set, with no validation, and the widget uses them the next time it
 * builds the chart bitmap.
 */
package widget.chart;

import android.graphics.Color;

import java.util.List;

public class ChartConfig {
    private int background = Color.parseColor("#eaeceb"); // 背景颜色
    private int lineColor = Color.BLACK; // 中轴线颜色
    private int lineWidth = 3; // 中轴线线宽
    /**
     * Gap in pixels between the view edge and each axis; the widget subtracts it twice from the
     * height, so a height of 880 leaves a plot area 760 pixels tall.
     */
    private int paddingPixel = 60; // 内边距 默认60

    private int countX = 40; // x轴共多少格
    private int countY = 20; // 左边Y轴共多少格
    private int countY2 = 10; // 右边Y轴共多少格

    /**
     * Horizontal pixels per x grid unit; when it is zero or negative, the widget overwrites it
     * with the left axis unit height the first time it builds the bitmap.
     */
    private int spacX = 200; // x轴每格多少像素
    private int displayXCount = 10; // 默认x轴显示格数
    /**
     * Divisor for the left axis unit: the plot height divided by this count, using integer
     * division, gives pixels per y unit, so 760 / 11 yields 69; a count of zero makes that
     * division throw.
     */
    private int displayYCount = 11; // 左边y轴显示格数
    private int displayY2Count = 7; // 右边y轴显示格数


    private int textSizeX = 25;
    /**
     * When true, the widget draws only if exactly two lines were added, and the second line uses
     * the right axis scale; when false, any non-empty set of lines shares the left scale.
     */
    private boolean isTwoLine = true; // 默认显示两个图表 true左右各一个 false 左边一个

    private boolean isTranslucent; // surfaceview是否透明

    public boolean isTranslucent() {
        return isTranslucent;
    }

    public void setTranslucent(boolean isTranslucent) {
        this.isTranslucent = isTranslucent;
    }

    private List<String>          xArrays;                                                                                  // x轴坐标数组

    public List<String> getXArrays() {
        return xArrays;
    }

    /**
     * When true, xArrays must be set, because its size times spacX sets the scrollable width and
     * its entries become the x labels.
     */
    private boolean isCustomX; // 是否自定义x轴显示的文字和坐标 false：x轴显示坐标0-x轴格数 true：显示自定义的坐标集合

    public boolean isCustomX() {
        return isCustomX;
    }

    public void setCustomX(boolean isCustomX) {
        this.isCustomX = isCustomX;
    }

    private boolean isShowTitle; // 是否显示折线图的标题 默认false
    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public int getDisplayY2Count() {
        return displayY2Count;
    }

    public void setDisplayY2Count(int displayY2Count) {
        this.displayY2Count = displayY2Count;
    }

    public int getTextSizeX() {
        return textSizeX;
    }

    public void setTextSizeX(int textSizeX) {
        this.textSizeX = textSizeX;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getDisplayYCount() {
        return displayYCount;
    }

    public void setDisplayYCount(int displayYCount) {
        this.displayYCount = displayYCount;
    }

    public int getDisplayXCount() {
        return displayXCount;
    }

    public void setDisplayXCount(int displayXCount) {
        this.displayXCount = displayXCount;
    }

    public int getSpacX() {
        return spacX;
    }

    public void setSpacX(int spacX) {
        this.spacX = spacX;
    }

    public int getCountY2() {
        return countY2;
    }

    public void setCountY2(int countY2) {
        this.countY2 = countY2;
    }

    public int getCountX() {
        return countX;
    }

    public void setCountX(int countX) {
        this.countX = countX;
    }

    public int getCountY() {
        return countY;
    }

    public void setCountY(int countY) {
        this.countY = countY;
    }

    public boolean isTwoLine() {
        return isTwoLine;
    }

    public void setTwoLine(boolean isTwoLine) {
        this.isTwoLine = isTwoLine;
    }

    public int getPaddingPixel() {
        return paddingPixel;
    }

    public void setPaddingPixel(int paddingPixel) {
        this.paddingPixel = paddingPixel;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setXArray(List<String> array) {
        xArrays = array;
    }

}
