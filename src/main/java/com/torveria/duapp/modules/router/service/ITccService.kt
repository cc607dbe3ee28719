/*
 * Declares an empty ARouter provider interface with no members of its own.
 */
package com.torveria.duapp.modules.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ITccService : IProvider {

}
