/*
 * Private singleton function object that creates a new CountDownManager each time it is invoked.
 */
package com.torveria.duapp.common.evnelor

import com.torveria.duapp.modules.share.CountDownManager

private object CountDownManagerFactory : () -> CountDownManager {
    override fun invoke(): CountDownManager {
        return CountDownManager()
    }
}
