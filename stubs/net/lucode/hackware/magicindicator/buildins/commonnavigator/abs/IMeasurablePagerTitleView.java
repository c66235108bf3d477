/*
 * Stand-in for MagicIndicator's buildins.commonnavigator.abs.IMeasurablePagerTitleView
 * (net.lucode.hackware.magicindicator), which no reachable registry serves: a title that reports
 * where its content (text) lies inside it, so an indicator can match the text's width.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
