/*
 * Defines the title bar of a bottom dialog: the view it exposes, its title and subtitle text,
 * whether its divider shows, and the no-argument callbacks run when close, complete or the
 * subtitle is clicked.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 弹窗的标题栏
 */
public interface AsBottomView {

    @NotNull
    View asView();

    void setTitleText(@Nullable CharSequence text);

    void setSubTitleText(@Nullable CharSequence text);

    void setTitleBarDividerLine(boolean visible);

    void setOnCloseClick(@NotNull Function0<Unit> listener);

    void setOnCompleteClick(@NotNull Function0<Unit> listener);

    void setOnSubTitleClick(@NotNull Function0<Unit> listener);
}
