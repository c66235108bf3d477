/*
 * Serializable record linking one object_id to a list of integer answers.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;
import java.util.List;

public class AnswerBean implements Serializable {
    public int object_id;
    public List<Integer> answers;

    /**
     * Leaves object_id at 0 and answers null.
     */
    public AnswerBean() {}

    public AnswerBean(int object_id, List<Integer> answers) {
        this.object_id = object_id;
        // The list is stored by reference, so later changes to the caller's list show up here.
        this.answers = answers;
    }

    public List<Integer> getAnswers() {
        return answers;
    }

    public int getObject_id() {
        return object_id;
    }

    public void setAnswers(List<Integer> answers) {
        this.answers = answers;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }
}
