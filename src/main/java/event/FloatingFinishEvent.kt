package event

/** A page shown in floating mode is done and its host finishes it. */
class FloatingFinishEvent
