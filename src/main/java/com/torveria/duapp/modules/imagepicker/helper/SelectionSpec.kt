/*
 * Holds the settings for choosing and capturing media: media type, selection counts, crop, camera,
 * video and recording limits, and tip, scene and report values, all as mutable fields with
 * defaults. One shared object lives in InstanceHolder. Callers read it through instance, replace
 * it with setSelectionSpec, or take cleanInstance to get that same object with most fields put
 * back to their defaults by reset. cleanInstance changes the shared object in place, so every
 * holder of that reference sees the reset. The class is Parcelable through @Parcelize, and equals,
 * hashCode and toString are written out by hand over the constructor fields.
 */
package com.torveria.duapp.modules.imagepicker.helper

import android.graphics.Color
import android.os.Parcelable
import com.torveria.duapp.modules.imagepicker.bean.PickerTipsConfig
import com.torveria.duapp.modules.imagepicker.enums.ActionType
import com.torveria.duapp.modules.imagepicker.enums.EngineType
import com.torveria.duapp.modules.imagepicker.enums.ImageRatio
import com.torveria.duapp.modules.imagepicker.enums.ImageType
import com.torveria.duapp.modules.imagepicker.enums.MediaModel
import com.torveria.duapp.modules.imagepicker.enums.RecordMode
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectionSpec(
        // 媒体资源类型
        @JvmField
        var imageType: ImageType = ImageType.TYPE_IMAGE,
        // 相机比例
        @JvmField
        var cameraRatio: Float = 1f,
        // 打开媒体选择器类型
        @JvmField
        var openMediaModel: MediaModel = MediaModel.ALL,
        // 图片选择最小个数
        @JvmField
        var minImageCount: Int = 1,
        // 图片选择最大个数
        @JvmField
        var maxImageCount: Int = 6,
        // 是否需要支持GIF
        @JvmField
        var isSupportGif: Boolean = false,
        //是否支持暗黑模式
        var isDarkModel: Boolean = true,
        //状态栏背景色
        var statusBarColor: Int = Color.BLACK,
        // 是否需要支持剪切
        @JvmField
        var isSupportCrop: Boolean = false,
        // 裁剪比列
        @JvmField
        var cropRatio: ImageRatio = ImageRatio.ONE_TO_ONE,
        // 是否单选(拍摄照片直接返回)， 类似客户端头像选择
        @JvmField
        var isPickSingle: Boolean = false,
        // 支持选择多个视频或者图片，两者需要二选一
        @JvmField
        var needSupportMulti: Boolean = false,
        // 多选模式默认是否展开
        @JvmField
        var supportMultiStatus: Boolean = false,
        // 是否需要生成exifInterface exif信息记录
        @JvmField
        var generateExif: Boolean = false,
        // 前置摄像头 还是后置 0 前置， 1后置
        @JvmField
        var facing: Int = 0,
        // 视频最短时间(毫秒）
        @JvmField
        var minVideoDuration: Int = 0,
        // 视频最长时间(毫秒）
        @JvmField
        var maxVideoDuration: Int = Int.MAX_VALUE,
        // 录制视频时间长度
        @JvmField
        var maxCaptureVideoDuration: Int = 60000,
        // 不能点击的item的url集合
        @JvmField
        var cannotSelect: ArrayList<String> = ArrayList(),
        // 支持的业务类型
        @JvmField
        var actionType: ActionType = ActionType.DEFAULT,
        // 选择器里面Tips
        @JvmField
        var pickerTipsConfig: PickerTipsConfig? = null,
        //进入拍照来源场景
        @JvmField
        var sourceScene: String = "",
        //上报数据
        @JvmField
        var reportData: String? = null,
        //拍摄完成后处理h5 url
        @JvmField
        var confirmH5Url: String = "",
        // 记录是否展示AI人像展示模版提示
        @JvmField
        var showAIProfileTip: Boolean = false,
        // ios Live照片 视频
        @JvmField
        var isShowLivePhoto: Boolean = false,
        //拍摄引擎
        @JvmField
        var engineType: EngineType = EngineType.LIGHT_CAMERA,
        //选择器样式，默认 0
        @JvmField
        var pickerStyle: Int  = 0,
        //是否支持视频特效 默认不支持
        @JvmField
        var supportRecordEffect: Boolean = false,
        //是否支持视频滤镜 默认不支持
        @JvmField
        var supportRecordFilter: Boolean = false,
        //是否支持视频音乐 默认不支持
        @JvmField
        var supportRecordMusic: Boolean = false,
        //是否支持视频美颜 默认不支持
        @JvmField
        var supportRecordBeauty: Boolean = false,
        //视频最小限制
        @JvmField
        var recordMinTime: Long = 0,
        //视频最大限制
        @JvmField
        var recordMaxTime: Long = 0,
        //是否展示拍摄指南
        @JvmField
        var showCameraGuide: Boolean = false,
        @JvmField
        var needGenderConfirm: Boolean = false,
        @JvmField
        var supportRecordRadio: Boolean = true,
        //输入 tab 的 id，默认 -1
        @JvmField
        var inputTabId: Int = -1,
        @JvmField
        var recordMode: RecordMode  = RecordMode.ALL
) : Parcelable {

    companion object {

        /**
         * This reads InstanceHolder.instance on every access, so after setSelectionSpec it returns
         * the replacement, not an object seen earlier.
         */
        @JvmStatic
        val instance: SelectionSpec
            get() = InstanceHolder.instance

        /**
         * This gives back the shared object itself, not a new SelectionSpec. For example, if a
         * caller set maxImageCount = 9 through instance and then reads cleanInstance, both its old
         * reference and the result show 6.
         */
        @JvmStatic
        val cleanInstance: SelectionSpec
            get() {
                val selectionSpec = instance
                // reset empties cannotSelect with clear(). A data-class copy() shares that list
                // reference, so a copy taken before this call also loses its entries.
                selectionSpec.reset()
                return selectionSpec
            }

        /**
         * The passed object is stored as it is. Later changes the caller makes to spec show up
         * through instance, and the previous object can no longer be reached from here.
         */
        @JvmStatic
        fun setSelectionSpec(spec: SelectionSpec) {
            InstanceHolder.instance = spec
        }

        @JvmStatic
        val TAG: String = "SelectionSpec"
    }

    // A Kotlin object is created once, on first access. Its instance starts as an all-default
    // SelectionSpec and is a public var, so code can also swap it directly without going through
    // setSelectionSpec.
    object InstanceHolder {
        var instance = SelectionSpec()
    }

    // A result of 0 says that the parceled content holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Restores most fields to their constructor defaults. isDarkModel and statusBarColor
    // are not touched here, so they keep their last values across cleanInstance.
    private fun reset() {
        //媒体资源类型
        imageType = ImageType.TYPE_IMAGE
        //相机比例
        cameraRatio = 1f
        //打开媒体选择器类型
        openMediaModel = MediaModel.ALL
        //图片选择最大个数
        maxImageCount = 6
        //是否需要支持GIF
        isSupportGif = false
        //裁剪比列
        cropRatio = ImageRatio.ONE_TO_ONE
        //是否需要支持剪切
        isSupportCrop = false
        //是否单选(拍摄照片直接返回)， 类似客户端头像选择
        isPickSingle = false
        //前置摄像头 还是后置 0 前置， 1后置
        facing = 0
        //视频最短时间(毫秒）
        minVideoDuration = 0
        //视频最长时间(毫秒）
        maxVideoDuration = Int.MAX_VALUE
        //录制视频时间长度
        maxCaptureVideoDuration = 60000
        //不能点击的item的url集合
        cannotSelect.clear()
        //支持的业务类型
        actionType = ActionType.DEFAULT
        //选择器里面Tips
        pickerTipsConfig = null
        //进入拍照来源场景
        sourceScene = ""
        // reportData goes back to its nullable default of null. sourceScene and confirmH5Url are
        // set back to an empty string instead.
        reportData = null
        //拍摄完成后处理h5 url
        confirmH5Url = ""
        // 记录是否展示AI人像展示模版提示
        showAIProfileTip = false
        // ios Live照片 视频
        isShowLivePhoto = false
        //拍摄引擎
        engineType = EngineType.LIGHT_CAMERA
        //支持选择多个视频或者图片，两者需要二选一
        needSupportMulti = false
        //多选模式默认是否展开
        supportMultiStatus = false
        //是否需要生成exifInterface exif信息记录
        generateExif = false
        //多选图片最小个数
        minImageCount = 1
        //图片选择器样式
        pickerStyle = 0
        // All four record flags and the record time limits are cleared in this method.
        supportRecordEffect = false
        supportRecordFilter = false
        supportRecordMusic = false
        supportRecordBeauty = false
        recordMinTime = 0
        recordMaxTime = 0
        showCameraGuide = false
        needGenderConfirm = false
        // Unlike the four record flags above, supportRecordRadio is set back to true, which is its
        // constructor default.
        supportRecordRadio = true
        // The value -1 matches the inputTabId constructor default.
        inputTabId = -1
        recordMode = RecordMode.ALL
    }

    override fun toString(): String {
        // Every constructor field is listed in declaration order. A newly added field has to be
        // added here as well, or it will not appear in logged output.
        return "SelectionSpec(imageType=$imageType, cameraRatio=$cameraRatio, openMediaModel=$openMediaModel, minImageCount=$minImageCount, maxImageCount=$maxImageCount, isSupportGif=$isSupportGif, isDarkModel=$isDarkModel, statusBarColor=$statusBarColor, isSupportCrop=$isSupportCrop, cropRatio=$cropRatio, isPickSingle=$isPickSingle, needSupportMulti=$needSupportMulti, supportMultiStatus=$supportMultiStatus, generateExif=$generateExif, facing=$facing, minVideoDuration=$minVideoDuration, maxVideoDuration=$maxVideoDuration, maxCaptureVideoDuration=$maxCaptureVideoDuration, cannotSelect=$cannotSelect, actionType=$actionType, pickerTipsConfig=$pickerTipsConfig, sourceScene=$sourceScene, reportData=$reportData, confirmH5Url=$confirmH5Url, showAIProfileTip=$showAIProfileTip, isShowLivePhoto=$isShowLivePhoto, engineType=$engineType, pickerStyle=$pickerStyle, supportRecordEffect=$supportRecordEffect, supportRecordFilter=$supportRecordFilter, supportRecordMusic=$supportRecordMusic, supportRecordBeauty=$supportRecordBeauty, recordMinTime=$recordMinTime, recordMaxTime=$recordMaxTime, showCameraGuide=$showCameraGuide, needGenderConfirm=$needGenderConfirm, supportRecordRadio=$supportRecordRadio, inputTabId=$inputTabId, recordMode=$recordMode)"
    }

    // The fields checked here are the same ones hashCode folds in. A field added to the
    // constructor needs a line in both methods, or two equal objects could get different hashes.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionSpec) return false
        if (imageType != other.imageType) return false
        // compareTo on Float treats NaN as equal to NaN and tells 0.0f apart from -0.0f.
        // cameraRatio.hashCode() draws the same lines, so equals and hashCode stay in agreement.
        if (cameraRatio.compareTo(other.cameraRatio) != 0) return false
        if (openMediaModel != other.openMediaModel) return false
        if (minImageCount != other.minImageCount) return false
        if (maxImageCount != other.maxImageCount) return false
        if (isSupportGif != other.isSupportGif) return false
        if (isDarkModel != other.isDarkModel) return false
        if (statusBarColor != other.statusBarColor) return false
        if (isSupportCrop != other.isSupportCrop) return false
        if (cropRatio != other.cropRatio) return false
        if (isPickSingle != other.isPickSingle) return false
        if (needSupportMulti != other.needSupportMulti) return false
        if (supportMultiStatus != other.supportMultiStatus) return false
        if (generateExif != other.generateExif) return false
        if (facing != other.facing) return false
        if (minVideoDuration != other.minVideoDuration) return false
        if (maxVideoDuration != other.maxVideoDuration) return false
        if (maxCaptureVideoDuration != other.maxCaptureVideoDuration) return false
        // The lists are compared by their contents and order through ArrayList.equals, not by
        // reference.
        if (cannotSelect != other.cannotSelect) return false
        if (actionType != other.actionType) return false
        // Two nulls count as equal. Otherwise the result comes from PickerTipsConfig's own equals.
        if (pickerTipsConfig != other.pickerTipsConfig) return false
        if (sourceScene != other.sourceScene) return false
        if (reportData != other.reportData) return false
        if (confirmH5Url != other.confirmH5Url) return false
        if (showAIProfileTip != other.showAIProfileTip) return false
        if (isShowLivePhoto != other.isShowLivePhoto) return false
        if (engineType != other.engineType) return false
        if (pickerStyle != other.pickerStyle) return false
        if (supportRecordEffect != other.supportRecordEffect) return false
        if (supportRecordFilter != other.supportRecordFilter) return false
        if (supportRecordMusic != other.supportRecordMusic) return false
        if (supportRecordBeauty != other.supportRecordBeauty) return false
        if (recordMinTime != other.recordMinTime) return false
        if (recordMaxTime != other.recordMaxTime) return false
        if (showCameraGuide != other.showCameraGuide) return false
        if (needGenderConfirm != other.needGenderConfirm) return false
        if (supportRecordRadio != other.supportRecordRadio) return false
        if (inputTabId != other.inputTabId) return false
        if (recordMode != other.recordMode) return false
        return true
    }

    // The hash starts from imageType and folds in each field as 31 * result + hash. Int overflow
    // wraps, so the order of the steps changes the value. All fields are var, so changing one
    // after storing the object in a HashSet or as a HashMap key changes its hash.
    override fun hashCode(): Int {
        var result = imageType.hashCode()
        result = 31 * result + cameraRatio.hashCode()
        result = 31 * result + openMediaModel.hashCode()
        // An Int is its own hash, so the count is added directly. For example, minImageCount 1
        // adds 1.
        result = 31 * result + minImageCount
        result = 31 * result + maxImageCount
        result = 31 * result + isSupportGif.hashCode()
        result = 31 * result + isDarkModel.hashCode()
        result = 31 * result + statusBarColor
        result = 31 * result + isSupportCrop.hashCode()
        result = 31 * result + cropRatio.hashCode()
        result = 31 * result + isPickSingle.hashCode()
        result = 31 * result + needSupportMulti.hashCode()
        result = 31 * result + supportMultiStatus.hashCode()
        result = 31 * result + generateExif.hashCode()
        result = 31 * result + facing
        result = 31 * result + minVideoDuration
        result = 31 * result + maxVideoDuration
        result = 31 * result + maxCaptureVideoDuration
        result = 31 * result + cannotSelect.hashCode()
        result = 31 * result + actionType.hashCode()
        // A null pickerTipsConfig adds 0. This matches equals, which treats two nulls as equal.
        result = 31 * result + (pickerTipsConfig?.hashCode() ?: 0)
        result = 31 * result + sourceScene.hashCode()
        result = 31 * result + (reportData?.hashCode() ?: 0)
        result = 31 * result + confirmH5Url.hashCode()
        result = 31 * result + showAIProfileTip.hashCode()
        result = 31 * result + isShowLivePhoto.hashCode()
        result = 31 * result + engineType.hashCode()
        result = 31 * result + pickerStyle
        result = 31 * result + supportRecordEffect.hashCode()
        result = 31 * result + supportRecordFilter.hashCode()
        result = 31 * result + supportRecordMusic.hashCode()
        result = 31 * result + supportRecordBeauty.hashCode()
        // A Long hash folds its high and low 32 bits together, so the default of 0 adds 0.
        result = 31 * result + recordMinTime.hashCode()
        result = 31 * result + recordMaxTime.hashCode()
        result = 31 * result + showCameraGuide.hashCode()
        result = 31 * result + needGenderConfirm.hashCode()
        result = 31 * result + supportRecordRadio.hashCode()
        // inputTabId.hashCode() is the Int itself. This gives the same step as adding facing
        // directly, and the default of -1 adds -1.
        result = 31 * result + inputTabId.hashCode()
        result = 31 * result + recordMode.hashCode()
        return result
    }
}
