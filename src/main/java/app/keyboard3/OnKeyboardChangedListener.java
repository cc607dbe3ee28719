/*
 * Receives the computed keyboard height and whether the keyboard now counts as visible.
 */
package app.keyboard3;

public interface OnKeyboardChangedListener {
    void onKeyboardChanged(int keyboardHeight, boolean visible);
}
