/*
 * Holds one media entry with its size, type, URL, optional live-photo variants, filter template
 * and JSON extra info, and is parceled through its primary constructor. getTranscodingLivePhoto
 * sorts the live-photo variants into categories and picks one to play, and livePhotoUrl reads its
 * URL from that pick. A private scratch bean, made on first access to tempBean, holds the model
 * parsed from mediaExtraInfo so isAigc can reuse it. hashCode is written out over the same
 * constructor fields the generated equals compares.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable
import com.torveria.duapp.common.bean.LivePhoto
import com.torveria.duapp.common.bean.LivePhotoInfo
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.hunter.annotations.Mark
import com.torveria.duapp.photoviewer.livephoto.TranscodingLivePhoto
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MediaItem(
    val mediaId: Long = 0L,

    @Mark(alias = "_preloadWidth")
    val width: Int = 0,
    @Mark(alias = "_preloadHeight")
    val height: Int = 0,

    @Mark(alias = "_preloadMediaType")
    val mediaType: String? = null,

    val mediaFlag: String? = null,

    @Mark(alias = "_preloadUrl")
    val url: String? = null,
    val livePhotos: List<LivePhoto>? = emptyList(),
    var filterTemplate: FilterTemplate? = null,
    val watermarkUrl: String? = null,
    val mediaExtraInfo: String? = null
) : Parcelable {

    companion object

    /**
     * 临时数据铺底，非后端字段，主要是记录一些数据，省CPU性能，仅对该bean类有效
     */
    private var mediaItemTempBean: MediaItemTempBean? = null

    /**
     * Creates the scratch bean on first read and keeps it, so later reads return the same
     * instance; the bean sits outside the primary constructor, so it is neither parceled nor
     * compared by equals.
     */
    val tempBean: MediaItemTempBean
        get() {
            var bean = mediaItemTempBean
            if (bean == null) {
                bean = MediaItemTempBean()
                mediaItemTempBean = bean
            }
            return bean
        }

    /**
     * Empty string when there are no live photos or none can be chosen.
     */
    @get:Mark(alias = "_preloadLivePhotoUrl")
    val livePhotoUrl: String
        get() = getTranscodingLivePhoto()?.safeUrl ?: ""

    /**
     * 根据实时图列表，判断出要播放的实时图
     */
    fun getTranscodingLivePhoto(): TranscodingLivePhoto? {
        // A null or empty list returns null at once.
        if (!livePhotos.isNullOrEmpty()) {
            val transcodingLivePhoto = TranscodingLivePhoto()
            /**####### 初始化设置tag #######*/
            var h264Origin: LivePhoto? = null   // H264_Origin
            var gpuHevc: LivePhoto? = null      // HEVC_MFH265
            var h265: LivePhoto? = null         // HEVC
            var downLoaded: LivePhoto? = null   // 用户本地缓存
            var other: LivePhoto? = null
            // Each entry lands in exactly one category, and a later entry of the same category
            // replaces an earlier one, so the last match wins.
            livePhotos.forEach() { livePhoto ->
                if (livePhoto is LivePhotoInfo && !livePhoto.path.isNullOrEmpty()) {
                    // A LivePhotoInfo with a non-empty path counts as a local copy whatever its
                    // type.
                    downLoaded = livePhoto
                } else if ("MFH265" == livePhoto.type) {
                    gpuHevc = livePhoto
                } else if ("H265" == livePhoto.type) {
                    h265 = livePhoto
                } else if ("H264" == livePhoto.type
                    || "Origin" == livePhoto.type
                ) {
                    h264Origin = livePhoto
                } else if (!livePhoto.type.isNullOrEmpty()) {
                    other = livePhoto
                } else {
                    // 没有类型的按H264处理
                    h264Origin = livePhoto
                }
            }
            // The H264 candidate is kept on the result whichever variant is played; for the list
            // [H264, MFH265], the MFH265 entry is played with codeType H265, and h264LivePhoto is
            // the H264 entry.
            transcodingLivePhoto.h264LivePhoto = h264Origin
            /**####### 初始化元数据 ########*/
            /**####### 设置播放的视频参数 */
            if (downLoaded != null) {
                // 用户本地存储
                val livePhotoInfo: LivePhotoInfo = downLoaded as LivePhotoInfo
                if ((livePhotoInfo.path ?: "").startsWith("file")) {
                    transcodingLivePhoto.localPath = livePhotoInfo.path
                } else {
                    transcodingLivePhoto.localPath = "file://${livePhotoInfo.path}"
                }
                transcodingLivePhoto.livePhoto = livePhotoInfo
            } else if (gpuHevc != null) {
                // Priority is local copy, then MFH265, then H265, then H264, Origin or untyped,
                // then any other type; both HEVC variants report codeType H265.
                transcodingLivePhoto.codeType = "H265"
                transcodingLivePhoto.livePhoto = gpuHevc
            } else if (h265 != null) {
                transcodingLivePhoto.codeType = "H265"
                transcodingLivePhoto.livePhoto = h265
            } else if (h264Origin != null) {
                transcodingLivePhoto.codeType = "H264"
                transcodingLivePhoto.livePhoto = h264Origin
            } else if (other != null) {
                // An entry of an unknown type is played without setting codeType.
                transcodingLivePhoto.livePhoto = other
            } else {
                return null
            }
            return transcodingLivePhoto
        } else {
            return null
        }
    }

    /**
     * 是否是实时图
     */
    fun hasLivePhoto(): Boolean {
        return livePhotos.isNullOrEmpty().not()
    }

    /**
     * Mixes the ten constructor fields in declaration order with factor 31; the scratch bean is
     * left out, so caching a parsed model does not change the hash.
     */
    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + (mediaFlag?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (livePhotos?.hashCode() ?: 0)
        result = 31 * result + (filterTemplate?.hashCode() ?: 0)
        result = 31 * result + (watermarkUrl?.hashCode() ?: 0)
        result = 31 * result + (mediaExtraInfo?.hashCode() ?: 0)
        return result
    }

    fun isAigc(): Boolean {
        // Reads the private field rather than tempBean, so the parsed model is cached only if the
        // scratch bean already exists; otherwise the JSON is parsed again on each call.
        var mediaExtraInfoModel = mediaItemTempBean?.mediaExtraInfoModel
        if (mediaExtraInfoModel != null) {
            return mediaItemTempBean?.mediaExtraInfoModel?.isAigc == 1
        } else {
            if (!mediaExtraInfo.isNullOrEmpty()) {
                mediaExtraInfoModel = GsonHelper.fromJson(
                    mediaExtraInfo,
                    MediaExtraInfo::class.java,
                    "GsonHelper_fromJson"
                ) as MediaExtraInfo?
                mediaItemTempBean?.mediaExtraInfoModel = mediaExtraInfoModel
                if (mediaExtraInfoModel != null) {
                    // Only isAigc equal to 1 counts; empty or unparsable info falls through to
                    // false.
                    return mediaExtraInfoModel.isAigc == 1
                }
            }
        }
        return false
    }

    /**
     * 是否为meme图
     */
    fun isMeme(): Boolean {
        // Exact match only, and a null flag gives false.
        return mediaFlag == "meme"
    }
}
