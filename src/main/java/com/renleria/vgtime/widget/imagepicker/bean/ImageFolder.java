package com.renleria.vgtime.widget.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A folder of images in the picker: its name, its directory and its images, newest first, the
 * newest being the cover. Two folders are the same folder when their paths are equal.
 */
public class ImageFolder implements Serializable {
    private String name;
    private String path;
    private String coverPath;
    private ArrayList<ImageItem> images = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public ArrayList<ImageItem> getImages() {
        return images;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageFolder)) {
            return false;
        }
        String otherPath = ((ImageFolder) o).path;
        return path == null ? otherPath == null : path.equals(otherPath);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
