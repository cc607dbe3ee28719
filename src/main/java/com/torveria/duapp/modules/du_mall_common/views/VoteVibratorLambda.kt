package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.os.Vibrator
import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Resolves the system vibrator from the view's context on first use.
 */
internal class VoteVibratorLambda(private val view: View) : Lambda<Vibrator>(0), () -> Vibrator {
    /**
     * The lazy delegate calls this once. A null service makes the cast throw.
     */
    override fun invoke(): Vibrator =
        view.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
}
