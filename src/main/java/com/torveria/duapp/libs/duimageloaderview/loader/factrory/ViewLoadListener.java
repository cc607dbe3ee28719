package com.torveria.duapp.libs.duimageloaderview.loader.factrory;

import com.facebook.common.logging.FLog;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * 负责记录图片加载状态，并非真正负责任何的图片加载任务
 */
public final class ViewLoadListener implements LoadListener {
    public final DuImageLoaderView view;

    public ViewLoadListener(DuImageLoaderView view) {
        this.view = view;
    }

    @Override
    public final void onStart(String url) {
        //在onSuccess()方法前被调用
        LoadListener listener = this.view.getOptions().loadListener;
        if (listener != null) {
            listener.onStart(url);
        }
        // The count and the URL are recorded before notifyLoad, so a woken loader sees this start.
        int count = LoadFactory.loadCount.incrementAndGet();
        LoadFactory.urlList.add(url);
        FLog.d("LoadFactory", new StringBuilder("Thread  ").append(Thread.currentThread().getId()).append("  currentLoadCount onStart>>>").append(count).append(" result >>>").append(url).toString());
        LoadFactory.LoadNotifier.notifyLoad();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The callback value must be a String URL.
        String url = (String) obj;
        LoadListener listener = this.view.getOptions().loadListener;
        if (listener != null) {
            listener.onSuccess(url);
        }
        // Only a tracked URL decrements the count. Repeat callbacks for one URL, for example from
        // several views, leave the count and the list alone.
        if (LoadFactory.urlList.contains(url)) {
            int count = LoadFactory.loadCount.decrementAndGet();
            LoadFactory.urlList.remove(url);
            LoadFactory.LoadNotifier.notifyLoad();
            FLog.d("LoadFactory", new StringBuilder("Thread  ").append(Thread.currentThread().getId()).append(" currentLoadCount onSuccess>>>").append(count).append(" result >>>").append(url).toString());
        } else {
            //这里什么也不做事，就拿有多个view加载同一个url来说，这里会多次回调，加载会走一次，因为fresco内置的有一致性策略
            FLog.d("LoadFactory", "find multi onSuccess result>>> " + url);
        }
    }

    @Override
    public final void onFailure(String url) {
        LoadListener listener = this.view.getOptions().loadListener;
        if (listener != null) {
            listener.onFailure(url);
        }
        // Same rule as onSuccess: untracked URLs do not touch loadCount.
        if (LoadFactory.urlList.contains(url)) {
            int count = LoadFactory.loadCount.decrementAndGet();
            LoadFactory.urlList.remove(url);
            LoadFactory.LoadNotifier.notifyLoad();
            FLog.d("LoadFactory", new StringBuilder("Thread  ").append(Thread.currentThread().getId()).append("  currentLoadCount onFailed>>>").append(count).append(" result >>>").append(url).toString());
        } else {
            //这里什么也不做事，就拿有多个view加载同一个url来说，这里会多次回调，加载会走一次，因为fresco内置的有一致性策略
            FLog.d("LoadFactory", "find multi onFailed  result" + url);
        }
    }
}
