/*
 * Carries the parameters for opening a related big-photo view and moves them between Android
 * components through a Parcel. writeToParcel writes every field in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must change together. Nullable values
 * and collections are preceded by an int flag (0 for null, 1 for present). CREATOR is the entry
 * point Android uses to rebuild the object from that stream.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.os.Parcel
import android.os.Parcelable

/**
 * 跳转相关参数
 */
data class BigPhotoRelationJumpModel(
    val spuId: Long,
    val skuId: Long = 0,
    val propertyValueId: Long = 0,
    val lastSpuId: Long? = null,
    val lastPid: Long? = null,
    val cspuPidOrNull: Long? = null,
    val title: String? = null,
    val extMap: Map<String, String>? = null,
    val sessionId: String? = null,
    val sourceType: String? = null,
    val sourceName: String? = null,
    val productName: String? = null,
    val roomId: Long = 0,
    val spuGroupList: List<Pair<Long, Long>>? = null,
    val allSpuGroupList: List<Pair<Long, Long>>? = null,
    val source: String? = null,
    val shakeType: Int = 0,
    val similarUrl: String? = null,
    val similarRadio: Float = 1f,
    val enterSpuId: Long = 0L,
    val isShowPhotoSearchGuide: Boolean = false,
    val similarSupportImg: Boolean = false
) : Parcelable {

    /**
     * Each read must match the type and position of the matching write in writeToParcel; a single
     * missing or reordered read shifts every later field.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readLong(),
        source.readLong(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        if (source.readInt() == 0) null else {
            val size = source.readInt()
            // A LinkedHashMap keeps the pairs in the order they were written; readString yields
            // nullable strings, hence the nullable key and value types.
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                // key is read before its value
                map[source.readString()] = source.readString()
            }
            // The map is cast to non-null types without checking its entries.
            map as Map<String, String>
        },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readLong(),
        if (source.readInt() == 0) null else source.readInt().let { size ->
            ArrayList<Any?>(size).apply {
                repeat(size) {
                    // Each element comes back as the Pair written by writeSerializable and is
                    // cast, unchecked, to List<Pair<Long, Long>> below.
                    add(source.readSerializable())
                }
            } as List<Pair<Long, Long>>
        },
        if (source.readInt() == 0) null else source.readInt().let { size ->
            ArrayList<Any?>(size).apply {
                repeat(size) {
                    add(source.readSerializable())
                }
            } as List<Pair<Long, Long>>
        },
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readFloat(),
        source.readLong(),
        source.readInt() != 0,
        source.readInt() != 0
    )

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here defines the wire layout that the Parcel constructor reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(spuId)
        writeLong(skuId)
        writeLong(propertyValueId)
        // For example, lastSpuId = 42 writes 1 then 42, while null writes only 0 and the reader
        // skips readLong.
        if (lastSpuId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(lastSpuId)
        }
        if (lastPid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(lastPid)
        }
        if (cspuPidOrNull == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(cspuPidOrNull)
        }
        writeString(title)
        // Layout is flag, entry count, then key and value strings alternating per entry; an empty
        // map writes 1 and 0.
        if (extMap == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(extMap.size)
            for ((key, value) in extMap) {
                writeString(key)
                writeString(value)
            }
        }
        writeString(sessionId)
        writeString(sourceType)
        writeString(sourceName)
        writeString(productName)
        writeLong(roomId)
        if (spuGroupList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(spuGroupList.size)
            for (item in spuGroupList) {
                // Kotlin's Pair is Serializable, so each group entry is stored with Java
                // serialization.
                writeSerializable(item)
            }
        }
        if (allSpuGroupList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(allSpuGroupList.size)
            for (item in allSpuGroupList) {
                writeSerializable(item)
            }
        }
        writeString(source)
        writeInt(shakeType)
        writeString(similarUrl)
        writeFloat(similarRadio)
        writeLong(enterSpuId)
        // Booleans are stored as ints and read back as true for any nonzero value.
        writeInt(if (isShowPhotoSearchGuide) 1 else 0)
        writeInt(if (similarSupportImg) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BigPhotoRelationJumpModel> =
            object : Parcelable.Creator<BigPhotoRelationJumpModel> {
                override fun createFromParcel(source: Parcel): BigPhotoRelationJumpModel =
                    BigPhotoRelationJumpModel(source)

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<BigPhotoRelationJumpModel?> =
                    arrayOfNulls(size)
            }
    }
}
