package prefs

import com.torveria.duapp.common.utils.MmkvUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Properties kept in the app's default key-value store under a fixed key. */
object PrefsDelegates {

    /** A string stored under [key]; [default] while nothing is stored. */
    fun string(default: String, key: String): ReadWriteProperty<Any?, String> =
        object : ReadWriteProperty<Any?, String> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): String =
                MmkvUtils.getMMKV(null).getString(key, default) ?: default

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
                MmkvUtils.getMMKV(null).putString(key, value)
            }
        }
}
