/*
 * A single-argument function object that passes its TextView to DslViewUtils.ensureId, fitting
 * anywhere a (TextView) -> Unit is accepted.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.widget.TextView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import kotlin.jvm.internal.Lambda

internal class VoteUpdateInnerLambda : Lambda<Unit>(1), (TextView) -> Unit {
    /**
     * Hands each text view to DslViewUtils.ensureId.
     */
    override fun invoke(textView: TextView) {
        DslViewUtils.ensureId(textView)
    }
}
