/*
 * Turns a raw resource id back into its field name in the named R class by reflection, then passes
 * the id, TypedValue, that name and the fenririaIds and fenririaNames arrays to
 * IxvaRixDispatcher.openRaw. The five-argument loadRaw forwards to the six-argument one with a
 * null TypedValue. A reflection failure, an id with no matching field, or a dispatcher exception
 * all end in an error built by IxvaRixDispatcher.createNotFoundError, with the logged parameter
 * summary added.
 */
package com.torveria.duapp.libs.fenriria.bridge

import android.content.res.Resources
import android.util.TypedValue
import app.reflect.Logger2
import ixvarix.IxvaRixDispatcher
import java.io.InputStream

object FenririaPluginBridge {

    @JvmStatic
    @Throws(Resources.NotFoundException::class)
    fun loadRaw(
        resources: Resources,
        id: Int,
        rClass: String,
        fenririaIds: Array<String>,
        fenririaNames: Array<String>
    ): InputStream? {
        return loadRaw(resources, id, null, rClass, fenririaIds, fenririaNames)
    }

    @JvmStatic
    @Throws(Resources.NotFoundException::class)
    fun loadRaw(
        resources: Resources,
        id: Int,
        value: TypedValue?,
        rClass: String,
        fenririaIds: Array<String>?,
        fenririaNames: Array<String>?,
    ): InputStream? {
        Logger2.warn("INVOKE FENRIRIA BRIDGE loadRaw, id = $id")
        // contentToString prints "null" when fenririaIds is null.
        val paramsValue = " resId = $id; rClass = $rClass; fenririaIds = ${fenririaIds.contentToString()}. "
        Logger2.info(paramsValue)
        // Look up the resource name whose constant in the R class equals the requested id
        val rName = try {
            val clz = Class.forName(rClass)
            var rName: String? = null
            // The first field in declaredFields order that holds a boxed Int equal to id wins.
            // get(null) on a non-static field throws, and the catch turns that into a not-found
            // error.
            for (valueField in clz.declaredFields) {
                valueField.isAccessible = true
                val fieldValue = valueField.get(null)
                if (fieldValue is Int && fieldValue == id) {
                    rName = valueField.name
                    break
                }
            }
            rName
        } catch (e: Exception) {
            throw IxvaRixDispatcher.createNotFoundError("fenriria find R error$paramsValue${e.localizedMessage}")
        } ?: throw IxvaRixDispatcher.createNotFoundError("fenriria find R error: $paramsValue")
        return try {
            IxvaRixDispatcher.openRaw(resources, id, value, rName, fenririaIds, fenririaNames)
        } catch (e: Exception) {
            throw IxvaRixDispatcher.createNotFoundError("fenriria dispatch error. $paramsValue\n${e.localizedMessage}")
        }
    }
}
