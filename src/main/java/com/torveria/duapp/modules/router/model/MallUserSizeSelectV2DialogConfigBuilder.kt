/*
 * Collects the dialog settings through setters and turns them into a
 * MallUserSizeSelectV2DialogConfig. groupIds is fixed at construction, and every other field keeps
 * its initial value until its setter is called. build can be called more than once and reads the
 * current fields each time.
 */
package com.torveria.duapp.modules.router.model

import agreement.AgreementDialogListener

class MallUserSizeSelectV2DialogConfigBuilder
constructor(
    private val groupIds: ArrayList<String>
) {

    /**
     * 选中的尺码
     */
    private var size: ArrayList<String>? = null

    /**
     * 标题
     */
    private var title: String? = null

    // Unlike title and submitTxt, subTitle starts as an empty string, so an unset subtitle reaches
    // the config as "" rather than null.
    private var subTitle: String? = ""

    /**
     * 提交按钮文案
     */
    private var submitTxt: String? = null

    /**
     * view高度
     */
    private var height = 0

    /**
     * 是否展示选项框
     */
    private var isPublicDisplayShow = false

    private var callback: AgreementDialogListener? = null

    fun setCallback(data: AgreementDialogListener?) {}

    fun setHeight(data: Int) {
        height = data
    }

    fun setIsPublicDisplayShow(data: Boolean) {
        isPublicDisplayShow = data
    }

    fun setSize(data: ArrayList<String>?) {
        size = data
    }

    fun setSubTitle(data: String?) {
        subTitle = data
    }

    fun setSubmitTxt(data: String?) {
        submitTxt = data
    }

    fun setTitle(data: String?) {
        title = data
    }

    // Arguments follow the config's constructor order. Each call creates a new config that shares
    // these same groupIds and size list objects.
    fun build(): MallUserSizeSelectV2DialogConfig =
        MallUserSizeSelectV2DialogConfig(groupIds, size, title, submitTxt, height, subTitle, isPublicDisplayShow, callback)

}
