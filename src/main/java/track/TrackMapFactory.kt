package track

import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem

/** The event maps of the quick-fav section (mall_quick_fav_section). */
object TrackMapFactory {

    /** "action", "scene" and the product's spu id, with "pid" when a property value is chosen. */
    @JvmStatic
    fun createTrackMap(action: String, scene: String, favItem: FavProductItem): MutableMap<String, String> {
        val trackMap = mutableMapOf(
            "action" to action,
            "scene" to scene,
            "" to "${favItem.favSpuId}"
        )
        if (favItem.favPropertyValueId != 0L) {
            trackMap["pid"] = "${favItem.favPropertyValueId}"
        }
        return trackMap
    }
}
