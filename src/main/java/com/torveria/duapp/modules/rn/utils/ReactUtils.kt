/*
 * Converts data between Android Bundles, org.json objects and React Native bridge maps and arrays,
 * reads typed values from ReadableMaps with fallbacks, and sends events and callback results to
 * JavaScript. A JSON string travels JSONObject to jsonToBundle to Arguments.fromBundle in
 * toReactMap. A ReadableMap goes the other way through hashMap or hashMapWithReplaceArrayToList,
 * which recurse with toListWithMap and turn whole doubles into longs. The mini id used for temp
 * paths comes from hostMiniId, or else from finding this context among
 * MiniReactNativeHost.mainHosts. The ReactUtils object offers many of these functions as static
 * methods for Java callers, several of them under two names.
 */
package com.torveria.duapp.modules.rn.utils

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.content.pm.PackageManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.mini.MiniReactNativeHost
import com.torveria.duapp.modules.rn.modules.bridge.MiniBridgeModule
import com.torveria.duapp.modules.rn.modules.bridge.MiniNativeBridge
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONObject

/**
 * Walks the keys recursively: nested Bundles recurse, primitive arrays become JSONArrays with
 * bytes and shorts widened to Int, and object arrays are copied element by element. Parcelables
 * and any other value are stored as their toString(). A null receiver yields an empty object. A
 * Throwable thrown while iterating is swallowed, and the keys converted so far are returned.
 */
internal fun Bundle?.bundleToJson(): JSONObject {
    val root = JSONObject()
    if (this == null) return root
    try {
        for (it in keySet()) {
            val value = get(it)
            when (value) {
                // JSONObject.NULL keeps the key present, because org.json's put with a null value
                // removes the key instead.
                null -> root.put(it, JSONObject.NULL)
                is Bundle -> root.put(it, value.bundleToJson())
                is CharSequence, is Boolean, is Number -> root.put(it, value)
                is BooleanArray -> root.put(it, JSONArray(value.toList()))
                is ByteArray -> root.put(it, JSONArray(value.map { v -> v.toInt() }))
                is ShortArray -> root.put(it, JSONArray(value.map { v -> v.toInt() }))
                is IntArray -> root.put(it, JSONArray(value.toList()))
                is LongArray -> root.put(it, JSONArray(value.toList()))
                is FloatArray -> root.put(it, JSONArray(value.toList()))
                is DoubleArray -> root.put(it, JSONArray(value.toList()))
                is Array<*> -> {
                    val array = JSONArray()
                    // Inside this lambda, it is the array element and not the Bundle key, which
                    // shadows the loop variable.
                    value.forEach { array.put(it) }
                    root.put(it, array)
                }
                is Parcelable -> {
                    root.put(it, value.toString())
                }
                else -> {
                    root.put(it, value.toString())
                }
            }
        }
    } catch (_: Throwable) {
    }
    return root
}

/**
 * Malformed JSON, or a top-level JSON array, is logged at verbose level and gives null instead of
 * throwing.
 */
internal fun String.toReactMap(): WritableMap? {
    try {
        return Arguments.fromBundle(JSONObject(this).jsonToBundle())
    } catch (e: Exception) {
        MiniLog.verbose("ReactUtils", "$this toReactMap error")
    }
    return null
}

/**
 * Emits to JavaScript listeners registered on DeviceEventEmitter under eventName; the payload may
 * be null.
 */
fun ReactContext.emitDeviceEvent(eventName: String, event: WritableMap?) {
    this.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(eventName, event)
}

/**
 * Evaluated on every access. A NameNotFoundException yields null, which makes the !! throw, and
 * the outer catch then returns "". The cast to String also fails, giving "", if the label is
 * another CharSequence type.
 */
