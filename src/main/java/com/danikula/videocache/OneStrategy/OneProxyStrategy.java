/*
 * A CacheStrategy for the one-file-per-video cache. Its createHttpProxyCache builds nothing and
 * returns null, whatever source, config, dialog listener or url it receives.
 */
package com.danikula.videocache.OneStrategy;

import com.danikula.videocache.CacheStrategy;
import com.danikula.videocache.Config;
import com.danikula.videocache.ProxyCache;
import com.danikula.videocache.ProxyCacheException;
import com.danikula.videocache.interfacers.Source;

import app.dialog.AgreementDialogListener;

public class OneProxyStrategy extends CacheStrategy {
    @Override
    public ProxyCache createHttpProxyCache(Source source, Config config, AgreementDialogListener agreementDialogListener, String url) throws ProxyCacheException {
        return null;
    }
}
