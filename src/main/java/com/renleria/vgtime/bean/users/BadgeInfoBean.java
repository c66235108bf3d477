/*
 * Serializable holder for four badge counts, each public with a getter and setter that copy the
 * value unchanged. No rule here keeps got_count within total_count or equip_count within
 * equip_total_count, so a display such as 3 of 10 shows whatever pair was last set, even 12 of 10.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;

public class BadgeInfoBean implements Serializable {
    public int got_count;//获得徽章数量

    public int total_count;//徽章总数

    public int equip_count;//装备徽章数量

    public int equip_total_count;//可装备徽章总数

    public int getEquip_count() {
        return equip_count;
    }

    public int getEquip_total_count() {
        return equip_total_count;
    }

    public int getGot_count() {
        return got_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setEquip_count(int equip_count) {
        this.equip_count = equip_count;
    }

    public void setEquip_total_count(int equip_total_count) {
        this.equip_total_count = equip_total_count;
    }

    public void setGot_count(int got_count) {
        this.got_count = got_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