val appName: String
    get() {
        return try {
            val applicationInfo = try {
                MiniApi.application.packageManager.getApplicationInfo(MiniApi.application.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            MiniApi.application.packageManager.getApplicationLabel(applicationInfo!!) as String
        } catch (t: Throwable) {
            ""
        }
    }

/**
 * Null when MiniBridgeModule is not registered on this context.
 */
val ReactContext.miniBridge: MiniNativeBridge?
    get() = this.getNativeModule(MiniBridgeModule::class.java)?.miniBridge

val ReactApplicationContext.miniId: String
    get() {
        // Falls back to the first main host whose reactContext equals this context, and to "" when
        // none matches.
        return this.hostMiniId ?: MiniReactNativeHost.mainHosts.firstOrNull {
            it.reactContext == this
        }?.mainMiniKey?.miniId ?: ""
    }

/**
 * The type check makes a key holding another type return null rather than throw.
 */
fun ReadableMap.getArraySafe(key: String): ReadableArray? {
    return if (hasKey(key) && getType(key) == ReadableType.Array) {
        getArray(key)
    } else {
        null
    }
}

/**
 * A missing key or a non-boolean value both give defValue.
 */
fun ReadableMap.getBooleanOrDefault(key: String, defValue: Boolean): Boolean {
    return if (hasKey(key) && getType(key) == ReadableType.Boolean) {
        getBoolean(key)
    } else {
        defValue
    }
}

/**
 * A missing key or a non-number value gives 0.0, so callers cannot tell an absent key from a real
 * zero.
 */
fun ReadableMap.getDoubleSafe(key: String): Double {
    return if (hasKey(key) && getType(key) == ReadableType.Number) {
        getDouble(key)
    } else {
        0.0
    }
}

/**
 * The parameter order is defValue, key, map, unlike the receiver-style helpers around it.
 */
fun getIntOrDefault(defValue: Int, key: String, map: ReadableMap): Int {
    return if (map.hasKey(key) && map.getType(key) == ReadableType.Number) {
        map.getInt(key)
    } else {
        defValue
    }
}

fun ReadableMap.getMapSafe(key: String): ReadableMap? {
    return if (hasKey(key) && getType(key) == ReadableType.Map) {
        getMap(key)
    } else {
        null
    }
}

fun ReadableMap.getStringSafe(key: String): String? {
    return if (hasKey(key) && getType(key) == ReadableType.String) {
        getString(key)
    } else {
        null
    }
}

/**
 * Null when the key is missing or does not hold an array.
 */
fun ReadableMap.getArrayListSafe(key: String): ArrayList<Any>? {
    return getArraySafe(key)?.toArrayList()
}

val String.isHttpUrl: Boolean
    get() = startsWith("http://") || startsWith("https://")

/**
 * Int values stay Int, and any other Number becomes Double, for example a Long 3000000000 becomes
 * 3.0E9. JSONObjects become Bundles. JSONObject.NULL and unmatched types are dropped, so [1, null,
 * "a"] gives [1, "a"] and later indices shift.
 */
fun jsonArrayToList(jsonArray: JSONArray): ArrayList<Any> {
    var list = arrayListOf<Any>()
    for (i in 0 until jsonArray.length()) {
        when (val value = jsonArray.opt(i)) {
            is JSONArray -> {
                list.add(jsonArrayToList(value))
            }
            is JSONObject -> {
                list.add(value.jsonToBundle())
            }
            is Int -> list.add(value)
            is Number -> {
                list.add(value.toDouble())
            }
            is Boolean -> list.add(value)
            is String -> list.add(value)
        }
    }
    return list
}

/**
 * Each key becomes a typed Bundle entry in keys() order. Arrays are stored as a Serializable
 * ArrayList, Int stays int, other numbers become double, and values of other types are skipped.
 */
internal fun JSONObject.jsonToBundle(): Bundle {
    val bundle = Bundle()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        when (val value = opt(key)) {
            // JSON null is stored as a null String, so the key still exists in the Bundle.
            null, JSONObject.NULL -> bundle.putString(key, null)
            is JSONArray -> {
                bundle.putSerializable(key, jsonArrayToList(value))
            }
            is JSONObject -> {
                bundle.putBundle(key, value.jsonToBundle())
            }
            is Int -> bundle.putInt(key, value)
            is Number -> bundle.putDouble(key, value.toDouble())
            is Boolean -> bundle.putBoolean(key, value)
            is String -> bundle.putString(key, value)
        }
    }
    return bundle
}

/**
 * OkHttp's toMultimap lowercases header names. Repeated headers are joined with ";", so two
 * Set-Cookie values "a=1" and "b=2" become "a=1;b=2".
 */
internal fun Headers.toWritableMap(): WritableMap {
    val map = Arguments.createMap()
    this.toMultimap().forEach {
        map.putString(it.key, it.value.joinToString(";"))
    }
    return map
}


/**
 * Builds {"phasedRegistrationNames": {"bubbled": eventName}}, the value form React Native uses
 * when a view's custom events are exported as bubbling events.
 */
fun bubbledEventMap(eventName: String): Map<String, Map<String, String>> {
    return MapBuilder.of(
        "phasedRegistrationNames",
        MapBuilder.of("bubbled", eventName)
    );
}

/**
 * Values of any unlisted type, including Long, lists and null, are skipped, so their keys are
 * absent. WritableMap extends ReadableMap, so it must be tested first. Plain ReadableMaps are
 * copied through a Bundle round trip, and ReadableArrays through a List.
 */
fun buildWritableMap(vararg pairs: Pair<String, Any?>): WritableMap {
    val map = Arguments.createMap()
    for ((key, value) in pairs) {
        when (value) {
            is Int -> map.putInt(key, value)
            is Float -> map.putDouble(key, value.toDouble())
            is Double -> map.putDouble(key, value)
            is String -> map.putString(key, value)
            is Boolean -> map.putBoolean(key, value)
            is WritableMap -> map.putMap(key, value)
            is WritableArray -> map.putArray(key, value)
            is ReadableMap -> map.putMap(key, Arguments.toBundle(value)?.let { Arguments.fromBundle(it) })
            is ReadableArray -> map.putArray(key, Arguments.fromList(Arguments.toList(value)))
        }
    }
    return map
}

/**
 * Sends the event to the view with tag viewId through RCTEventEmitter.
 */
fun ReactContext.receiveEvent(viewId: Int, eventName: String, builder: WritableMap?) {
    getJSModule(RCTEventEmitter::class.java).receiveEvent(
        viewId,
        eventName,
        builder
    )
}

/**
 * The status is written under both "status" and "code", and a null message is replaced by a fixed
 * fallback text. The map goes as the first callback argument, with null as the second. A React
 * Native callback may be invoked only once.
 */
internal fun invokeResult(status: Int, message: String?, callback: Callback) {
    val response = Arguments.createMap()
    response.putInt("status", status)
    response.putInt("code", status)
    response.putString("message", message ?: "未知错误")
    callback.invoke(response, null)
}

/**
 * Always reports status 500.
 */
internal fun Callback.invokeError(message: String?) {
    invokeResult(500, message, this)
}

internal fun ReactContext.resolveTempPath(path: String): String {
    if (path.startsWith("temp")) {
        val uri = Uri.parse(path)
        return FileUtils.joinPath(
            MiniFileUtils.resolveMiniPath((this as? ReactApplicationContext)?.miniId.orEmpty(), "file/temp"),
            uri.path ?: ""
        )
    }
    return path
}

/**
 * Converts the map (or its sub map under [key]) to a map of strings;
 * whole numbers are written without a decimal part.
 */
fun ReadableMap.hashMap(key: String?): HashMap<String, String> {
    // A null key uses this map itself; a missing key or a non-map value returns an empty map.
    val source = (if (key != null) getMapSafe(key) else this) ?: return LinkedHashMap()
    val map = HashMap<String, String>()
    for (entry in source.toHashMap().entries) {
        val value = entry.value
        when (value) {
            is Double -> {
                // Whole doubles lose their decimal part, so 3.0 becomes "3" while 2.5 stays "2.5".
                // Nested maps and arrays fall to the toString branch below.
                map[entry.key] = if (value.rem(1) == 0.0) {
                    value.toLong().toString()
                } else {
                    value.toString()
                }
            }
            // Null entries are left out of the result.
            null -> {
            }
            else -> {
                map[entry.key] = value.toString()
            }
        }
    }
    return map
}

/**
 * Like toReactMap, but stops at the Bundle and logs failures as errors together with the
 * exception.
 */
fun toReactBundle(json: String): Bundle? {
    return try {
        JSONObject(json).jsonToBundle()
    } catch (e: Exception) {
        MiniLog.errorWithThrowable("toReactBundle", "", e)
        null
    }
}

/**
 * Whole numbers become Long and others stay Double, so [2.0, 1.5] gives [2L, 1.5]. Maps and arrays
 * recurse, and null elements are skipped, which shifts later indices.
 */
fun ReadableArray.toListWithMap(): ArrayList<Any> {
    val list = ArrayList<Any>()
    for (index in 0 until size()) {
        val value = when (getType(index)) {
            ReadableType.String -> getString(index)
            ReadableType.Number -> {
                getDouble(index).let { num ->
                    if (num.rem(1) == 0.0) {
                        num.toLong()
                    } else {
                        num
                    }
                }
            }
            ReadableType.Boolean -> getBoolean(index)
            ReadableType.Map -> getMap(index)?.hashMapWithReplaceArrayToList(null)
            ReadableType.Array -> getArray(index)?.toListWithMap()
            else -> null
        }
        value?.let { list.add(it) }
    }
    return list
}

/**
 * Converts the map (or its sub map under [key]) to a plain map; whole numbers
 * become longs and nested maps and arrays are converted as well.
 */
fun ReadableMap.hashMapWithReplaceArrayToList(key: String?): HashMap<String, Any> {
    val map = (if (key != null) getMapSafe(key) else this) ?: return LinkedHashMap()
    val result = HashMap<String, Any>()
    for (entry in map.toHashMap().entries) {
        when (val value = entry.value) {
            is Double -> {
                result[entry.key] = if (value.rem(1) == 0.0) value.toLong() else value
            }
            is Map<*, *> -> {
                // toHashMap has already flattened nested values; re-reading the entry through
                // getMap lets the whole-number conversion apply at every depth. The raw value is
                // kept only if getMap gives null.
                result[entry.key] = map.getMap(entry.key)?.hashMapWithReplaceArrayToList(null) ?: value
            }
            is List<*> -> {
                // Nested arrays are re-read the same way, so their numbers are converted by
                // toListWithMap.
                result[entry.key] = map.getArray(entry.key)?.toListWithMap() ?: value
            }
            null -> {
            }
            else -> {
                result[entry.key] = value
            }
        }
    }
    return result
}

/**
 * The helpers above in the static form that the bridge modules and views call
 * (ReactUtils.getStringSafe(map, key), ...), from Kotlin and Java alike.
 */
object ReactUtils {
    @JvmStatic
    fun getStringSafe(map: ReadableMap, key: String): String? = map.getStringSafe(key)

    @JvmStatic
    fun getMapSafe(map: ReadableMap, key: String): ReadableMap? = map.getMapSafe(key)

    @JvmStatic
    fun getArraySafe(map: ReadableMap, key: String): ReadableArray? = map.getArraySafe(key)

    @JvmStatic
    fun getArrayListSafe(map: ReadableMap, key: String): ArrayList<Any>? = map.getArrayListSafe(key)

    @JvmStatic
    fun getBooleanOrDefault(map: ReadableMap, key: String, defValue: Boolean): Boolean =
        map.getBooleanOrDefault(key, defValue)

    /**
     * Keeps the defValue, key, map parameter order of the top-level function.
     */
    @JvmStatic
    fun getIntOrDefault(defValue: Int, key: String, map: ReadableMap): Int =
        com.torveria.duapp.modules.rn.utils.getIntOrDefault(defValue, key, map)

    @JvmStatic
    fun readableMapToStringMap(map: ReadableMap, key: String?): HashMap<String, String> = map.hashMap(key)

    @JvmStatic
    fun readableMapToHashMap(map: ReadableMap, key: String?): HashMap<String, Any> =
        map.hashMapWithReplaceArrayToList(key)

    @JvmStatic
    fun invokeResult(status: Int, message: String?, callback: Callback) =
        com.torveria.duapp.modules.rn.utils.invokeResult(status, message, callback)

    @JvmStatic
    fun invokeError(callback: Callback, message: String?) = callback.invokeError(message)

    @JvmStatic
    fun resolveMiniId(context: ReactApplicationContext): String = context.miniId

    @JvmStatic
    fun getMiniBridge(context: ReactContext): MiniNativeBridge? = context.miniBridge

    @JvmStatic
    fun getAppName(): String = appName

    @JvmStatic
    fun isHttpUrl(url: String): Boolean = url.isHttpUrl

    @JvmStatic
    fun bubbledEventMap(eventName: String): Map<String, Map<String, String>> =
        com.torveria.duapp.modules.rn.utils.bubbledEventMap(eventName)

    @JvmStatic
    fun buildWritableMap(vararg pairs: Pair<String, Any?>): WritableMap =
        com.torveria.duapp.modules.rn.utils.buildWritableMap(*pairs)

    /**
     * Same as buildWritableMap; createMap below is a third name for it.
     */
    @JvmStatic
    fun writableMapOf(vararg pairs: Pair<String, Any?>): WritableMap =
        com.torveria.duapp.modules.rn.utils.buildWritableMap(*pairs)

    @JvmStatic
    fun createMap(vararg pairs: Pair<String, Any?>): WritableMap =
        com.torveria.duapp.modules.rn.utils.buildWritableMap(*pairs)

    @JvmStatic
    fun headersToMap(headers: Headers): WritableMap = headers.toWritableMap()

    @JvmStatic
    fun toReactMap(json: String): WritableMap? = json.toReactMap()

    @JvmStatic
    fun toReactBundle(json: String): Bundle? = com.torveria.duapp.modules.rn.utils.toReactBundle(json)

    /**
     * Same as toReactBundle.
     */
    @JvmStatic
    fun toBundle(json: String): Bundle? = com.torveria.duapp.modules.rn.utils.toReactBundle(json)

    @JvmStatic
    fun emitDeviceEvent(context: ReactContext, eventName: String, event: WritableMap?) =
        context.emitDeviceEvent(eventName, event)

    /**
     * Same as emitDeviceEvent.
     */
    @JvmStatic
    fun sendEvent(context: ReactContext, eventName: String, event: WritableMap?) =
        context.emitDeviceEvent(eventName, event)

    @JvmStatic
    fun receiveEvent(context: ReactContext, viewId: Int, eventName: String, event: WritableMap?) =
        context.receiveEvent(viewId, eventName, event)

    /**
     * Same as receiveEvent.
     */
    @JvmStatic
    fun dispatchEvent(context: ReactContext, viewId: Int, eventName: String, event: WritableMap?) =
        context.receiveEvent(viewId, eventName, event)
}
