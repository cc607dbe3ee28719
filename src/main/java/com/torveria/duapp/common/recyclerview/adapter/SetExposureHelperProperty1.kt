/*
 * Casts the argument to DuListAdapter and returns a bound reference to its recyclerView property;
 * any other argument makes the cast throw.
 */
package com.torveria.duapp.common.recyclerview.adapter

val setExposureHelperProperty1 = getter@ { recyclerView: Any? ->
    (recyclerView as DuListAdapter<*>)::recyclerView
}
