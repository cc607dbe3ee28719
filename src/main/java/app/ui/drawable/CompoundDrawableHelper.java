/*
 * Reads per-side sizes and paddings for a TextView's compound drawables from styled attributes
 * once, at construction. It applies them as drawable bounds on each layoutDrawables call. Both
 * values are held in four-slot arrays ordered start, top, end, bottom. layoutDrawables maps those
 * slots onto the drawable array and swaps the two horizontal drawables when the layout direction
 * is not 0.
 */
package app.ui.drawable;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helper class for layout Compound Drawables.
 */
public final class CompoundDrawableHelper {
	public final @NotNull TextView view;
	public @NotNull int[] drawableSizes = new int[0];
	public @NotNull int[] drawablePaddings = new int[0];

	public CompoundDrawableHelper(
		final @NotNull TextView view,
		final @Nullable AttributeSet attrs
	) {
		this.view = view;

		int sizes[] = new int[4];
		int paddings[] = new int[4];

		// Indexes below refer to positions in this attribute array
		TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{
				2130968760, 2130968764, 2130969009, 2130969547, 2130969550,
				2130969911, 2130969914, 2130970411, 2130970414});
		// The shared size at index 2 defaults to -1, and each side falls back to it. A side with
		// neither value ends as -1, which setDrawableBounds treats as a request for the intrinsic
		// size.
		int size = a.getDimensionPixelSize(2, -1);
		int startSize = a.getDimensionPixelSize(3, size);
		int topSize = a.getDimensionPixelSize(7, size);
		int endSize = a.getDimensionPixelSize(5, size);
		int bottomSize = a.getDimensionPixelSize(0, size);
		// Paddings default to 0 when the attribute is absent.
		int startPadding = a.getDimensionPixelSize(4, 0);
		int endPadding = a.getDimensionPixelSize(6, 0);
		int topPadding = a.getDimensionPixelSize(8, 0);
		int bottomPadding = a.getDimensionPixelSize(1, 0);

		// Slots are ordered start, top, end, bottom; layoutDrawables relies on this order.
		sizes[0] = startSize;
		sizes[1] = topSize;
		sizes[2] = endSize;
		sizes[3] = bottomSize;
		paddings[0] = startPadding;
		paddings[1] = topPadding;
		paddings[2] = endPadding;
		paddings[3] = bottomPadding;

		drawableSizes = sizes;
		drawablePaddings = paddings;

		// Recycled only after every read, since the TypedArray must not be used once recycled.
		a.recycle();
	}

	public static void setDrawableBounds(
			final int size,
			final int offset,
			final @Nullable Drawable drawable,
			final boolean offsetTop
	) {
		if (drawable == null) return;
		int w = size;
		int h = size;

		// A zero or negative size, including the -1 default, uses the drawable's intrinsic width
		// and height. A positive size makes a square.
		if (w <= 0) {
			w = drawable.getIntrinsicWidth();
			h = drawable.getIntrinsicHeight();
		}

		// offsetTop shifts the box down by offset, otherwise right. For size 24 and offset 4 this
		// gives 0,4,24,28 or 4,0,28,24.
		if (offsetTop) {
			drawable.setBounds(0, offset, w, h + offset);
		} else {
			drawable.setBounds(offset, 0, offset + w, h);
		}
	}

	public final void layoutDrawables(final @NotNull Drawable[] drawables) {
		// The array must hold at least four entries. For direction 0, slot 0 settings go to
		// drawables[0]. Otherwise drawables[0] and drawables[2] swap, so start settings go to
		// drawables[2]. The horizontal slots pass true and the vertical slots false.
		if (view.getLayoutDirection() == 0) {
			setDrawableBounds(drawableSizes[0], drawablePaddings[0], drawables[0], true);
			setDrawableBounds(drawableSizes[1], drawablePaddings[1], drawables[1], false);
			setDrawableBounds(drawableSizes[2], drawablePaddings[2], drawables[2], true);
			setDrawableBounds(drawableSizes[3], drawablePaddings[3], drawables[3], false);
		} else {
			setDrawableBounds(drawableSizes[0], drawablePaddings[0], drawables[2], true);
			setDrawableBounds(drawableSizes[1], drawablePaddings[1], drawables[1], false);
			setDrawableBounds(drawableSizes[2], drawablePaddings[2], drawables[0], true);
			setDrawableBounds(drawableSizes[3], drawablePaddings[3], drawables[3], false);
		}
	}
}
