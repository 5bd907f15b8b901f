package com.prironex.gallery;

/**
 * One image row of the media store, as PickerScreen lists it.
 */
public class Image {
    private final long id;
    private final String name;
    private final String path;
    private boolean selected;

    public Image(long id, String name, String path, boolean selected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
