/*
 * Converts dp to pixels using the static density, which must be set before the first call.
 */
package ui.widget2;

/**
 * 用于dp2px
 *
 */
public final class DensityUtil {

    public static int dpi;
    public static float density;

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

}
