package bill

/**
 * Posted on the event bus when the auto-bill instalment result page closes after a success;
 * RepaymentMinActivity finishes on it.
 */
class AutoBillInstallmentCloseResultEvent
