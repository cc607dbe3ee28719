/*
 * Callback that BreadcrumbHub.record invokes for each breadcrumb after storing it.
 */
package app.breadcrumb;

import com.renralin.observability.api.breadcrumb.Breadcrumb;

import org.jetbrains.annotations.NotNull;

/**
 * 面包屑监听者入口
 */
public interface BreadcrumbListener {
    void onBreadcrumb(@NotNull Breadcrumb breadcrumb);
}
