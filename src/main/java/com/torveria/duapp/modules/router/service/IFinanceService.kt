package com.torveria.duapp.modules.router.service

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider interface of the finance module: the intents of its pages (bank card pages by
 * path, the face verification page) and its half-screen browser dialog, shown at once.
 */
interface IFinanceService : IProvider {

    fun createFinanceIntent(
        activity: Activity,
        path: String?,
        cardId: String?,
        channelCode: String?,
        tradeDepositId: String?,
        cardSignId: String?,
    ): Intent

    fun createFaceVerifyIntent(
        activity: Activity,
        ocrId: String?,
        trueName: String?,
        certNo: String?,
        sceneType: String?,
        riskSceneType: String?,
    ): Intent

    fun showBrowserDialog(
        fm: FragmentManager?,
        title: String?,
        h5Url: String?,
        dialogHeight: Int,
        showArrow: Boolean
    ): AppCompatDialogFragment
}
