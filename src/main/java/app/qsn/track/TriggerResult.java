/*
 * Defines the outcomes a trigger handler can report, as one abstract base with nested subclasses.
 * Most outcomes are stateless singletons reached through INSTANCE. ResultTwo and ResultThree have
 * no shared instance and must be constructed with new. Every result starts with consumed set to
 * false.
 */
package app.qsn.track;

import org.jetbrains.annotations.NotNull;

public abstract class TriggerResult implements QsnResult {

    /**
     * A type test against BaseResult matches ResultTwo, ResultThree and ResultSeven, and any
     * further subclass, because this class is not final.
     */
    public static class BaseResult extends TriggerResult {
    }

    public static final class ResultOne extends TriggerResult {

        public static final @NotNull ResultOne INSTANCE = new ResultOne();
    }

    public static final class ResultTwo extends BaseResult {

    }

    public static final class ResultThree extends BaseResult {

    }

    public static final class ResultFour extends TriggerResult {

        public static final @NotNull ResultFour INSTANCE = new ResultFour();
    }

    public static final class ResultFive extends TriggerResult {

        public static final @NotNull ResultFive INSTANCE = new ResultFive();
    }

    public static final class ResultSix extends TriggerResult {

        public static final @NotNull ResultSix INSTANCE = new ResultSix();
    }

    public static final class ResultSeven extends BaseResult {

        public static final @NotNull ResultSeven INSTANCE = new ResultSeven();
    }

    public static final class ResultEight extends TriggerResult {

        public static final @NotNull ResultEight INSTANCE = new ResultEight();
    }

    public static final class ResultNine extends TriggerResult {

        public static final @NotNull ResultNine INSTANCE = new ResultNine();
    }

    /**
     * The field is final and set only in the constructor, so every result, including each shared
     * instance, reports false here.
     */
    public final boolean consumed;

    public TriggerResult() {
        this.consumed = false;
    }

    /** The survey entrance is on screen: the trigger has been shown to the user. */
    public static final class Displayed extends TriggerResult {

        public static final @NotNull Displayed INSTANCE = new Displayed();
    }
}
