package events

import androidx.fragment.app.DialogFragment
import app.livebus.LiveEvent2

/** Shows the bank card picker dialog (page bus). */
class ShowSelectBankCardEvent(@JvmField val dialog: DialogFragment) : LiveEvent2
