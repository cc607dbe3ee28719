/*
 * Converts any object to its toString text, substituting an empty string when the object or its
 * toString result is null.
 */
package app.ui.text;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObjectStrings {
	public static final @NotNull String toSafeString(final @Nullable Object obj) {
		String objStr = obj == null ? null : obj.toString();
		return objStr == null ? "" : objStr;
	}
}
