/*
 * Called with a list of adapter positions. It keeps the positions that fall inside items and reads
 * their items and on-screen holders. It builds a JSON array from the collected objects and wraps
 * it in params only when the array is non-empty. recyclerView is set only once the adapter is
 * attached, so before that the !! throws, and the catch prints the exception instead of passing it
 * on.
 */
package com.torveria.duapp.common.recyclerview.adapter

import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import org.json.JSONArray
import org.json.JSONObject

class InitExposureHelperLambda1(private val adapter: DuListAdapter<*>) :
    (@ParameterName(name = "p1") List<Int>) -> Unit {
    override fun invoke(p1: List<Int>) {
        try {
            val jsonArray = JSONArray()
            val itemList = ArrayList<Int>()
            for (position in p1) {
                if (adapter.isInvalidPosition(position).not()) {
                    val holder = adapter.recyclerView!!.findViewHolderForAdapterPosition(position)
                    if (holder is DuViewHolder<*>) {
                        adapter.items[position]
                    }
                    itemList.add(position)
                }
            }
            // the visited items yield no exposure objects, so this list stays empty
            val jsonObjectList = ArrayList<JSONObject>()
            for (position in itemList) {
                adapter.items[position]
            }
            for (jsonObject in jsonObjectList) {
                jsonArray.put(jsonObject)
            }
            if (jsonArray.length() > 0) {
                val params = JSONObject()
                params.put("itemList", jsonArray)
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }
}
