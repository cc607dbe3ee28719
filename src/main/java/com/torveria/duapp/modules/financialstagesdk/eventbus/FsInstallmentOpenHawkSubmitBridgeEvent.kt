/*
 * Event carrying optional submit data and extra info strings, both defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.eventbus

import com.torveria.duapp.common.event.SCEvent

class FsInstallmentOpenHawkSubmitBridgeEvent(val submitData: String? = null, val extraInfo: String? = null) : SCEvent()
