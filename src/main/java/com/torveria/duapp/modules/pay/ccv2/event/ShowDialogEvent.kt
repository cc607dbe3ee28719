package com.torveria.duapp.modules.pay.ccv2.event

import androidx.fragment.app.DialogFragment
import app.livebus.LiveEvent2

/** A dialog for the cashier activity to show over the cashier (page bus). */
class ShowDialogEvent(@JvmField val dialog: DialogFragment) : LiveEvent2
