/*
 * Holds one trade filter entry whose properties are mapped to JSON keys through Gson's
 * SerializedName annotations. All seven properties, four from the constructor and three declared
 * in the body, take part in equality, hashing and the string form.
 */
package statistics

import com.google.gson.annotations.SerializedName

class StatisticsNameData(
        @SerializedName("trade_filter_type_title")
        private val title: String,
        @SerializedName("trade_filter_value")
        private val value: String,
        @SerializedName("trade_filter_id")
        private val id: String?,
        @SerializedName("trade_filter_type_id")
        private val definitionId: String?
){
    /**
     * These three are not constructor parameters, so a newly constructed instance starts with "",
     * "" and null here.
     */
    @SerializedName("filter_tag_type")
    private val tagType: String? = ""
    @SerializedName("recall_type_set")
    private val recallTypeSet: String? = ""
    @SerializedName("tag_title")
    private val tagTitle: String? = null


    /**
     * Two instances are equal only when all seven properties match, so a difference in a body
     * property alone makes them unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatisticsNameData) return false

        if (title != other.title) return false
        if (value != other.value) return false
        if (id != other.id) return false
        if (definitionId != other.definitionId) return false
        if (tagType != other.tagType) return false
        if (recallTypeSet != other.recallTypeSet) return false
        if (tagTitle != other.tagTitle) return false

        return true
    }

    /**
     * Each null property contributes 0, and the running value is multiplied by 31 before each
     * addition, so the hash agrees with equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (definitionId?.hashCode() ?: 0)
        result = 31 * result + (tagType?.hashCode() ?: 0)
        result = 31 * result + (recallTypeSet?.hashCode() ?: 0)
        result = 31 * result + (tagTitle?.hashCode() ?: 0)
        return result
    }

    /**
     * Null properties appear as "null" in the text.
     */
    override fun toString(): String {
        return "StatisticsNameData(title=$title, " +
                "value=$value, " +
                "id=$id, " +
                "definitionId=$definitionId, " +
                "tagType=$tagType, " +
                "recallTypeSet=$recallTypeSet, " +
                "tagTitle=$tagTitle)"
    }
}
