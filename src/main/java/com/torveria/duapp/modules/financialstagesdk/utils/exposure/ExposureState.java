/*
 * Fixed set of exposure states, each a subclass with one shared INSTANCE that holds a resume flag
 * and an integer code. The callers shown here pass those singletons to the delegate rather than
 * building new ones.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.exposure;

import org.jetbrains.annotations.NotNull;

public abstract class ExposureState {

    /**
     * True for the Stopped, Resumed and Visible instances, and false for the Initial and Hidden
     * instances.
     */
    public final boolean resume;
    /**
     * Instance codes are Initial 0, Hidden 100, Visible 1000, Resumed 1002 and Stopped 1003.
     */
    public final int code;

    /**
     * The constructors are public, so other combinations of flag and code can be created alongside
     * the singletons.
     */
    public ExposureState(boolean resume, int code) {
        this.resume = resume;
        this.code = code;
    }

    public static final class InitialState extends ExposureState {

        @NotNull
        public static final InitialState INSTANCE = new InitialState(false, 0);

        public InitialState(boolean resume, int code) {
            super(resume, code);
        }
    }

    public static final class StoppedState extends ExposureState {

        @NotNull
        public static final StoppedState INSTANCE = new StoppedState(true, 1003);

        public StoppedState(boolean resume, int code) {
            super(resume, code);
        }
    }

    public static final class ResumedState extends ExposureState {

        @NotNull
        public static final ResumedState INSTANCE = new ResumedState(true, 1002);

        public ResumedState(boolean resume, int code) {
            super(resume, code);
        }
    }

    public static final class HiddenState extends ExposureState {

        @NotNull
        public static final HiddenState INSTANCE = new HiddenState(false, 100);

        public HiddenState(boolean resume, int code) {
            super(resume, code);
        }
    }

    public static final class VisibleState extends ExposureState {

        @NotNull
        public static final VisibleState INSTANCE = new VisibleState(true, 1000);

        public VisibleState(boolean resume, int code) {
            super(resume, code);
        }
    }
}
