package com.torveria.duapp.modules.du_mall_common.router

/** The name under which the deposit and bid pages call MallRouteNavigator's page openers. */
typealias DepositNavigator = MallRouteNavigator
