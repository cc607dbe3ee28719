/*
 * Carries a follow-up query and its AI session id as one value.
 */
package com.torveria.duapp.libs.common_search.vm

internal data class AiFollowUpParams(val followQuery: String, val aiSessionId: String)
