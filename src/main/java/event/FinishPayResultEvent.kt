package event

/** Posted when the pay-result screen of an instalment application closes, so the flow behind it finishes too. */
class FinishPayResultEvent
