/*
 * Returns normally only for an empty map; the first entry makes it throw NullPointerException.
 */
package com.torveria.duapp.common.recyclerview.adapter

class InitPartialExposureHelperLambda1 :
    (@ParameterName(name = "p1") Map<Int, List<Float>?>) -> Unit {
    override fun invoke(p1: Map<Int, List<Float>?>) {
        for (entry in p1) {
            entry.value
            throw NullPointerException()
        }
    }
}
