/*
 * Subclasses the Honor SDK message service and overrides none of its callbacks.
 */
package com.torveria.duapp.libs.dupush.platform.honor

import com.hihonor.push.sdk.HonorMessageService

class HonorPushService : HonorMessageService()
