/*
 * Holds a category tag's id, position and title, which Gson maps to snake_case keys.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import com.google.gson.annotations.SerializedName

public class QACategorySensorItem {
        @SerializedName("tag_id")
        public var tagId: Long = 0L
        @SerializedName("tag_position")
        public var tagPosition: Int = 0
        @SerializedName("tag_title")
        public var tagTitle: String? = null
}
