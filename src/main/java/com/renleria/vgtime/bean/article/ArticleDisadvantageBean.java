/*
 * Serializable holder for an article's defect text, a single string that may span several numbered
 * lines, read directly or through its accessors.
 */
package com.renleria.vgtime.bean.article;

import java.io.Serializable;

public class ArticleDisadvantageBean implements Serializable{


    /**
     * defect : 1. 选座功能需要从方向盘的按键上开始适应
     * 2. 进站的音乐没咋听过，但听过总觉得怪怪的
     * 3. 除了15号线以外，其他路线确实灌水了
     * 4. 列车室内真心一般，不认真看甚至以为自己到机场了
     */

    public String defect;

    public String getDefect() {
        return defect;
    }

    public void setDefect(String defect) {
        this.defect = defect;
    }

}
