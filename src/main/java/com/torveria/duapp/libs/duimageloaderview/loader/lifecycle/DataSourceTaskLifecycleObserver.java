package com.torveria.duapp.libs.duimageloaderview.loader.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.datasource.DataSource;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Ties a preload's data sources to the page that asked for them: when the page is destroyed the
 * sources still running are closed, so their images are not fetched for a page that is gone.
 */
public final class DataSourceTaskLifecycleObserver implements DefaultLifecycleObserver {
    public final DuRequestOptions options;
    public final List<DataSource<?>> dataSources = new CopyOnWriteArrayList<>();

    public DataSourceTaskLifecycleObserver(DuRequestOptions options) {
        this.options = options;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        for (DataSource<?> dataSource : dataSources) {
            dataSource.close();
        }
        dataSources.clear();
        owner.getLifecycle().removeObserver(this);
    }
}
