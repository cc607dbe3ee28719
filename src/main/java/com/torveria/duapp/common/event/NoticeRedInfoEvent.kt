package com.torveria.duapp.common.event

/**
 * Posted when the web page asks the app to refresh its notice red dots.
 */
class NoticeRedInfoEvent : SCEvent()
