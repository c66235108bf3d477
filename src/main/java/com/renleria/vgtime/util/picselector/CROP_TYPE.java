/*
 * Image targets; each value selects a crop ratio and compression limit.
 */
package com.renleria.vgtime.util.picselector;

public enum CROP_TYPE {
    MINE_BG,
    PUB_BG,
    PUB_IMAGE,
    AVATAR
}
