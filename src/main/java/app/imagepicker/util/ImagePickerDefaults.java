/*
 * Holds one shared mutable static position whose starting value is -1.
 */
package app.imagepicker.util;

public final class ImagePickerDefaults {
    public static int currentPosition = -1;
}
