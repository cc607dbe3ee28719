/*
 * Singleton typed to merge a string list with a map; neither argument is touched.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

object SensorParamsMerge : Function2<MutableList<String>, MutableMap<String, String>, Unit> {
    override fun invoke(p1: MutableList<String>, p2: MutableMap<String, String>) {

    }
}
