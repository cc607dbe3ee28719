/*
 * Runnable that shows a StackTraceDialog listing JS stack frames, titled JSFatalError or
 * JSSoftError according to the isFatal flag.
 */
package com.torveria.duapp.modules.rn.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.devsupport.interfaces.StackFrame;
import com.torveria.duapp.modules.rn.widgets.StackTraceDialog;

/**
 * 输出错误dialog的runnable
 */
public final class FatalErrorDialogRunnable implements Runnable {

    public final boolean isFatal;

    public final Activity activity;

    public final StackFrame[] stackFrames;

    public FatalErrorDialogRunnable(
            boolean isFatal, FragmentActivity activity, StackFrame[] stackFrames) {
        this.isFatal = isFatal;
        this.activity = activity;
        this.stackFrames = stackFrames;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        StackFrame[] stackFrames = this.stackFrames;
        boolean isFatal = this.isFatal;
        // Any Throwable while building or showing the dialog is swallowed, so showing an error
        // never throws into the caller.
        try {
            String title = isFatal ? "JSFatalError" : "JSSoftError";
            // The cast always holds because the constructor accepts only a FragmentActivity.
            StackTraceDialog dialog = new StackTraceDialog((FragmentActivity) activity);
            StackTraceDialog.StackTraceAdapter adapter = new StackTraceDialog.StackTraceAdapter(title, stackFrames);
            dialog.stackList.setAdapter(adapter);
            dialog.show();
        } catch (Throwable th) {
            // 弹窗失败时忽略
        }
    }
}
