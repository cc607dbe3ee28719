package com.torveria.duapp.libs.whiteCyneZa

import java.util.LinkedList

/**
 * The detector's most recent traffic records, newest first, at most [maxSize] of them: the
 * detector drops the oldest (last) before it adds a new one at the front.
 */
class TrafficRecordRing<T>(val maxSize: Int) {
    val items = LinkedList<T>()
}
