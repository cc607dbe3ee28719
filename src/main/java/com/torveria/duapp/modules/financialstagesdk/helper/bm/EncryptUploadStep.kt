/*
 * Step codes, each paired with a Chinese description, for an encrypted file upload: compress,
 * fetch a security token, salt-encrypt the file, upload with the Aliyun OSS SDK, then call
 * updateKey.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.bm

enum class EncryptUploadStep(
    /*步骤名称*/
    val step: String,
    /*步骤描述*/
    val desc: String
) {
    /*压缩*/
    ENCRYPT_UPLOAD_STEP_COMPRESS("compress", "压缩"),
    /*getSecurityToken接口*/
    ENCRYPT_UPLOAD_STEP_GET_SECURITY_TOKEN(
        "interface_getSecurityToken", "getSecurityToken接口"
    ),
    /*加盐*/
    ENCRYPT_UPLOAD_STEP_ENCRYPT_FILE_BY_SLAT("encrypt_file_by_slat", "加盐"),
    /*阿里云 oss sdk上传文件*/
    ENCRYPT_UPLOAD_STEP_UPLOAD_BY_ALI_SDK(
        "upload_by_ali_sdk", "阿里云 oss sdk上传文件"
    ),
    /*updateKey接口*/
    ENCRYPT_UPLOAD_STEP_INTERFACE_UPDATE_KEY(
        "interface_updateKey", "updateKey接口"
    )
}
