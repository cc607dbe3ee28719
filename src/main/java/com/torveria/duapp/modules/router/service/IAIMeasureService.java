package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * AI测量对外提供的能力
 */
public interface IAIMeasureService extends IProvider {

}
