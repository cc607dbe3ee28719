/*
 * Pairs a fixed launch-source name with a URL that starts empty until a lookup fills it.
 */
package activitytracker;

import org.jetbrains.annotations.NotNull;

public final class RefererSource {
    @NotNull
    public final String sourceName;
    @NotNull
    public String sourceUrl;

    public RefererSource(@NotNull String sourceName) {
        this.sourceName = sourceName;
        sourceUrl = "";
    }

}
