/*
 * Stand-in for MagicIndicator's buildins.commonnavigator.abs.IPagerIndicator
 * (net.lucode.hackware.magicindicator), which no reachable registry serves: the mark drawn under
 * the selected tab.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * Gives the laid-out bounds of every tab, in tab order.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
