/*
 * Attaches the single /mall_seller/periodQueryPage route to a bare AppCompatActivity subclass with
 * no overrides.
 */
package com.torveria.duapp.modules.mall_seller

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(
    extPath = [
        "/mall_seller/periodQueryPage"
    ]
)
class SellerBridgeActivity :AppCompatActivity()
