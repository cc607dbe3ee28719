package com.torveria.duapp.common.event

/**
 * Posted when the web page asks the app to log out.
 */
class NetLogoutEvent : SCEvent()
