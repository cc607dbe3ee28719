package event;

/** Posted on the event bus when the payment result page of an installment payment closes. */
public final class FinishPayResultEvent {
}
