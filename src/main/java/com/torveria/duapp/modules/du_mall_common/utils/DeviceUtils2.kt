package com.torveria.duapp.modules.du_mall_common.utils

/** The name under which part of the mall code calls the screen-size helpers of MallScreenGridUtils. */
typealias DeviceUtils2 = MallScreenGridUtils
