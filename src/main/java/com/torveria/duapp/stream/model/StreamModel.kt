/*
 * Holds the editing state of one composition, and is Serializable so the whole model can be passed
 * along as one object. Each clip is kept as one entry in four lists at the same index: videoPath,
 * videoStart, videoEnd and videoRotate. Both add methods create any missing list lazily and then
 * append to all four, which keeps them the same length. setVideoStartEndTime swaps only the start
 * and end lists, so the caller must keep their lengths matching the paths.
 */
package com.torveria.duapp.stream.model

import android.media.MediaMetadataRetriever
import app.display.ScreenUtils
import java.io.IOException
import java.io.Serializable

class StreamModel : Serializable {

    var templateId = 0
    var templateName: String? = null

    var videoPath: MutableList<String>? = null
    var videoSource: String? = null
    var audioPath: String? = null
    var bandInfo: String? = null
    var stickerPath: String? = null


    var width = 0
    var height = 0
    var bgmIndex = -1
    var audioIndex = -1
    var filterIntensity = 0.4f
    var filterPath: String? = null
    var filterIndex = -1
    var isAddBgm = false
    var isHaveOriginAudio = true

    var videoStart: MutableList<Int>? = null
    var videoEnd: MutableList<Int>? = null
    var videoRotate: MutableList<Int> ? = null
    var musicPath: String? = null
    var scInt = 0//片头
    var scOut = 0//片尾
    var originVideoLocalPath: MutableList<String>? = null

    var pagPath:String?=null
    var pagAssets: ArrayList<AssetModel> = ArrayList()

    var loop = false

    //贴纸横向滚动位置缓存控制
    var stickersList: MutableList<StickerModel>? = null
    /**
     * Both sizes are converted from dp once, when the model is constructed.
     */
    var thumbnailWidth: Int = ScreenUtils.dpToPx(28)
    var thumbnailHeight : Int  = ScreenUtils.dpToPx(58)
    /**
     * Maps an Int key to a ThumbnailResult holding an index and a left offset.
     */
    var bitmapLefts: HashMap<Int, ThumbnailResult> = HashMap()

    //美颜列表
    var beautyParamList: MutableList<ComposerNode>? = null
    var extractThumbnail = true
    var isFormTemplate = false
    var isFromRecorder = false
    var templateListData: Serializable? = null

    /**
     * Appends a clip that starts at 0 with rotation 0. Its end is a fixed 3000 for image files, or
     * otherwise the media duration read from the file's metadata.
     */
    @Throws(IOException::class)
    fun addVideoPath(path: String) {
        if (videoPath == null)
            videoPath = ArrayList()
        if (videoStart == null)
            videoStart = ArrayList()
        if (videoEnd == null)
            videoEnd = ArrayList()
        if (videoRotate == null){
            videoRotate = ArrayList()
        }
        this.videoPath?.add(path)
        videoStart?.add(0)
        videoEnd?.add(

            if (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("jpeg") || path.endsWith("webp") || path.endsWith("heic"))
                3000//静态图片默认3s
            else
                MediaMetadataRetriever().run {
                    try {
                        // A video whose duration metadata is "12345" gets 12345 as its end.
                        Integer.parseInt(
                            path.run {
                                setDataSource(path)
                                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            }
                        )
                    } catch (e: Exception) {
                        // A missing duration key or a failing setDataSource ends up here, so the
                        // clip's end is stored as 0.
                        0
                    } finally {
                        // Runs on both the success path and the failure path, so the retriever is
                        // always released.
                        release()
                    }
                }
        )
        videoRotate?.add(0)
    }



    /**
     * Stores the given trim range and rotation exactly as passed, without checking that startTime
     * is less than endTime.
     */
    fun addVideoPathAndTime(
        path: String, startTime: Int, endTime: Int, rotate : Int = 0
    ) {

        if (videoPath == null)
            videoPath = ArrayList()
        if (videoStart == null)
            videoStart = ArrayList()
        if (videoEnd == null)
            videoEnd = ArrayList()
        if (videoRotate == null) {
            videoRotate = ArrayList()
        }
        videoPath?.add(path)
        videoStart?.add(startTime)
        videoEnd?.add(endTime)
        videoRotate?.add(rotate)
    }



    /**
     * Replaces both lists by reference and leaves videoPath and videoRotate untouched. If null is
     * passed, the next add call creates a new empty list.
     */
    fun setVideoStartEndTime(startTimeArray: MutableList<Int>?, endTimeArray: MutableList<Int>?) {
        videoStart = startTimeArray
        videoEnd = endTimeArray
    }
}
