@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import com.torvivia.core.i_2
import app.download2.DownloadTaskIdPredicate
import java.util.EnumSet

/**
 * Adds all elements of the given [elements] iterable to [collection].
 */
public fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

/**
 * Adds all of the elements of the given [elements] sequence to [collection].
 */
public fun b(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

/**
 * Adds all elements of the given [elements] array to [collection].
 */
public fun c(collection: MutableCollection<Any?>, elements: Array<out Any?>) {
    collection.addAll(elements)
}

/**
 * Returns `true` if any element matches the given [predicate].
 */
@Suppress("UNCHECKED_CAST")
public fun d(list: List<Any?>, predicate: DownloadTaskIdPredicate): Boolean {
    // False for an empty list. Stops at the first match.
    return list.any(predicate as (Any?) -> Boolean)
}

/**
 * Returns an average value of elements in the list.
 */
public fun e(list: ArrayList<Double>): Double {
    // An empty list gives NaN, not 0.
    return list.average()
}

/**
 * Splits the iterable into lists of 2 elements and applies [transform] to each.
 */
@kotlin.SinceKotlin(version = "1.2")
public fun f(iterable: Iterable<Any?>, transform: (List<Any?>) -> Any?): List<Any?> =
    iterable.chunked(2, transform)

/**
 * Returns the size of a collection, or 10 for any other iterable.
 */
@PublishedApi
internal fun g(iterable: Iterable<Any?>): Int = iterable.collectionSizeOrDefault(10)

/**
 * Returns a list containing all elements except the last one.
 */
public fun h(list: List<Any?>): List<Any?> {
    // Empty and single-element lists both give an empty list.
    return list.dropLast(1)
}

/**
 * Returns a set containing only elements that are contained by both sets.
 */
public fun i(set: Set<Any?>, other: Set<Any?>): Set<Any?> {
    return set.intersect(other)
}

/**
 * Appends the elements to [buffer]; bits 2, 4 and 8 of [defaultMask] select the default separator,
 * prefix and postfix instead of the given ones.
 */
public fun j(
    iterable: Iterable<Any?>,
    buffer: Appendable,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): Appendable {
    // The mask bits here are 2, 4 and 8, one place higher than in k, so a mask of 14 selects all
    // defaults. Null strings without their bit print as "null".
    return iterable.joinTo(
        buffer,
        separator = if ((defaultMask and 2) != 0) ", " else separator.toString(),
        prefix = if ((defaultMask and 4) != 0) "" else prefix.toString(),
        postfix = if ((defaultMask and 8) != 0) "" else postfix.toString(),
        transform = transform
    )
}

/**
 * Creates a string from all the elements; bits 1, 2 and 4 of [defaultMask] select the default separator,
 * prefix and postfix instead of the given ones.
 */
public fun k(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String {
    // A mask of 7 selects all defaults. Null strings without their bit print as "null".
    return iterable.joinToString(
        separator = if ((defaultMask and 1) != 0) ", " else separator.toString(),
        prefix = if ((defaultMask and 2) != 0) "" else prefix.toString(),
        postfix = if ((defaultMask and 4) != 0) "" else postfix.toString(),
        transform = transform
    )
}

/**
 * Returns the largest element according to the comparator, or `null` if there are no elements.
 */
@kotlin.SinceKotlin(version = "1.4")
@Suppress("UNCHECKED_CAST")
public fun l(iterable: Iterable<Any?>, comparator: i_2): Any? {
    // Null for an empty iterable. On ties the first maximal element is kept.
    return iterable.maxWithOrNull(comparator as Comparator<in Any?>)
}

/**
 * Returns the smallest element or `null` if there are no elements.
 */
@kotlin.SinceKotlin(version = "1.4")
public fun <T : Comparable<T>> m(list: ArrayList<T>): T? {
    // Null for an empty list.
    return list.minOrNull()
}

/**
 * Returns a list of all elements without the first occurrence of "value".
 */
public fun n(iterable: Iterable<Any?>): List<Any?> {
    // Only the first match goes, e.g. ["value", "a", "value"] gives ["a", "value"].
    return iterable.minus("value")
}

/**
 * Returns a list of all elements of [iterable] except those contained in [set].
 */
public fun o(set: Set<Any?>, iterable: Iterable<Any?>): List<Any?> {
    // Unlike n, every occurrence of each element in the set is removed.
    return iterable.minus(elements = set)
}

/**
 * Removes all elements from the list that match the given [predicate].
 */
public fun p(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    // Changes the list in place; whether anything was removed is not returned.
    list.removeAll(predicate)
}

/**
 * Retains only elements of the set that match the given [predicate].
 */
public fun <E : Enum<E>> q(set: EnumSet<E>, predicate: (E) -> Boolean) {
    set.retainAll(predicate)
}

/**
 * Returns the sum of all elements in the list.
 */
public fun r(list: ArrayList<Long>): Long {
    // Overflow wraps silently, e.g. Long.MAX_VALUE plus 1 gives Long.MIN_VALUE.
    return list.sum()
}

/**
 * Returns a new [CharArray] containing all of the elements of the list.
 */
public fun s(list: ArrayList<Char>): CharArray = list.toCharArray()

/**
 * Returns a new [LongArray] containing all of the elements of the list.
 */
public fun t(list: ArrayList<Long>): LongArray = list.toLongArray()

/**
 * Returns a mutable set containing all elements of the set.
 */
public fun u(set: Set<Any?>): Set<Any?> {
    // Returns a new LinkedHashSet that keeps the set's order.
    return set.toMutableSet()
}

/**
 * Returns a set containing all elements that are contained by at least one of the sets.
 */
public fun v(set: Set<Any?>, other: Set<Any?>): Set<Any?> {
    // The set's order comes first, then elements only in other.
    return set.union(other)
}
