package app.ui.text;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import com.torveria.duapp.modules.du_mall_common.product.channel.TypefaceHelper;

import org.jetbrains.annotations.NotNull;

/** Helper class for text view setting font weight.*/
public final class TextViewFontWeight {
	/**
	 * Applies a font weight to the text view. Below API 28, weights of 500 and above
	 * fall back to bold, others to normal.
	 * @param weight the font weight
	 */
	public static final void applyFontWeight(
		final @NotNull TextView view,
		final int weight
	) {
		// Weighted typefaces need API 28. Older levels only support the bold and normal style
		// flags.
		if (Build.VERSION.SDK_INT >= 28) {
			Typeface currentTypeface = view.getTypeface();
			view.setTypeface(TypefaceHelper.withWeight(currentTypeface, weight));
		} else {
			// 1 is Typeface.BOLD and 0 is Typeface.NORMAL; for example, 500 gives bold and 499
			// gives normal.
			view.setTypeface(view.getTypeface(), weight >= 500 ? 1 : 0);
		}
	}
}
