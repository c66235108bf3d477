/*
 * Holds a path string and an Android Bundle as a mutable pair, filled by setters or direct field
 * writes after the default constructor; both stay null until set.
 */
package com.renleria.vgtime.bean.event;

import android.os.Bundle;

import java.io.Serializable;

public class LoginPostEventBean implements Serializable {
    public String path;
    public Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    public String getPath() {
        return path;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
