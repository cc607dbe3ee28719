/*
 * Builds and caches, for each component class, a map from @HawkProp ids to PropSetter objects.
 * Each PropSetter pairs an annotated setter Method with a reader for that setter's value type.
 * propSettersOf walks the class and its superclasses up to RenderComponentBase, checks the
 * signature of every annotated method, and picks the PropSetter subclass from the type of the
 * second parameter. Each readValue pulls its type's value out of a TableJ update, and every
 * subclass reads its own fixed slot. The companion also holds the shared cache and per-thread
 * argument arrays.
 */
package com.torveria.duapp.hawk.render.components

import android.view.View
import app.event.RenderComponentBase
import com.torveria.duapp.hawk.annotations.HawkProp
import schema.BlockValue
import schema.Curve
import schema.ListValue
import schema.MapValue
import schema.ObjectValue
import schema.TableJ
import java.lang.reflect.Method

class PropSetterCache {
    /**
     * The id comes from the annotation's name. customType is null when the annotation keeps the
     * "__default_type__" marker.
     */
    abstract class PropSetter(prop: HawkProp, method: Method) {

        val id = prop.name
        val customType = if ("__default_type__" == prop.customType) null else prop.customType
        val method = method

        /**
         * Shared contract for all subclasses. A null update gives the default for primitive types
         * and the string "NO VALUE" for all others. An update in which the slot reads as 0 gives
         * false, 0, 0f or null. Otherwise the stored value is returned.
         */
        abstract fun readValue(update: TableJ?): Any?

    }

    class BoolProp(prop: HawkProp, method: Method, defaultValue: Boolean) : PropSetter(prop, method) {
        val defaultValue = defaultValue

        override fun readValue(update: TableJ?): Any? {
            var value : Boolean = defaultValue
            if (update == null) {
                value = defaultValue
            } else {
                val offset = update.b(4)
                // defaultValue is used only when update is null; an update that lacks this slot
                // gives false. IntProp and FloatProp follow the same rule with 0 and 0f.
                value = if (offset != 0) update.b.get(offset + update.a) != 0.toByte() else false
            }
            return value
        }
    }

    class IntProp(prop: HawkProp, method: Method, defaultValue: Int) : PropSetter(prop, method) {
        val defaultValue = defaultValue

        override fun readValue(update: TableJ?): Any? {
            var value : Int = defaultValue
            if (update == null) {
                value = defaultValue
            } else {
                val offset = update.b(6)
                value = if (offset != 0) update.b.getInt(offset + update.a) else 0
            }
            return value
        }
    }

    class FloatProp(prop: HawkProp, method: Method, defaultValue: Float) : PropSetter(prop, method) {
        val defaultValue = defaultValue

        override fun readValue(update: TableJ?): Any? {
            var value : Float = defaultValue
            if (update == null) {
                value = defaultValue
            } else {
                val offset = update.b(8)
                value = if (offset != 0) update.b.getFloat(offset + update.a) else 0f
            }
            return value
        }
    }

    class StringProp(prop: HawkProp, method: Method) : PropSetter(prop, method) {
        override fun readValue(update: TableJ?): Any? {
            // "NO VALUE" means there was no update at all, while null means the update carried no
            // string.
            var value : String? = "NO VALUE"
            if (update == null) {
                value = "NO VALUE"
            } else {
                val offset = update.b(10)
                value = if (offset != 0) update.d(offset + update.a) else null
            }
            return value
        }
    }

    class ObjectValueProp(prop: HawkProp, method: Method) : PropSetter(prop, method) {
        override fun readValue(update: TableJ?): Any? {
            var value : Any?
            if (update == null) {
                value = "NO VALUE"
            } else {
                // A new ObjectValue is created on every call, so two reads never return the same
                // object. The list, map, block and curve readers below follow the same pattern.
                val table = ObjectValue()
                val offset = update.b(12)
                if (offset != 0) {
                    table.c(update.a(offset + update.a), update.b)
                    value = table
                } else {
                    value = null
                }
            }
            return value
        }
    }

    class ListValueProp(prop: HawkProp, method: Method) : PropSetter(prop, method) {
        override fun readValue(update: TableJ?): Any? {
            var value : Any?
            if (update == null) {
                value = "NO VALUE"
            } else {
                val table = ListValue()
                val offset = update.b(14)
                if (offset != 0) {
                    table.c(update.a(offset + update.a), update.b)
                    value = table
                } else {
                    value = null
                }
            }
            return value
        }
    }

    class MapValueProp(prop: HawkProp, method: Method) : PropSetter(prop, method) {
        override fun readValue(update: TableJ?): Any? {
            var value : Any?
            if (update == null) {
                value = "NO VALUE"
            } else {
                val table = MapValue()
                val offset = update.b(16)
                if (offset != 0) {
                    table.c(update.a(offset + update.a), update.b)
                    value = table
                } else {
                    value = null
                }
            }
            return value
        }
    }

