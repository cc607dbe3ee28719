/*
 * Gathers one image load's measurements in a single mutable, open object: callers assign the
 * public vars, and toString turns most of them into one line. @Keep keeps the class through code
 * shrinking. No field is checked, so every value is stored as given.
 */
package com.torveria.duapp.libs.duimageloaderview.apm

import androidx.annotation.Keep

@Keep
public open class DuImageApmOptions {

    public var url: String = ""

    public var backupUrl: String = ""

    public var encoded_size: String = ""

    public var host: String = ""

    public var callerStack: String? = null

    public var isThumbnail: Boolean = false

    /**
     * Defaults to -2, as do success, bitmapConfig and loadType, so a 0 set later stays distinct
     * from the untouched default.
     */
    public var source: Long = -2

    public var cost: Long = 0

    public var decodecost: Long = 0

    public var netcost: Long = 0

    public var success: Long = -2

    public var cause: String? = null

    public var size: Double = 0.0

    public var imgHeight: Int = 0

    public var imgWidth: Int = 0

    public var isFallback: Boolean = false

    public var tag: Any? = null

    public var animatable: Boolean = false

    public var produceSuccessful: Boolean = false

    public var viewWidth: Int = 0

    public var viewHeight: Int = 0

    public var diskCost: Long = 0

    public var adjustCost: Long = 0

    public var readMemoryCacheCost: Long = 0

    public var notDecodedSize: Double = 0.0

    public var notDecodedMemoryCost: Long = 0

    /**
     * Defaults to -1, unlike the -2 used by the other numeric markers.
     */
    public var imgType: Int = -1

    public var rotateAngle: Int = 0

    public var exifOrientation: Int = 0

    public var hasImgTransCode: Boolean = false

    public var page: String = ""

    public var bi_id: String = "sdk"

    public var bitmapConfig: Long = -2

    public var is64Bit: Boolean = true

    public var loadType: Long = -2

    /**
     * Each instance builds its own map, so entries put on one options object never show up in
     * another; being a var, the whole map can also be replaced.
     */
    public var imgExtra: HashMap<String, Any> = HashMap()

    public var heifIccType: String = ""

    public var bizExtra: HashMap<String, Any> = HashMap()

    /**
     * Prints most fields but leaves out encoded_size, callerStack, page, bi_id, bitmapConfig,
     * is64Bit, loadType and heifIccType; tag and both maps appear through their own toString.
     */
    override fun toString(): String {
        return "DuImageApmOptions( url='$url', backupUrl='$backupUrl', isFallback='$isFallback'," +
                "size=$size, imgWidth=$imgWidth, " +
                "imgHeight=$imgHeight, host='$host', tag=$tag, thumbnail=$isThumbnail," +
                "source=$source, cost=$cost, decodecost=$decodecost, netcost=$netcost, success=$success," +
                " cause=$cause, animatable=$animatable, produceSuccessful=$produceSuccessful, " +
                "viewWidth=$viewWidth, viewHeight=$viewHeight, diskCost=$diskCost, adjustCost=$adjustCost, " +
                "notDecodedSize=$notDecodedSize, readMemoryCacheCost=$readMemoryCacheCost," +
                " notDecodedMemoryCost=$notDecodedMemoryCost, " +
                " imgType=$imgType, rotateAngle=$rotateAngle" +
                "，exifOrientation=$exifOrientation，hasImgTransCode=${hasImgTransCode}" +
                "，imgExtra=$imgExtra, bizExtra=$bizExtra" + ")"
    }

}
