package com.torveria.duapp.common.helper.apm

import com.alibaba.sdk.android.oss.OSSClient
import com.blankj.utilcode.util.p_2

object ApmOssClient {
    val credentialProvider = FederationTokenProvider()

    /**
     * Built on first access rather than when the object initializes.
     */
    val ossClient by lazy {
        OSSClient(p_2.a(), "https://oss-cn-shanghai.aliyuncs.com/", credentialProvider)
    }
}
