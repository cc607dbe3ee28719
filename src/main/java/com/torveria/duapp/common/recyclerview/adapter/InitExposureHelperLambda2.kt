/*
 * Returns normally only for an empty list; the first element makes it throw NullPointerException.
 */
package com.torveria.duapp.common.recyclerview.adapter

class InitExposureHelperLambda2 : (@ParameterName(name = "p1") List<Int>) -> Unit {
    override fun invoke(p1: List<Int>) {
        for (i in p1) {
            throw NullPointerException()
        }
    }
}
