/*
 * SCEvent pairing a numeric id with a boolean subscribe state.
 */
package com.torveria.duapp.common.event

class MallIpSubscribeGlobalStateEvent(val id: Long, val subscribeState: Boolean) : SCEvent()
