package com.torveria.duapp.modules.rn.modules.bridge

/**
 * 原生api 打开小程序返回
 */
enum class MiniOpenResult {
    Success,        //打开成功
    UnInstall,     //未安装
    OpenFail,       //打开失败
    NoPermission     //无权限
}
