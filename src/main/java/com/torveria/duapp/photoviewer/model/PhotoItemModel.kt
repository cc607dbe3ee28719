/*
 * Describes one image in the viewer as a Parcelable: the source view's size and position, the
 * target size and position, the real size, the URLs and the animation and display flags. The
 * target size, target location, real size and the two animation flags are var and can be changed
 * after creation; all other fields are fixed. A separate scratch object is created on the first
 * read of tempBean and then reused. Because it is a private body property, Parcelize does not
 * write it, so an item that has been through a Parcel starts with a fresh one.
 */
package com.torveria.duapp.photoviewer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 图片显示过程中，需要的图片信息数据
 */
@Parcelize
class PhotoItemModel(
    val inImgSize: Size = Size(0, 0), //view图片的大小
    var outImgSize: Size = Size(0, 0),   //目标图片的大小
    val inLocation: Point = Point(0, 0),    //view开始位置(无需更改）
    var outLocation: Point = Point(0, 0),   //目标图片的显示位置（可更改）
    val bigImgUrl: String = "",
    var isShowInAnim: Boolean = false,  //退出动画进行时是否显示回原view的animation
    var isShowOutAnim: Boolean = true,  //入场动画进行时是否隐藏原view
    val position: Int = 0,              //item位置
    val scaleType: Int = 0,             //图片的scaleType
    val previewImgUrl: String = "",     //预览图
    var imgRealSize: Point = Point(0, 0),//目标图片的真实大小（可更改）
    val dynamicFilterUrl: String = "",  //动态滤镜
    val staticFilterUrl: String = "",   //静态滤镜
    val tagsContainerFullScreen: Boolean = false,
    val sourceName: String = "",
    val disallowResetOutLocation: Boolean = false,
    val customData: Parcelable? = null,
    val pageType: Int = 1,              //页面类型
    val outOffsetY: Int = 0,            //退出动画的起点偏移量
    val isMuted: Boolean = false,       //是否静音
    val isAigc: Boolean = false,        //是否生成
) : Parcelable {
    //不参与序列化的临时数据，按需创建
    private var photoItemTempBean: PhotoItemTempBean? = null

    /**
     * An empty companion, which lets extension functions be declared on PhotoItemModel's
     * companion.
     */
    companion object

    val tempBean: PhotoItemTempBean
        get() {
            if (photoItemTempBean == null) {
                photoItemTempBean = PhotoItemTempBean()
            }
            return photoItemTempBean!!
        }
}
