package app.dialog;

/**
 * The listener that a bill component's agreement dialog reports to; the bill component factory's
 * creators take it and hand it on.
 */
public interface AgreementDialogListener {
}
