package events


/** Asks the cashier to show its floating form again (EventBus). */
class ShowFloatingCashierEvent
