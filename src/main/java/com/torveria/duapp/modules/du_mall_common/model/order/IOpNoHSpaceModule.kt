package com.torveria.duapp.modules.du_mall_common.model.order

/** Marks a list module that is laid out without the horizontal spacing of the other modules. */
interface IOpNoHSpaceModule
