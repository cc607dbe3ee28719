package app.callback;

/**
 * A fragment of the image picker that handles the back key itself: ImagePickerActivity asks its
 * current fragment first, and a true result consumes the press.
 */
public interface BackPressHandler {
    boolean handleBackPress();
}
