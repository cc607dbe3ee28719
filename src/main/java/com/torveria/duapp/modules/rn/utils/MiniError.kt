/*
 * Enumerates mini-program failure kinds, each pairing a Chinese text description with a numeric
 * code; the codes are not in declaration order but no two entries share one.
 */
package com.torveria.duapp.modules.rn.utils

enum class MiniError(val desc: String, val code: Int) {
    // SDK版本不支持
    NotSupport("SDK版本不支持", 3),
    // 下载失败
    LoadFail("下载失败", 5),
    // 网络连接
    MiniErrorNet("网络错误", 1),
    // 响应miniId不存在
    MiniNotFound("配置文件未找到miniId", 4),
    // 解压失败
    UnZipFail("解压失败", 6),
    // 校验失败
    ValidateFail("校验失败", 12),
    // 本地配置错误
    IllegalLocalBundle("本地配置错误", 200),
    // 参数错误
    IllegalArgument("参数错误", 201),
    // miniLoadInterceptor返回失败
    InterceptError("miniLoadInterceptor返回失败", 202),
    // 未知错误
    Unknown("未知错误", 17),

    DownloadConfigInitError("更新所有小程序初始化赋值异常", 18),

    DuminiBaseVersionNotSupport("base包对应版本不一致", 19),

    /**
     * These two codes and updateError continue the sequence after 19, while the argument and
     * intercept errors sit apart at 200 to 202.
     */
    ReleaseIDLargeLocal("本地小程序releaseid大于远端", 20),
    ReleaseIDNotFound("远端releaseid不存在", 21),
    updateError("更新失败", 22)
}
