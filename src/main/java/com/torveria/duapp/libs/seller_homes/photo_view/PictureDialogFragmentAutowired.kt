/*
 * Copies the four routing arguments "pic", "index", "isCanScale" and "addToCustomEmoji" from the
 * fragment's arguments into its matching fields.
 */
package com.torveria.duapp.libs.seller_homes.photo_view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PictureDialogFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as PictureDialogFragment
        // Fields
        substitute.picture = substitute.arguments?.getString("pic")!!
        substitute.pageIndex = substitute.arguments?.getInt("index")!!
        substitute.canScale = substitute.arguments?.getBoolean("isCanScale")!!
        substitute.addToCustomEmoji = substitute.arguments?.getBoolean("addToCustomEmoji")!!
    }
}
