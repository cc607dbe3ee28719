/*
 * Event holding an optional page id and tab id for a survey, both null by default.
 */
package com.torveria.duapp.common.event

class SurveyEvent(val pageId: String? = null, val tabId: String? = null) : SCEvent()
