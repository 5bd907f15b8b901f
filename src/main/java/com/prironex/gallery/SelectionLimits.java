package com.prironex.gallery;

/**
 * The picker's mode and the number of images that a multiple pick may return. PickerScreen sets
 * multipleMode from its "isMultipleMode" extra.
 */
public class SelectionLimits {
    public static boolean multipleMode = false;
    public static int minCount = 1;
    public static int maxCount = 100;
}
