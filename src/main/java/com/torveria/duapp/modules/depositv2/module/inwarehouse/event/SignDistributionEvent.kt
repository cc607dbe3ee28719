package com.torveria.duapp.modules.depositv2.module.inwarehouse.event

/**
 * Posted on the event bus once the distribution service protocol is signed.
 */
class SignDistributionEvent
