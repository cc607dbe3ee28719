/*
 * SCEvent subclass that carries a single token string as its payload.
 */
package com.torveria.model

import com.torveria.duapp.common.event.SCEvent

data class LiveDetectSuccessModel(val token: String) : SCEvent()
