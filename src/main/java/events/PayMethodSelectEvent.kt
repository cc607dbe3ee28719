package events

import app.livebus.LiveEvent2

/**
 * A pay method was picked in the cashier's list (a card, an instalment or another method); the
 * cashier dialogs that host the list hear it on the page event bus.
 */
class PayMethodSelectEvent : LiveEvent2
