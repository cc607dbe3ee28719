package app.ui.text;

import android.graphics.Typeface;

/** Creates a regular weight (400), non-italic variant of a typeface. */
public final class TypefaceCompat {
	/**
	 * This Typeface.create overload with a weight needs API 28 or later.
	 */
	public static Typeface toRegularWeight(final Typeface input) {
		return Typeface.create(input, 400, false);
	}
}
