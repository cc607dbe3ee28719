package event;

/** Posted on the event bus when the credit-guide dialog of a component flow closes without submitting. */
public final class FlowDialogCloseEvent {
}
