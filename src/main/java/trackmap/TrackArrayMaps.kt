package trackmap

import android.util.ArrayMap

/** Ready-made maps of sensor event values. */
object TrackArrayMaps {

    /** A map of [capacity] holding [title] under [titleKey] and [position] under [positionKey]; callers add the rest. */
    @JvmStatic
    fun titlePositionMap(capacity: Int, titleKey: String, position: Int, title: String, positionKey: String): ArrayMap<String, Any?> {
        val map = ArrayMap<String, Any?>(capacity)
        map[titleKey] = title
        map[positionKey] = position
        return map
    }
}
