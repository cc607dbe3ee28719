/*
 * Face authentication mode strings that choose either the H5 flow or the Tencent Cloud SDK flow.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class FaceAuthType(val type: String, val desc: String) {
    FACE_TYPE_H5("h5", "人脸认证-h5流程"),
    FACE_TYPE_SDK("sdk", "人脸认证-腾讯云sdk")
}
