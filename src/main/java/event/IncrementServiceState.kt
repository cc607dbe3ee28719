package event

import app.livebus.LiveEvent2

/**
 * Posted on LiveEventBus when the increment (value-added) services of an order changed; an open
 * increment-service dialog closes on it.
 */
class IncrementServiceState : LiveEvent2
