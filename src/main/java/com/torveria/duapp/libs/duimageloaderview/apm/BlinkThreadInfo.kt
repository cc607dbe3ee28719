/*
 * Holds an optional thread id, executor name and stack text, all null by default.
 */
package com.torveria.duapp.libs.duimageloaderview.apm

import androidx.annotation.Keep

@Keep
public data class BlinkThreadInfo(
    public val id: Long? = null,

    public val executorName: String? = null,

    public val threadStack: String? = null
)
