package com.torveria.duapp.modules.financialstagesdk.helper.bm

/**
 * Steps of the face authentication flow. Keys starting with "interface_" name server calls. The
 * last entries record error and H5 outcomes rather than ordered steps.
 */
enum class FaceAuthStep(
    /*步骤名称*/
    val step: String,
    /*步骤描述*/
    val desc: String
) {
    /*点击开始刷脸按钮*/
    STEP_CLICK_START("click_start", "点击开始刷脸按钮"),

    /*勾选协议*/
    STEP_AGREE_AGREEMENT("agree_agreement", "勾选协议"),

    /*权限申请成功*/
    STEP_PERMISSION("permission", "权限申请成功"),

    /*刷脸初始化接口*/
    STEP_INITIALIZE_LIVING("interface_initializeLiving", "刷脸初始化接口"),

    /*so 下载，加载*/
    STEP_SO("so_download", "so 下载，加载"),

    /*模型文件（zip）下载*/
    STEP_RES("res_download", "模型文件（zip）下载"),

    /*unZip*/
    STEP_UN_ZIP("unZip_res", "unZip"),

    /*刷脸 sdk 初始化*/
    STEP_INIT_SDK("initSdk", "刷脸 sdk 初始化"),

    /*拉起刷脸 sdk*/
    STEP_START_VERIFY_SDK("startVerifySdk", "拉起刷脸 sdk"),

    /*刷脸上报接口*/
    STEP_REPORT_LIVING("interface_reportLiving", "刷脸上报接口"),

    /*接口刷脸数据下发失败*/
    STEP_INIT_SDK_ERROR("initSdkError", "接口刷脸数据下发失败"),

    /*接口请求失败*/
    STEP_INIT_NET_ERROR("netError", "接口请求失败"),

    /*h5页面加载成功*/
    STEP_INIT_H5_LOAD_FINISH("h5_load_finish", "h5页面加载成功"),

    /*h5返回 code*/
    STEP_H5_FACE_RESULT("h5_face_result_code", "h5页面认证code")
}
