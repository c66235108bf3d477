/*
 * Holds an evaluation's review facts as plain text, with one getter and one setter per field; the
 * snake_case accessor names keep each bean property equal to its field name.
 */
package com.renleria.vgtime.bean.article;

import java.io.Serializable;

/**
 * Review facts of an evaluation article. advantages and disadvantages hold the JSON text of their
 * lists, parsed on use into ArticleAdvantageBean and ArticleDisadvantageBean items.
 */
public class ArticleEvalBean implements Serializable {
    /**
     * All five fields are Strings, so each one stays null when its key is absent.
     */
    public String target_user;
    public String eval_platform;
    public String play_time;
    /**
     * Kept as unparsed text, so a null or malformed list only shows up when a caller parses it,
     * not when the bean is filled.
     */
    public String advantages;
    public String disadvantages;

    public String getTarget_user() {
        return target_user;
    }

    public void setTarget_user(String target_user) {
        this.target_user = target_user;
    }

    public String getEval_platform() {
        return eval_platform;
    }

    public void setEval_platform(String eval_platform) {
        this.eval_platform = eval_platform;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getAdvantages() {
        return advantages;
    }

    public void setAdvantages(String advantages) {
        this.advantages = advantages;
    }

    public String getDisadvantages() {
        return disadvantages;
    }

    public void setDisadvantages(String disadvantages) {
        this.disadvantages = disadvantages;
    }
}
