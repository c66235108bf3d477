/*
 * Stand-in for MagicIndicator's buildins.commonnavigator.model.PositionData
 * (net.lucode.hackware.magicindicator), which no reachable registry serves.
 * One tab's bounds and its content's bounds, in the navigator's coordinates.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2;
    }
}
