package events

import androidx.fragment.app.DialogFragment
import app.livebus.LiveEvent2

/** Shows the credit card list dialog (page bus). */
class ShowCreditCardListEvent(@JvmField val dialog: DialogFragment) : LiveEvent2
