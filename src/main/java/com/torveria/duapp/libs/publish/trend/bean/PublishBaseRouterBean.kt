/*
 * Mutable holder of publishing parameters such as tag, circle, template, media, link and text
 * fields, with every property open so subclasses can override it.
 */
package com.torveria.duapp.libs.publish.trend.bean

/**
 * Every parameter has a default, so callers set only what they need. Most ids default to null, and
 * tabId, picTemplateId, filterId and h5TemplateId default to -1. orderId is an empty string rather
 * than null, so null checks treat it differently. pageStartEnterTime and sessionId each take the
 * current time in milliseconds, evaluated separately when the instance is built. As a result, each
 * instance gets its own session id unless one is passed. maxImageCount defaults to 9.
 */
open class PublishBaseRouterBean(
    open var clickSource: Int = -1,// 点击来源
    open var pageStartEnterTime: Long = System.currentTimeMillis(), // 进入页面的时间
    open var tagId: String? = null,//  标签id
    open var tagName: String? = null, // 标签名
    open var circleId: String? = null, // 社区id
    open var circleName: String? = null, // 社区名称
    open var productStr: String? = null, // 带货商品数据
    open var trendUUid: String? = null,
    open var thirdOrderId: String? = null,
    open var missionId: String? = null,
    open var sameId: String? = null,
    open var sameType: Int = 0,
    open var orderId: String? = "",
    open var clockInId: String? = null,
    open var templateId: String? = null,// 模版ID
    open var tabId: Int = -1,
    open var musicId: String? = null,
    open var picTemplateId: Int = -1,
    open var taskNo: String? = null,
    open var subTaskNo: String? = null,
    open var sessionId: Long = System.currentTimeMillis(), // 发布笔记的session id
    open var canvasFormat: Int = 0,
    open var filterId: Int = -1, // 滤镜id
    open var stickerList: String? = null,
    open var isSameShot: Boolean = false,
    open var h5TemplateId: Int = -1, //  h5模版id
    open var h5Url: String? = null,
    open var isAurora: Int = 0,
    open var albumType: Int = -1,
    open var albumSubType: Int = -1,
    open var albumTitle: String? = null,
    open var maxImageCount: Int = 9,
    open var imageArray: String? = null, // 选择好的图片
    open var videoUrl: String? = null, //  视频 url
    open var content: String? = null,
    open var title: String? = null,
    open var topicList: String? = null,
    open var disableImageEdit: Int = 0,
    open var disableImageDiscern: Int = 0,
    open var galleryTip: String? = null, // 相册引导语
    open var extraData: String? = null,
    open var simplifyPublish: Int = 0,
    open var linkText: String? = null,
    open var linkId: String? = null,
    open var linkType: Int = 0,
    open var linkList: String? = null,
    open var contentId: String? = null,
    open var titlePlaceholder: String? = null,
    open var contentPlaceholder: String? = null,
)
