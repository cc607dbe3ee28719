package com.torveria.duapp.common.event

/**
 * Posted when the app comes back to the foreground.
 */
class BackToAppEvent : SCEvent()
