/*
 * Single shared instance whose string map any caller can read, edit or replace.
 */
package com.torveria.model.trend

object ReachWRAB {


    var abKeyValues = HashMap<String, String>()

}
