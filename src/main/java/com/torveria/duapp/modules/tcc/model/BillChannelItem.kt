/*
 * Bill channel option with a display name and a selection flag, which starts unselected.
 */
package com.torveria.duapp.modules.tcc.model

import androidx.lifecycle.ViewModel

class BillChannelItem(
    var channel: Int? = null,
    var name: String = "",
    var selected: Boolean = false,
) : ViewModel()
