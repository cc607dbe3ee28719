/*
 * Maps two /order paths onto an AppCompatActivity subclass that overrides nothing and sets no
 * content itself.
 */
package com.torveria.duapp.modules.mall_seller

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(
    extPath = [
        "/order/SellerNoticeListPage",
        "/order/askPrice/list",
    ]
)
class OrderBridgeActivity : AppCompatActivity()
