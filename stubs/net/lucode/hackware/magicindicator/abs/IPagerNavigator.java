/*
 * Stand-in for MagicIndicator's abs.IPagerNavigator (net.lucode.hackware.magicindicator),
 * which no reachable registry serves: what a MagicIndicator hosts.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called once the navigator's view is inside the MagicIndicator; the navigator builds its
     * tabs here.
     */
    void onAttachToMagicIndicator();
}
