/*
 * Fixed exposure states, each carrying a started flag and an int code: Idle is not started and has
 * code 0, while Paused and Resumed are started with codes 1003 and 1002.
 */
package com.torveria.duapp.libs.seller_homes.common.exposure;

import org.jetbrains.annotations.NotNull;

public abstract class ExposureState {
    public final boolean started;
    public final int code;

    /**
     * Fields are final, so a state never changes once built; the three INSTANCE objects are the
     * only ones this file creates.
     */
    public ExposureState(boolean started, int code2) {
        this.started = started;
        this.code = code2;
    }

    public static final class Idle extends ExposureState {
        @NotNull
        public static final Idle INSTANCE = new Idle(false, 0);

        public Idle(boolean started, int code) {
            super(started, code);
        }
    }

    public static final class Paused extends ExposureState {
        @NotNull
        public static final Paused INSTANCE = new Paused(true, 1003);

        public Paused(boolean started, int code) {
            super(started, code);
        }
    }

    public static final class Resumed extends ExposureState {
        @NotNull
        public static final Resumed INSTANCE = new Resumed(true, 1002);

        public Resumed(boolean started, int code) {
            super(started, code);
        }
    }
}
