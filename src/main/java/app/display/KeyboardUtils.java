/*
 * Shows, hides and detects the soft keyboard through InputMethodManager. Detection measures how
 * far the window's visible frame falls short of the decor view's height. toggleKeyboard acts only
 * when that check reports the keyboard as showing.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {

    public static void toggleKeyboard(Activity activity) {
        final boolean keyboardShowing = isKeyboardShowing(activity);
        if (keyboardShowing) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(EditText view, Context context) {
        // A null view or context returns quietly; the view's window token tells the manager which
        // window's keyboard to hide.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isKeyboardShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The gap must exceed the larger of 80dp and 200px. At density 3, 80dp is 240px, so a
        // 2400px decor with a visible bottom of 1500 gives 900 > 240, true. If ScreenUtils is not
        // ready, dpToPx returns 0 and the bar is 200px.
        return screenHeight - rect.bottom > Math.max(ScreenUtils.dpToPx(80), 200);
    }

    public static void showKeyboard(EditText view, Context context) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
