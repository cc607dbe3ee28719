package event

/** Posted when the instalment-opening dialog closes, so the flow that opened it can go on. */
class FlowDialogCloseEvent
