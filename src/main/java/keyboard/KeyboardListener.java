package keyboard;

/** Told when the soft keyboard shows (true) or hides (false). */
public interface KeyboardListener {
    void onKeyboardVisibilityChanged(boolean visible);
}
