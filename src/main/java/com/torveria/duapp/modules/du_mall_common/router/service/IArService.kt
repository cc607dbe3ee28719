/*
 * ARouter provider interface adding no methods beyond IProvider.
 */
package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IArService: IProvider {

}
