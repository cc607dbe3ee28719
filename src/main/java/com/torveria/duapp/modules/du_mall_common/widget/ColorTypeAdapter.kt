/*
 * Gson adapter for colour ints: writes the int as a JSON number and reads either a colour string
 * through Color.parseColor or a plain JSON number, returning null when the value is null or cannot
 * be read.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.graphics.Color
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.log2.AppLogger as DuLogger

class ColorTypeAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter?, value: Int?) {
        out?.apply {
            // A null colour is written as 0, so it does not come back as null when read.
            value(value ?: 0)
        }
    }

    override fun read(input: JsonReader?): Int? {
        var result: Int? = null
        input?.apply {
            try {
                when (peek()) {
                    // The null is consumed and result stays null.
                    JsonToken.NULL -> nextNull()
                    JsonToken.STRING -> {
                        // A string Color.parseColor rejects throws, is caught below, and leaves
                        // result null.
                        result = Color.parseColor(nextString())
                    }
                    JsonToken.NUMBER -> {
                        // A number that does not fit an int also throws here and ends as null.
                        result = nextInt()
                    }
                    else -> {
                        val token = peek()
                        // The value is skipped before throwing so the reader has moved past it and
                        // the rest of the document can still be read.
                        skipValue()
                        throw IllegalStateException("can not parse color, type:$token, msg: $this")
                    }
                }
            } catch (e: Exception) {
                // Every failure is logged at debug level and swallowed, so read returns null
                // instead of propagating.
                DuLogger.tag("ColorTypeAdapter").d("parse color error", e)
            }
        }
        return result
    }
}
