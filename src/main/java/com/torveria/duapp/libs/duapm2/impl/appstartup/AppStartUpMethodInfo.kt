/*
 * Pairs a method name and page name with a timestamp, all three mutable and non-null.
 */
package com.torveria.duapp.libs.duapm2.impl.appstartup

import androidx.annotation.Keep

@Keep
data class AppStartUpMethodInfo(
        var methodName: String,
        var pageName: String,
        var timeStamp: Long
)
