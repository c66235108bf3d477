package com.renleria.vgtime.widget.slidingmenulib.app;

import android.view.View;
import android.view.ViewGroup;

import com.renleria.vgtime.widget.slidingmenulib.SlidingMenu;

/**
 * Activities hosting a SlidingMenu implement this. The setBehindContentView overloads and the show
 * and toggle calls act on the same menu that getSlidingMenu() returns, which can also be driven
 * directly.
 */
public interface SlidingActivityBase {

    /**
     * Set the behind view to an explicit view. If the view does not have an ID,
     * give it one. You should use {@link getSlidingMenu().setBehindContent(view)}
     * instead.
     *
     * @param view   The desired content to display.
     * @param params Layout parameters for the view.
     */
    void setBehindContentView(View view, ViewGroup.LayoutParams params);

    /**
     * Set the contentView from a layout resource. You should use
     * {@link getSlidingMenu().setBehindContent(resID)} instead.
     *
     * @param id The desired content to display.
     */
    void setBehindContentView(int id);

    /**
     * Set the contentView to an explicit view. If the view does not have an ID,
     * give it one. You should use {@link getSlidingMenu().setBehindContent(view)}
     * instead.
     *
     * @param view The desired content to display.
     */
    void setBehindContentView(View view);

    /**
     * @return The {@link SlidingMenu} associated with this Activity.
     */
    SlidingMenu getSlidingMenu();

    /**
     * Toggle the SlidingMenu. If it is open, it will be closed, and vice versa.
     */
    void toggle();

    /**
     * Close the SlidingMenu and show the content view.
     */
    void showContent();

    /**
     * Open the SlidingMenu and show the menu view.
     */
    void showMenu();

    /**
     * Open the SlidingMenu and show the secondary (right) menu view.
     */
    void showSecondaryMenu();

    void setSlidingActionBarEnabled(boolean b);

}
