package com.torveria.duapp.libs.common_search.utils

/**
 * What a member (VIP) recharge order would be created from; SearchFacade's VIP order calls take it
 * but refuse member recharge, so no field of it is read.
 */
class VipRechargeParams
