/*
 * Private function object that takes a List<Int> and returns Unit; being private, it is reachable
 * only from within this file.
 */
package com.torveria.duapp.modules.share

import kotlin.jvm.internal.Lambda

private class CommonShareDialogInitViewLambda2: Lambda<Unit>(0), Function1<List<Int>, Unit> {
    init {
        throw NullPointerException()
    }

    public override fun invoke(list: List<Int>): Unit {
        for (type: Int in list) {
            throw NullPointerException()
        }
        return
    }
}
