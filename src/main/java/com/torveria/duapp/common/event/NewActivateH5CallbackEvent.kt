/*
 * SCEvent whose only payload is a nullable type string, null by default.
 */
package com.torveria.duapp.common.event

class NewActivateH5CallbackEvent(val type: String? = null) : SCEvent()
