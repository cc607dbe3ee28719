/*
 * Copies the five route extras from the activity's intent into its @Autowired fields. Each read
 * passes the field's current value as the default, so a missing extra keeps the initializer value
 * (25, 16, 0 or null). The two string fields also keep their value when the extras bundle itself
 * is absent.
 */
package com.torveria.duapp.modules.mall_seller.merchant.photo.crop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SellerImageCropActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SellerImageCropActivity
        substitute.imagePath = substitute.intent.extras?.getString("extra_image_path", substitute.imagePath) ?: substitute.imagePath
        substitute.aspectX = substitute.intent.getIntExtra("extra_aspect_x", substitute.aspectX)
        substitute.aspectY = substitute.intent.getIntExtra("extra_aspect_y", substitute.aspectY)
        substitute.cropHint = substitute.intent.extras?.getString("extra_crop_hint", substitute.cropHint) ?: substitute.cropHint
        substitute.limitSizeKb = substitute.intent.getIntExtra("extra_limit_size_kb", substitute.limitSizeKb)
    }
}
