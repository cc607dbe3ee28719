/*
 * Declares a callback over a string-to-string ArrayMap; its only constructor is protected and its
 * invoke never writes to the map.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.util.ArrayMap
import java.util.LinkedHashMap

internal class UploadPageViewEventLambda protected constructor() : Function1<ArrayMap<String, String>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String, String>) {
        // Always fails with a NullPointerException.
        LinkedHashMap<Any?, Any?>()
        throw NullPointerException()
    }
}
