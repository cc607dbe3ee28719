@file:JvmName("MapsKt")
@file:JvmMultifileClass

package kotlin.collections

import java.util.SortedMap

/**
 * Puts all the given [pairs] into [map].
 */
public fun <K, V> a(pairs: ArrayList<Pair<K, V>>, map: MutableMap<in K, in V>) {
    // A later pair with a repeated key overwrites the earlier value.
    map.putAll(pairs)
}

/**
 * Puts all the given [pairs] into [destination].
 */
public fun <K, V> b(pairs: ArrayList<Pair<K, V>>, destination: MutableMap<in K, in V>) {
    pairs.toMap(destination)
}

/**
 * Returns a new sorted map with the entries of [map], ordered by the specified [comparator].
 */
public fun <K, V> c(map: LinkedHashMap<K, V>, comparator: Comparator<in K>): SortedMap<K, V> {
    // Keys the comparator counts as equal collapse into one entry.
    return map.toSortedMap(comparator)
}
