package com.torveria.duapp.modules.du_mall_common.net

/**
 * A load goes from START to either SUCCESS or ERROR.
 */
enum class Status {
    //1、正在加载
    START,

    //2、加载成功
    SUCCESS,

    //3、加载错误
    ERROR}
