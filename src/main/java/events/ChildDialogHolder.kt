package events

import androidx.fragment.app.DialogFragment
import app.livebus.LiveEvent2

/** A child dialog for the cashier activity to show (page bus). */
class ChildDialogHolder(@JvmField val dialog: DialogFragment) : LiveEvent2
