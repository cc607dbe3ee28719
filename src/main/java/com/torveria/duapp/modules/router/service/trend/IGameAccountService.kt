/*
 * Marker service interface, looked up through the ARouter provider mechanism.
 */
package com.torveria.duapp.modules.router.service.trend

import com.alibaba.android.arouter.facade.template.IProvider

interface IGameAccountService : IProvider
