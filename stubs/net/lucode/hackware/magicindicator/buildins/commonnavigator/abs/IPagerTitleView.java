/*
 * Stand-in for MagicIndicator's buildins.commonnavigator.abs.IPagerTitleView
 * (net.lucode.hackware.magicindicator), which no reachable registry serves: one tab's title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * The tab is being left while the pager scrolls; leavePercent runs from 0 (still selected)
     * to 1 (left).
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * The tab is being entered while the pager scrolls; enterPercent runs from 0 to 1 (selected).
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
