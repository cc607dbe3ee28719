package events

import app.livebus.LiveEvent2

/** Shows or hides the cashier's progress dialog (page bus). */
class ProgressDialogEvent : LiveEvent2
