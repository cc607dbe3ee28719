package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The video player module's provider (route /player/service, libs PlayerServiceImpl): its init
 * sets the player module up.
 */
public interface IPlayerService extends IProvider {
}
