package com.torveria.duapp.libs.network.request.extension.du

/**
 * The response of a result that no server sent (a cached result, or a failure before any answer):
 * status and msg are set by whoever makes it, and data stays null.
 */
class DuNullResponse : DuApiResponse<Any>(0, "", null, null, null)
