/*
 * Stateless singleton typed as a two-map merge function; neither map is read or changed.
 */
package com.torveria.duapp.modules.du_mall_common.search.filter

object RequestParamsMerge : Function2<MutableMap<String, String>, MutableMap<String, String>, Unit> {
    override fun invoke(p1: MutableMap<String, String>, p2: MutableMap<String, String>) {
        // do nothing
    }
}
