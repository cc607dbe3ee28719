package com.torveria.duapp.modules.router.service.seller

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.torveria.duapp.modules.router.model.SellerValidTakePhotoModel

/**
 * Unlike the deposit pages, source here is non-null, and the photo page accepts any Activity, not
 * only AppCompatActivity.
 */
interface ISellerService : IProvider {
    /**
     * 打开卖家服务中心
     * @param activity 当前Activity
     */
    fun openSellerPage(activity: AppCompatActivity,source:String)

    /**
     * 跳整改拍照界面
     *
     * @param activity
     * @param detailId 整改详情id
     * @param takePhotoModel 跳转模型
     */
    fun startSellerValidTakePhoto(activity: Activity, detailId: Long, takePhotoModel: SellerValidTakePhotoModel);
}
