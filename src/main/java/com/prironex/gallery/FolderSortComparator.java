package com.prironex.gallery;

import java.util.Comparator;

/**
 * Orders the picker's folders by name, case aside.
 */
class FolderSortComparator implements Comparator<Folder> {
    final PickerScreen screen;

    FolderSortComparator(PickerScreen screen) {
        this.screen = screen;
    }

    @Override
    public int compare(Folder left, Folder right) {
        return left.getName().compareToIgnoreCase(right.getName());
    }
}
