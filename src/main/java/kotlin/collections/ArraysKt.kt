@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package kotlin.collections

import com.torveria.duapp.modules.rn.utils.FileComparator
import java.io.IOException
import java.io.Serializable

/**
 * Searches the whole [array] for [element] by binary search; a negative value means it is not contained.
 */
public fun a(element: Int, array: IntArray): Int {
    // The array must be sorted ascending or the result is undefined. A miss returns -(insertion
    // point) - 1, e.g. 4 in [1, 3, 5] gives -3.
    return array.binarySearch(element)
}

/**
 * Copies the subrange [startIndex] until [endIndex] of [source] into [destination] at [destinationOffset].
 */
@kotlin.SinceKotlin(version = "1.3")
public fun b(destinationOffset: Int, startIndex: Int, source: IntArray, destination: IntArray, endIndex: Int) {
    // The argument order here differs from c, d and e. A range outside either array throws
    // IndexOutOfBoundsException, and startIndex > endIndex throws IllegalArgumentException.
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies the subrange [startIndex] until [endIndex] of [source] into [destination] at [destinationOffset].
 */
@kotlin.SinceKotlin(version = "1.3")
public fun c(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies the subrange [startIndex] until [endIndex] of [source] into [destination] at [destinationOffset].
 */
@kotlin.SinceKotlin(version = "1.3")
public fun d(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies the subrange [startIndex] until [endIndex] of [source] into [destination] at [destinationOffset].
 */
@kotlin.SinceKotlin(version = "1.3")
public fun e(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies the whole [source] array to the start of [destination].
 */
public fun f(source: Array<Any?>, destination: Array<Any?>) {
    // Throws if destination is shorter than source.
    source.copyInto(destination)
}

/**
 * Fills the whole [array] with -1.
 */
public fun g(array: IntArray) {
    array.fill(-1)
}

public fun h(array: Array<Any?>, element: Any?) {
    // Every slot gets the same reference, not a copy.
    array.fill(element)
}

/**
 * Returns the index of the first occurrence of [element] in the array, or -1 if it is not contained.
 */
public fun i(array: Array<out Any?>, element: Serializable?): Int {
    return array.indexOf(element)
}

/**
 * Appends the elements to [builder], enclosed in angle brackets.
 */
public fun j(array: Array<out Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    // A null transform uses each element's toString; an empty array gives "<>".
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

@Throws(IOException::class)
public fun k(bytes: ByteArray, transform: ((Byte) -> CharSequence)?): String {
    // No separator, so [1, -2] gives "1-2".
    return bytes.joinToString("", transform = transform)
}

@Throws(IOException::class)
public fun l(array: IntArray): String {
    return array.joinToString(", ")
}

/**
 * Joins the elements to a string; bits 1, 2 and 4 of [defaultMask] select the default separator,
 * prefix and postfix instead of the given ones.
 */
public fun m(
    array: Array<out Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String {
    return array.joinToString(
        separator = if ((defaultMask and 1) != 0) ", " else separator.toString(),
        prefix = if ((defaultMask and 2) != 0) "" else prefix.toString(),
        postfix = if ((defaultMask and 4) != 0) "" else postfix.toString(),
        transform = transform
    )
}

/**
 * Sorts the array in place using the comparator.
 */
@Suppress("UNCHECKED_CAST")
public fun n(array: Array<Any?>, comparator: FileComparator) {
    // The sort is stable. The comparator receives every element as it is, whatever its type.
    array.sortWith(comparator as Comparator<in Any?>)
}

/**
 * Returns a List of all elements sorted according to the specified [comparator].
 */
public fun o(array: Array<out Any?>, comparator: Comparator<in Any?>): List<Any?> {
    // Returns a new list and leaves the array unchanged.
    return array.sortedWith(comparator)
}
