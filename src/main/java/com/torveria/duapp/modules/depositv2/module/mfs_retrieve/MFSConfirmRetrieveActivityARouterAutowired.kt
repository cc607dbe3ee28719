/*
 * Copies intent extras into MFSConfirmRetrieveActivity when ARouter injects it. uniqueCode takes
 * the "uniqueCode" string extra and keeps its current value when there are no extras or the key is
 * absent.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MFSConfirmRetrieveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        // Throws ClassCastException if given any other object.
        val mTarget = `object` as MFSConfirmRetrieveActivity
        var mApplyNoList = mTarget.intent.getSerializableExtra("applyNoList") as ArrayList<*>?
        mTarget.uniqueCode = if (mTarget.intent.extras == null) mTarget.uniqueCode else mTarget.intent.extras!!.getString("uniqueCode", mTarget.uniqueCode)
    }
}
