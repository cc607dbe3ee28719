/*
 * Holds one shared credential provider and an object-storage client that is built lazily on first
 * use.
 */
package com.torveria.duapp.common.helper.apm

import com.alibaba.sdk.android.oss.OSSClient
import com.blankj.utilcode.util.Utils

object ApmOssClient {
    val credentialProvider = FederationTokenProvider()

    val ossClient by lazy {
        OSSClient(Utils.getApp(), "https://oss-cn-shanghai.aliyuncs.com/", credentialProvider)
    }
}
