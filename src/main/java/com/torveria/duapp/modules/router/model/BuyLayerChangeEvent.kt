/*
 * Carries one IWebService.BuyLayerActionType; as a data class, equality compares that type.
 */
package com.torveria.duapp.modules.router.model

import com.torveria.duapp.modules.router.service.IWebService

data class BuyLayerChangeEvent(val type: IWebService.BuyLayerActionType)
