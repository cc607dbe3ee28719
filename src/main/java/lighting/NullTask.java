/*
 * A task type created by passing null to its superclass constructor.
 */
package lighting;

public final class NullTask extends ArrivalReminderConstants {

    protected NullTask() {
        super(null);
    }

}
