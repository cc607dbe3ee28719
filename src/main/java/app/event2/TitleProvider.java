/*
 * Supplies an optional title string; implementations may return null.
 */
package app.event2;

import org.jetbrains.annotations.Nullable;

public interface TitleProvider {

    @Nullable
    String getTitle2();
}
