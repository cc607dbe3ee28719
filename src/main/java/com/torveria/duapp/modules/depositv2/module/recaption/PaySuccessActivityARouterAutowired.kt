/*
 * Copies the "fsNo" and "type" intent extras into a PaySuccessActivity, and keeps each field's
 * current value when its extra is missing.
 */
package com.torveria.duapp.modules.depositv2.module.recaption

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" class-name suffix
class `PaySuccessActivity$$ARouter$$Autowired` : ISyringe {
            private var serializationService: SerializationService? = null
            override fun inject(target: Any) {
                serializationService =
                    ARouter.getInstance().navigation(SerializationService::class.java)
                // The cast throws ClassCastException if inject receives any other object.
                val substitute = target as PaySuccessActivity
                // With no extras bundle, the safe call yields null and the elvis keeps fsNo; with
                // a bundle but no key, getString returns the passed default.
                substitute.fsNo =
                    substitute.intent.extras?.getString("fsNo", substitute.fsNo)
                        ?: substitute.fsNo
                // Falls back to the current type, which is -1 unless something set it earlier.
                substitute.type =
                    substitute.intent.getIntExtra("type", substitute.type)
            }
        }
