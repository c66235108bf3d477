package com.renleria.vgtime.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab for flyco's CommonTabLayout. No icon is set, so both icon getters return 0.
 */
public class TabEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
