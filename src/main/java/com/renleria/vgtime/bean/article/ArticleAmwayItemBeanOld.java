package com.renleria.vgtime.bean.article;

import java.io.Serializable;

/**
 * One side of the older amway poll: type 1 counts the "not" votes and type 2 the "got" votes, num
 * is that side's count.
 */
public class ArticleAmwayItemBeanOld implements Serializable {
    public int type;
    public int num;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
