package com.prironex.gallery;

import java.util.ArrayList;

/**
 * A media store bucket and its images, newest first.
 */
public class Folder {
    private final String name;
    private final ArrayList<Image> images = new ArrayList<>();

    public Folder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}
