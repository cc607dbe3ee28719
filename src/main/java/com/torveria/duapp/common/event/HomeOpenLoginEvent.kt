/*
 * SCEvent whose only payload is an access token string.
 */
package com.torveria.duapp.common.event

class HomeOpenLoginEvent(val accessToken: String) : SCEvent()
