@file:JvmName("PopTextExt")

package app.text3

/** The number followed by the text, e.g. 3 and "期" give "3期" (PopTextKt.concatIntAndText). */
fun Int.concatIntAndText(text: String): String = PopTextKt.concatIntAndText(this, text)

/** The same join called as a plain function; a null number reads "null", as in a Kotlin template. */
@JvmName("concatNullableIntAndText")
fun concatIntAndText(number: Int?, text: String): String = "$number$text"