    class BlockValueProp(prop: HawkProp, method: Method) : PropSetter(prop, method) {
        override fun readValue(update: TableJ?): Any? {
            var value: Any?
            if (update == null) {
                value = "NO VALUE"
            } else {
                val table = BlockValue()
                val offset = update.b(18)
                if (offset != 0) {
                    table.c(update.a(offset + update.a), update.b)
                    value = table
                } else {
                    value = null
                }
            }
            return value
        }
    }

    class CurveProp(prop: HawkProp, method: Method) : PropSetter(prop, method) {
        override fun readValue(update: TableJ?): Any? {
            var value : Any?
            if (update == null) {
                value = "NO VALUE"
            } else {
                val table = Curve()
                val offset = update.b(20)
                if (offset != 0) {
                    table.c(update.a(offset + update.a), update.b)
                    value = table
                } else {
                    value = null
                }
            }
            return value
        }
    }




    companion object {
        /**
         * Keyed by component class. An empty map counts as a miss, so a class whose collected map
         * is empty is rebuilt on every call.
         */
        val cache: HashMap<Class<*>, Map<Int, PropSetter>> = HashMap()
        /**
         * This one instance is returned to callers and used as the miss value, so writing to it
         * would affect every later lookup.
         */
        val emptyPropMap : MutableMap<Int, PropSetter> = HashMap()

        /**
         * Each thread gets its own two-slot array, created on its first get, so the array can be
         * reused without being shared across threads.
         */
        val argsPool : ThreadLocal<Array<Any?>> = object : ThreadLocal<Array<Any?>>() {
            override fun initialValue(): Array<Any?> {
                return arrayOfNulls<Any>(2)
            }
        }

        private val microPool : ThreadLocal<Array<Any?>> = object : ThreadLocal<Array<Any?>>() {
            override fun initialValue(): Array<Any?> {
                return arrayOfNulls<Any>(3)
            }
        }

        // collects the @HawkProp setters of the class and its superclasses, cached per class
        fun propSettersOf(cls: Class<*>): Map<Int, PropSetter> {
            // Ends the recursion: RenderComponentBase and its ancestors contribute no setters.
            if (cls == RenderComponentBase::class.java) {
                return emptyPropMap
            }
            val propMap = cache.get(cls)?:emptyPropMap
            if (!propMap.isEmpty()) {
                return propMap
            }
            // Starts from a copy of the superclass map, so a method in cls with the same id
            // replaces the inherited setter. For example, an id-303 setter declared here would win
            // over one declared higher up.
            val setters = HashMap<Int, PropSetter>(propSettersOf(cls.superclass))
            // declaredMethods lists only methods declared in cls itself, private ones included.
            // Inherited setters come from the recursive call above.
            for (method in cls.declaredMethods) {
                val prop = method.getAnnotation(HawkProp::class.java)
                if (prop != null) {
                    var types = method.parameterTypes
                    // An annotated method must take exactly two parameters, and the first must be
                    // a View subtype. Otherwise the whole lookup throws RuntimeException and
                    // nothing is cached for cls.
                    if (types.size == 2) {
                        if (View::class.java.isAssignableFrom(types[0])) {
                            val id = prop.name
                            val type = types[1]
                            // Int, Float and Boolean map to the primitive int, float and boolean
                            // classes, so a nullable Int? parameter, which is boxed, falls into
                            // else and throws. For example, setColumn(view: HawkRecyclerView, num:
                            // Int) annotated with name 303 becomes an IntProp with id 303 and
                            // prop.defaultInt as its default.
                            val propSetter : PropSetter = when (type) {
                                Int::class.java -> IntProp(prop, method, prop.defaultInt)
                                Float::class.java -> FloatProp(prop, method, prop.defaultFloat)
                                String::class.java -> StringProp(prop, method)
                                Boolean::class.java -> BoolProp(prop, method, prop.defaultBoolean)
                                ObjectValue::class.java -> ObjectValueProp(prop, method)
                                ListValue::class.java -> ListValueProp(prop, method)
                                MapValue::class.java -> MapValueProp(prop, method)
                                BlockValue::class.java -> BlockValueProp(prop, method)
                                Curve::class.java -> CurveProp(prop, method)
                                else -> {
                                    throw RuntimeException("Unrecognized type: ${type.simpleName}" + " for method: ${method.declaringClass.getName()}#${method.name}")
                                }
                            }
                            setters[id] = propSetter
                        } else {
                            throw RuntimeException("First param should be a view subclass to be updated: " + cls.name + "#" + method.name);
                        }
                    } else {
                        throw RuntimeException("Wrong number of args for prop setter: " + cls.name + "#" + method.name)
                    }
                }
            }
            // The map is cached only after every annotated method has passed the checks.
            cache.put(cls, setters)
            return setters
        }
    }


}
