package events

import androidx.fragment.app.DialogFragment
import app.livebus.LiveEvent2

/** A dialog for the cashier activity to show (page bus). */
class CashierDialogHolder(@JvmField val dialog: DialogFragment) : LiveEvent2
