/*
 * Shows a withdrawal error in a DuCommonDialog whose title and main-button text come from
 * ExtractErrorInfo, whose body is a LinearLayout handed to ExtractErrorContentLambda, and whose
 * main button calls the caller's listener.
 */
package com.torveria.duapp.modules.du_mall_account.util;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.dialog.DuCommonDialog;
import com.torveria.duapp.modules.du_mall_account.model.ExtractErrorInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 提现异常弹窗工具类。
 * <p>
 * 使用 DuCommonDialog + 自定义布局展示提现异常信息，
 * title 使用 controlHead，ensureButtonName 作为主按钮文案。
 */
public final class ExtractErrorDialogHelper {

    /**
     * 构建并显示提现异常弹窗。
     *
     * @param activity            宿主 Activity，用于构建视图上下文与展示弹窗
     * @param exceptionInfo       提现异常信息
     * @param errorDialogCallback 主按钮点击回调
     */
    public static void showExtractErrorDialog(
        @NotNull AppCompatActivity activity,
        @NotNull ExtractErrorInfo exceptionInfo,
        @Nullable DuCommonDialog.DialogListener errorDialogCallback
    ) {
        DuCommonDialog.Builder builder = new DuCommonDialog.Builder();
        String controlHead = exceptionInfo.getControlHead();
        // A null title or button text becomes an empty string, so the builder never receives null
        // for either.
        builder.title = controlHead == null ? "" : controlHead;
        String ensureButtonName = exceptionInfo.getEnsureButtonName();
        builder.setCompleteStr(ensureButtonName != null ? ensureButtonName : "");
        // The listener is passed as given and may be null.
        builder.setCompleteListener(errorDialogCallback);
        // The body spans the dialog width and wraps its height; it is filled before being set as
        // the custom view, so the dialog is built and shown with the finished layout.
        LinearLayout content = new LinearLayout(activity);
        content.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        new ExtractErrorContentLambda(exceptionInfo).invoke(content);
        builder.setCustomView(content);
        builder.build().showInActivity(activity);
    }
}
