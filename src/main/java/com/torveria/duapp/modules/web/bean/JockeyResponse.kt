package com.torveria.duapp.modules.web.bean

import java.io.Serializable

/**
 * The answer a web handler sends back to the page through respondWithValue: a status code
 * (200 for success) and the handler's data.
 */
class JockeyResponse<T> : Serializable {
    @JvmField
    var status: Int = 0

    @JvmField
    var data: T? = null
}
