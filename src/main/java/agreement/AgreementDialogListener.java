package agreement;

/**
 * Marks the pages and callbacks that take part in the shield's agreement dialog; it has no
 * members of its own.
 */
public interface AgreementDialogListener {
}
