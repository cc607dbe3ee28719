package com.torveria.duapp.modules.du_mall_account.service

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.du_mall_account.upload.ui.UploadIdCardFragment
import com.torveria.duapp.modules.router.service.IUserService

/**
 * The id-card upload page that the merchant's, the payment account's and the order's real-name
 * screens embed through ServiceLocator.getService(IUserService::class.java): a new page for each.
 */
@Route(path = "/account/userService")
class UserServiceImpl : IUserService {
    override fun init(context: Context?) {
    }

    override fun getIdCardFragment(): UploadIdCardFragment = newPage()

    override fun getIdCardUploadFragment(): UploadIdCardFragment = newPage()

    // callers put their settings (compatScreenIsSidePanelStyle) into the arguments before adding it
    private fun newPage() = UploadIdCardFragment().apply { arguments = Bundle() }
}
