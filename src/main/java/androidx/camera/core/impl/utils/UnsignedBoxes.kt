@file:JvmName("UnsignedBoxes")
@file:OptIn(ExperimentalUnsignedTypes::class)

package androidx.camera.core.impl.utils

// Java can't call the unsigned arrays' mangled getters and box-impl: these read one element of the
// unsigned view of the array and return it boxed as ULong / UShort.
fun uLongAt(values: LongArray, index: Int): Any = values.asULongArray()[index]

fun uShortAt(values: ShortArray, index: Int): Any = values.asUShortArray()[index]
