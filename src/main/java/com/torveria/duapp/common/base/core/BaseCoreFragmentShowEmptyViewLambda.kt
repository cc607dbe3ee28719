/*
 * Declares a View-taking function object whose invoke always throws NullPointerException, whatever
 * its argument.
 */
package com.torveria.duapp.common.base.core

import android.view.View
import kotlin.jvm.internal.Lambda

internal class BaseCoreFragmentShowEmptyViewLambda :
    Lambda<Any?>(0), Function1<View?, Any?> {
    override fun invoke(view: View?): Any? {
        throw NullPointerException()
    }
}
