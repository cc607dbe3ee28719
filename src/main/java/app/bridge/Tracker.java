package app.bridge;

import android.util.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Tracker {
    void track(@NotNull String spm, @NotNull String name, @NotNull String args, @Nullable Function1<? super ArrayMap<String, Object>,Unit> build);

    void trackDefault(@Nullable Function1<? super ArrayMap<String, Object>, Unit> t, @NotNull String spm, @NotNull String v);

    void trackAsync(@NotNull String spm, @NotNull String name, @NotNull String args, @Nullable Function1<? super ArrayMap<String, Object>,Unit> build);
    /** track and trackAsync without args send empty args, and without a builder send no properties, as TrackerDefaults does for mask bits 4 and 8. */
    default void track(@NotNull String spm, @NotNull String name, @Nullable Function1<? super ArrayMap<String, Object>,Unit> build) { track(spm, name, "", build); }
    default void trackAsync(@NotNull String spm, @NotNull String name, @Nullable Function1<? super ArrayMap<String, Object>,Unit> build) { trackAsync(spm, name, "", build); }
    default void track(@NotNull String spm, @NotNull String name, @NotNull String args) { track(spm, name, args, null); }
    default void trackAsync(@NotNull String spm, @NotNull String name, @NotNull String args) { trackAsync(spm, name, args, null); }
    // The names the finance pages' event tracker is called by: a click or an exposure is tracked
    // like any event, and trackEvent is trackDefault.
    default void trackClick(@NotNull String spm, @NotNull String name, @NotNull String args, @Nullable Function1<? super ArrayMap<String, Object>,Unit> build) { track(spm, name, args, build); }
    default void trackExposure(@NotNull String spm, @NotNull String name, @NotNull String args, @Nullable Function1<? super ArrayMap<String, Object>,Unit> build) { track(spm, name, args, build); }
    default void trackEvent(@Nullable Function1<? super ArrayMap<String, Object>, Unit> t, @NotNull String spm, @NotNull String v) { trackDefault(t, spm, v); }

    /**
     * These helpers apply mask-selected defaults and then delegate. Mask bits other than 4 and 8
     * have no effect.
     */
    final class TrackerDefaults {
        // Bit 4 of mask falls back to an empty args string, bit 8 to no builder
        public static void track(Tracker tracker, String spm, String name, String args, Function1 build, int mask) {
            // For example, mask 12 sends empty args and a null builder, and mask 0 passes both
            // through unchanged.
            String defV = (mask & 4) != 0 ? "" : args;
            Function1<? super ArrayMap<String, Object>,Unit> defT = (mask & 8) != 0 ? null : build;
            tracker.track(spm, name, defV, defT);
        }
        /**
         * Uses the same mask rules as track but forwards to trackAsync.
         */
        public static void trackAsync(Tracker tracker, String spm, String name, String args, Function1 build, int mask) {
            String defV = (mask & 4) != 0 ? "" : args;
            Function1<? super ArrayMap<String, Object>,Unit> defT = (mask & 8) != 0 ? null : build;
            tracker.trackAsync(spm, name, defV, defT);
        }
    }
}
