/*
 * Registers three /product paths on an activity that extends AppCompatActivity directly, not
 * MallRNBridgeActivity, and declares no members.
 */
package com.torveria.duapp.modules.mall_seller

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(
    extPath = [
        "/product/MerchantProtocolListActivity",
        "/product/AddProductV2",
        "/product/AddProductPage",
    ]
)
class MerchantProductBridgeActivity : AppCompatActivity()
