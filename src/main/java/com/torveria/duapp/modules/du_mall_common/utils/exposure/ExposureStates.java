/*
 * Defines the events an exposure delegate can receive, each as a singleton subclass that carries a
 * forced flag and a numeric code. The default, resume and forced events are forced; cancel, none,
 * scroll-drag and scroll-idle are not.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import org.jetbrains.annotations.NotNull;

public abstract class ExposureStates {

    /**
     * True for the DefaultEvent, ResumeEvent and ForcedEvent instances, and false for the other
     * four INSTANCE values.
     */
    public final boolean isForced;

    /**
     * Codes are not unique: CancelEvent and ScrollDragEvent both use 101, so compare event
     * instances, not codes, to tell them apart.
     */
    public final int code;

    public ExposureStates(boolean z, int i2) {
        this.isForced = z;
        this.code = i2;
    }

    /**
     * The constructors stay public, but the shown callers use INSTANCE; a separately built object
     * is a different instance.
     */
    public static final class CancelEvent extends ExposureStates {
        @NotNull
        public static final CancelEvent INSTANCE = new CancelEvent(false, 101);

        public CancelEvent(boolean z, int i2) {
            super(z, i2);
        }
    }

    public static final class DefaultEvent extends ExposureStates {
        @NotNull
        public static final DefaultEvent INSTANCE = new DefaultEvent(true, 1000);

        public DefaultEvent(boolean z, int i2) {
            super(z, i2);
        }
    }

    public static final class ForcedEvent extends ExposureStates {
        @NotNull
        public static final ForcedEvent INSTANCE = new ForcedEvent(true, 1003);

        public ForcedEvent(boolean z, int i2) {
            super(z, i2);
        }
    }

    /**
     * Carries code 0 and no forced flag, the lowest code in the set.
     */
    public static final class NoneEvent extends ExposureStates {
        @NotNull
        public static final NoneEvent INSTANCE = new NoneEvent(false, 0);

        public NoneEvent(boolean z, int i2) {
            super(z, i2);
        }
    }

    public static final class ResumeEvent extends ExposureStates {
        @NotNull
        public static final ResumeEvent INSTANCE = new ResumeEvent(true, 1002);

        public ResumeEvent(boolean z, int i2) {
            super(z, i2);
        }
    }

    public static final class ScrollDragEvent extends ExposureStates {
        @NotNull
        public static final ScrollDragEvent INSTANCE = new ScrollDragEvent(false, 101);

        public ScrollDragEvent(boolean z, int i2) {
            super(z, i2);
        }
    }

    public static final class ScrollIdleEvent extends ExposureStates {
        @NotNull
        public static final ScrollIdleEvent INSTANCE = new ScrollIdleEvent(false, 100);

        public ScrollIdleEvent(boolean z, int i2) {
            super(z, i2);
        }
    }
}
