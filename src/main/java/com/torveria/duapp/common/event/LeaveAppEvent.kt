package com.torveria.duapp.common.event

/**
 * Posted when the app goes to the background.
 */
class LeaveAppEvent : SCEvent()
