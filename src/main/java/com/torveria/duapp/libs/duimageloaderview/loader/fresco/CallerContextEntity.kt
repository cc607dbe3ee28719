/*
 * Immutable record of one image request that is attached to Fresco as caller context. The
 * secondary constructor sets tag and justRequest to null.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco

data class CallerContextEntity(
    @JvmField val page: String,
    val requestUrl: String,
    val backupUrl: String?,
    val tag: Any?,
    @JvmField val callerStack: Throwable?,
    val justRequest: Boolean?,
    // 是否需要记录请求
    val mRecodeRequest: Boolean
) {
    /**
     * Five-argument form for callers without a tag or justRequest value.
     */
    constructor(
        page: String,
        requestUrl: String,
        backupUrl: String?,
        callerStack: Throwable?,
        mRecodeRequest: Boolean
    ) : this(page, requestUrl, backupUrl, null, callerStack, null, mRecodeRequest)
}
