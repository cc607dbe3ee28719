package com.torveria.duapp.modules.du_mall_common.hawk

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.json.JSONObject

/**
 * Reads a feed's hawk card: its plain fields as Gson maps them, and "data" (an object or a
 * string) kept as JSON text in data and parsed into dataObj, which the model's algorithm, acm and
 * content getters read. Writes the plain fields with data as its text.
 */
class HawkTypeAdapter : TypeAdapter<MallHawkModuleModel>() {

    private val gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes) = f.name == "dataObj"
        override fun shouldSkipClass(clazz: Class<*>) = false
    }).create()

    override fun write(out: JsonWriter, value: MallHawkModuleModel?) {
        if (value == null) {
            out.nullValue()
        } else {
            gson.toJson(value, MallHawkModuleModel::class.java, out)
        }
    }

    override fun read(input: JsonReader): MallHawkModuleModel? {
        val element = JsonParser.parseReader(input)
        if (!element.isJsonObject) {
            return null
        }
        val json = element.asJsonObject
        val dataElement = json.remove("data")
        val model = gson.fromJson(json, MallHawkModuleModel::class.java)
        val dataText = when {
            dataElement == null || dataElement.isJsonNull -> ""
            dataElement.isJsonPrimitive -> dataElement.asString
            else -> dataElement.toString()
        }
        model.data = dataText
        model.dataObj = runCatching { JSONObject(dataText) }.getOrNull()
        return model
    }
}
