/*
 * Builds and shows a DialogFragment whose settings live in a CommonDialogController: either a
 * caller layout, or a built-in layout with title, message and up to two buttons. Builder collects
 * settings into Params. show(tag) copies them into a new dialog's controller, removes any fragment
 * under the same tag and adds the dialog with state loss allowed, moving to the main thread if
 * needed. Lifecycle overrides go through CommonDialog$_boostWeave, which calls back into
 * handleViewCreated and handleResume. The overridden getters answer from controller fields, and
 * context is held only from attach until detach or dismiss.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.display.ScreenUtils;
import app.log2.AppLogger;
import com.melnetec.seller.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class CommonDialog extends CommonBaseDialog implements CommonDialog2 {
    /**
     * Set in either onAttach overload and cleared in onDetach and onDismiss, so getContext returns
     * null outside that window.
     */
    public Context context;
    /**
     * Holds every setting the getters and handleViewCreated read; it is created in the constructor
     * and set to null in onDestroy.
     */
    public CommonDialogController controller;
    public CommonDialog2.CommonDialogListener dismissListener;
    public CommonDialog2.OnViewCreatedListener viewCreatedListener;

    public CommonDialog() {
        // Created here so Builder.show can write settings into it before the fragment manager ever
        // calls onCreate.
        controller = new CommonDialogController(this);
    }


    public final static int DEFAULT_FLAG=0;

    @Override
    final public void onCreate(Bundle savedInstanceState) {
        // Final, so subclasses cannot bypass the timed path into the base onCreate.
        CommonDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    final public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return CommonDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@Nullable View view, Bundle savedInstanceState) {
        CommonDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    /**
     * Runs the base onViewCreated and then binds the default layout's title, content and buttons.
     */
    public static void handleViewCreated(CommonDialog dialog, View view, Bundle savedInstanceState) {
        // The base setup runs first so that binding below works on a fully prepared view.
        dialog.super$onViewCreated(view, savedInstanceState);
        CommonDialogController controller = dialog.controller;
        // Later lookups go through contentView, and getContentView returns it, so it must be
        // stored before binding.
        controller.contentView = view;
        // Only the built-in layout is filled here; a caller layout skips straight to the margin
        // step and the view-created listener.
        if (controller.layoutRes == R.layout.aidonclick_view_dialog) {
            //默认的两个按钮的弹窗
            CommonDialog2.CommonDialogButtonListener positiveListener = controller.positiveListener;
            CommonDialog2.CommonDialogButtonListener negativeListener = controller.negativeListener;
            String title = controller.title;
            String content = controller.content;
            boolean hasNegative = controller.hasNegative;
            String negativeText = controller.negativeText;
            boolean hasPositive = controller.hasPositive;
            String positiveText = controller.positiveText;
            if (view != null) {
                controller.negativeListener=negativeListener;
                controller.positiveListener=positiveListener;
                // Storing the buttons on the controller lets its clickListener compare the clicked
                // view against them to choose the positive or negative listener.
                controller.positiveButton = view.findViewById(R.id.tv_ok);
                controller.negativeButton = controller.contentView.findViewById(R.id.tv_cancel);
                View.OnClickListener clickListener=controller.clickListener;
                // Four cases: both buttons, positive only, negative only, or none, which hides the
                // whole bottom bar. Texts go through Html.fromHtml, so markup in them is rendered,
                // and an empty text falls back to a built-in label.
                if (hasPositive && hasNegative) {
                    //有两个按钮
                    if (controller.positiveButton != null) {
                        controller.positiveButton.setVisibility(View.VISIBLE);
                        controller.positiveButton.setText(Html.fromHtml(TextUtils.isEmpty(positiveText) ? "确定" : positiveText));
                        controller.positiveButton.setOnClickListener(clickListener);
                    }
                    if (controller.negativeButton != null) {
                        controller.negativeButton.setVisibility(View.VISIBLE);
                        controller.negativeButton.setText(Html.fromHtml(TextUtils.isEmpty(negativeText) ? "取消" : negativeText));
                        controller.negativeButton.setOnClickListener(clickListener);
                    }
                } else {
                    if (hasPositive) {
                        //一个确定按钮
                        if (controller.positiveButton != null) {
                            controller.positiveButton.setVisibility(View.VISIBLE);
                            controller.positiveButton.setText(Html.fromHtml(TextUtils.isEmpty(positiveText) ? "确定" : positiveText));
                            controller.positiveButton.setOnClickListener(clickListener);
                        }
                    } else {
                        if (hasNegative) {
                            //一个取消按钮
                            if (controller.negativeButton != null) {
                                controller.negativeButton.setVisibility(View.VISIBLE);
                                controller.negativeButton.setText(Html.fromHtml(TextUtils.isEmpty(negativeText) ? "取消" : negativeText));
                                controller.negativeButton.setOnClickListener(clickListener);
                            }
                        } else {
                            //没有按钮
                            LinearLayout bottomLayout = controller.contentView.findViewById(R.id.bottom_layout);
                            if (bottomLayout != null) {
                                bottomLayout.setVisibility(View.GONE);
                            }
                        }

                    }
                }
                LinearLayout layoutHavemsg = controller.contentView.findViewById(R.id.layout_havemsg);
                TextView tv_title = controller.contentView.findViewById(R.id.dialog_title);
                TextView tv_msg = controller.contentView.findViewById(R.id.dialog_content);
                // Points to this dialog through the controller's weak reference; its getContext is
                // non-null only while the fragment is attached.
                WeakReference<CommonDialog2> dialogReference = controller.dialogRef;
                if (tv_title != null) {
                    // An empty title hides the view, yet the fallback text is still set on it.
                    tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                    tv_title.setText(Html.fromHtml(TextUtils.isEmpty(title) ? "通知" : title));
                    if (!TextUtils.isEmpty(title)) {
                        // Title gravity is applied only while the dialog is attached, so a
                        // detached dialog keeps the layout's gravity.
                        if (dialogReference.get() != null && dialogReference.get().getContext() != null) {
                            tv_title.setGravity(controller.textGravity);
                        }
                    }
                }
                if (tv_msg != null) {
                    tv_msg.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
                    // A colour of 0 means none was set, so the layout's own colour stays.
                    if (controller.contentColor != 0) {
                        tv_msg.setTextColor(controller.contentColor);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        tv_msg.setMaxLines(controller.maxLines);
                        if (controller.contentMaxHeight > 0) {
                            // contentMaxHeight is in dp and is scaled by screen density; e.g. 100
                            // dp at density 3.0 gives 300 px.
                            tv_msg.setMaxHeight((int) (controller.contentMaxHeight * tv_msg.getResources().getDisplayMetrics().density));
                        }
                        tv_msg.setGravity(controller.textGravity);
                        tv_msg.setText(content);
                        // A pre-draw listener runs after the message is laid out and before it is
                        // drawn, so AgreementDialogListener gets the controller and title while
                        // measured line counts are available.
                        tv_msg.getViewTreeObserver().addOnPreDrawListener(
                                new AgreementDialogListener(controller, title));
                    }
                    // With a title, the message sits 8 dp below it while attached, or 16 raw px
                    // otherwise; without a title it moves up to 0.
                    if (!TextUtils.isEmpty(title)) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_msg.getLayoutParams();
                        if (dialogReference.get() != null && dialogReference.get().getContext() != null) {
                            layoutParams.topMargin = ScreenUtils.dpToPx(8.0F);
                        } else {
                            layoutParams.topMargin = 16;
                        }

                    } else {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_msg.getLayoutParams();
                        layoutParams.topMargin = 0;
                    }

                }
            }
        }
        // Runs after the defaults above, so explicit titleMarginTop and messageTopMargin values
        // override them; the -1 defaults are skipped by applyTopMargin.
        if (controller.layoutRes == R.layout.aidonclick_view_dialog && view != null) {
            applyTopMargin(view.findViewById(R.id.dialog_title), controller.titleMarginTop);
            applyTopMargin(view.findViewById(R.id.dialog_content), controller.messageTopMargin);
        }
        // The caller's binder from Builder.setContent runs last, after built-in binding, and only
        // when both it and the dialog's contentView are set.
        if (dialog.viewCreatedListener != null && dialog.contentView != null) {
            dialog.viewCreatedListener.onViewCreated(dialog, dialog.contentView);
        }

    }

    /** Sets a view's top margin in dp when one was asked for (dp >= 0). */
    private static void applyTopMargin(View target, int dp) {
        // The instanceof test avoids a ClassCastException for parents whose params carry no
        // margins; e.g. dp 12 becomes dpToPx(12), and setLayoutParams requests a new layout.
        if (target == null || dp < 0 || !(target.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dpToPx((float) dp);
        target.setLayoutParams(layoutParams);
    }

    public static void handleResume(CommonDialog dialog) {
        // Lets the timed resume wrapper in CommonDialog$_boostWeave reach Fragment.onResume
        // through the private bridge.
        dialog.super$onResume();
    }

    @Override
    public void onResume() {
        CommonDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        CommonDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public final int getLayoutRes() {
        return controller.layoutRes;
    }

    @Override
    public final int getDialogWidth() {
        return controller.dialogWidth;
    }

    @Override
    public final int getDialogHeight() {
        return controller.dialogHeight;
    }

    @Override
    public final boolean isCanceledOnTouchOutside() {
        return controller.cancelableOnTouchOutside;
    }

    @Override
    public final float getDimAmount() {
        return controller.dimAmount;
    }

    @Override
    public final int getGravity() {
        return controller.gravity;
    }

    @Override
    public final int getTopMargin() {
        return controller.topMargin;
    }

    @Override
    public final float getRadius() {
        return controller.radius;
    }

    @Override
    public final View getContentView() {
        return controller.contentView;
    }

    @Override
    public final int getWindowAnimations() {
        return controller.windowAnimations;
    }

    @Override
    public final boolean isCancelable() {
        return controller.cancelable;
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags the way show() would, then
     * adds the fragment with commitAllowingStateLoss so it can still appear after state is saved.
     * If reflection fails, it falls back to the normal show().
     */
    final public void showFragment(FragmentManager manager, String tag) {
        try {
            Field mDismiss = DialogFragment.class.getDeclaredField("mDismissed");
            mDismiss.setAccessible(true);
            mDismiss.set(this, false);
            Field mFieldShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mFieldShownByMe.setAccessible(true);
            mFieldShownByMe.set(this, true);
        } catch (Exception e) {
            this.show(manager, tag);
            return;

        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();

    }
    @Override
    public final void dismiss() {
        // A dialog that was never added has no fragment manager, so there is nothing to dismiss;
        // any failure while dismissing is logged instead of thrown.
        if (getFragmentManager() == null) {
            return;
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            AppLogger.wtf("base dialog fragment dismiss exception", e);
        }
    }

    @Override
    final public Context getContext() {
        return context;
    }

    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads store the context, because getContext is overridden to return
        // this field rather than the host's.
        this.context = context;
        AppLogger.tag("dialogTag").info("onAttach");
    }

    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        AppLogger.tag("dialogTag").info("onAttach");

    }

    @Override
    final public void onDetach() {
        super.onDetach();
        this.context = null;
        AppLogger.tag("dialogTag").info("onDetach");
    }

    @Override
    final public void onDestroy() {
        // The dismiss listener fires from onDestroy, before the controller is dropped and the base
        // teardown runs.
        if (this.dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (controller != null) {
            controller = null;
        }
        super.onDestroy();

    }

    @Override
    final public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing here as well as in onDetach makes getContext return null as soon as the dialog
        // window is dismissed.
        context = null;
        AppLogger.tag("dialogTag").info("onDismiss");
    }


    public final static class Builder {
        public final CommonDialogController.Params params;
        public CommonDialog2.CommonDialogListener dismissListener;
        public CommonDialog2.OnViewCreatedListener viewCreatedListener;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context can't be null");
            }
            // A FragmentActivity is required because its support fragment manager is taken below
            // and used by show.
            if (!(context instanceof FragmentActivity)) {
                throw new IllegalArgumentException("Context must be Activity");
            }
            params = new CommonDialogController.Params();
            // Builder defaults: dim 0.5, centred window, outside touch cancels, centred text, 2
            // message lines; cancelable stays false until setCancelable is called.
            params.dimAmount = 0.5f;
            params.gravity = Gravity.CENTER;
            params.cancelableOnTouchOutside = true;
            params.textGravity = Gravity.CENTER_HORIZONTAL;
            params.maxLines = 2;
            params.windowAnimations = R.style.crash_dialog;
            params.fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            params.context = context;
        }


        public final Builder setPositiveButton(String text, CommonDialog2.CommonDialogButtonListener listener) {
            params.positiveListener = listener;
            params.positiveText = text;
            // The button is shown even with null text, which falls back to the default label; a
            // null listener leaves clicks doing nothing beyond tracking.
            params.hasPositive = true;
            return this;
        }

        public final Builder setNegativeButton(String text, CommonDialog2.CommonDialogButtonListener listener) {
            params.negativeListener = listener;
            params.negativeText = text;
            params.hasNegative = true;
            return this;
        }

        public final Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public final Builder setMessage(String message) {
            params.content = message;
            return this;
        }

        /** Gravity of the built-in layout's title and message text. */
        public final Builder setMessageGravity(int gravity) {
            params.textGravity = gravity;
            return this;
        }

        /** Top margin of the built-in layout's title, in dp. */
        public final Builder setTitleMarginTop(int dp) {
            params.titleMarginTop = dp;
            return this;
        }

        /** Top margin of the built-in layout's message, in dp. */
        public final Builder setMessageTopMargin(int dp) {
            params.messageTopMargin = dp;
            return this;
        }

        public final Builder setLayoutRes(int layoutRes) {
            params.layoutRes = layoutRes;
            return this;
        }

        public final Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public final Builder setWidth(int width) {
            params.width = width;
            return this;
        }

        public final Builder setDimAmount(float dimAmount) {
            params.dimAmount = dimAmount;
            return this;
        }

        public final Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public final Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            params.cancelableOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Fills the dialog's own layout once it is inflated. */
        public final Builder setContent(CommonDialog2.ViewBinder binder) {
            // The method reference adapts the binder to the dialog's view-created listener; null
            // clears any earlier binder.
            viewCreatedListener = binder == null ? null : binder::bindView;
            return this;
        }

        public final Builder setContentItem(CommonDialog2.ViewBinder binder) {
            return setContent(binder);
        }

        /** Shows the dialog under the shared default tag. */
        public final CommonDialog show() {
            return show("dialogTag");
        }

        /**
         * 通过比例设置对话框宽度
         *
         * @param widthRatio 百分比
         */
        public final void setWidthRatio(float widthRatio) {
            // Returns void, so it cannot be chained; e.g. a 1080 px screen with ratio 0.9 gives
            // 972. The cast holds because the constructor accepts only a FragmentActivity.
            params.width = (int) (CommonBaseDialog.getScreenWidth((Activity) params.context) * widthRatio);
        }

        /**
         * 最后一步一定要显示对话框
         */
        final public CommonDialog show(String tag) {
            // With neither layoutRes nor contentView set, the built-in layout is used. Unless a
            // width was set, its width defaults to 75% of the screen (1080px gives 810).
            if (params.layoutRes <= 0 && params.contentView == null) {
                params.cancelable = params.cancelable;
                params.cancelableOnTouchOutside = params.cancelableOnTouchOutside;
                params.gravity = params.gravity;
                params.textGravity = params.textGravity;
                params.layoutRes = R.layout.aidonclick_view_dialog;
                params.dimAmount = params.dimAmount;
                //默认宽度选屏幕的75%
                if (params.width <= 0) {
                    params.width = (int) (CommonBaseDialog.getScreenWidth((Activity) params.context) * 0.75f);
                }
                // WRAP_CONTENT is negative, so the height > 0 check below leaves dialogHeight at
                // its default of 0.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            }
            // Each call builds a new dialog, so one Builder can show several in turn.
            final CommonDialog dialog = new CommonDialog();
            //将参数的配置写进Controller
            final CommonDialogController controller = dialog.controller;
            controller.dimAmount = params.dimAmount;
            controller.gravity = params.gravity;
            controller.cancelableOnTouchOutside = params.cancelableOnTouchOutside;
            controller.cancelable = params.cancelable;
            controller.windowAnimations = params.windowAnimations;
            controller.title = params.title;
            controller.content = params.content;
            controller.positiveText = params.positiveText;
            controller.negativeText = params.negativeText;
            controller.hasNegative = params.hasNegative;
            controller.hasPositive = params.hasPositive;
            controller.positiveListener = params.positiveListener;
            controller.negativeListener = params.negativeListener;
            controller.maxLines = params.maxLines;
            controller.contentMaxHeight = params.contentMaxHeight;
            // 0 means no colour was set, so the controller keeps its own value.
            if (params.contentColor != 0) {
                controller.contentColor = params.contentColor;
            }
            controller.textGravity = params.textGravity;
            controller.titleMarginTop = params.titleMarginTop;
            controller.messageTopMargin = params.messageTopMargin;
            controller.topMargin = params.topMargin;
            controller.radius = params.radius;
            // A positive layoutRes wins; otherwise the caller's contentView is used as the dialog
            // view.
            if (params.layoutRes > 0) {
                controller.layoutRes = params.layoutRes;
            } else {
                if (params.contentView == null) {
                    throw new IllegalArgumentException("Dialog View can't be null");
                }
                controller.contentView = params.contentView;
            }
            // Only positive sizes are copied; otherwise the controller keeps 0.
            if (params.width > 0) {
                controller.dialogWidth = params.width;
            }
            if (params.height > 0) {
                controller.dialogHeight = params.height;
            }
            dialog.viewCreatedListener = viewCreatedListener;
            dialog.dismissListener = this.dismissListener;
            dialog.useCustomDialog = true;//使用自定义对话框View
            if (params.context == null) {
                return dialog;
            }
            if (params.context instanceof Activity) {
                Activity activity = (Activity) params.context;
                // A finishing or destroyed activity gets the dialog back unshown, with no
                // transaction committed.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return dialog;
                }
            }

            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Off the main thread, the fragment work is posted to the main looper, so the
                // returned dialog is not yet shown when this returns.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The old fragment under the same tag is removed in its own commit before
                        // showFragment adds the new one; both are queued in that order.
                        FragmentTransaction ft = params.fragmentManager.beginTransaction();
                        Fragment prev = params.fragmentManager.findFragmentByTag(tag);
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.commitAllowingStateLoss();
                        dialog.showFragment(params.fragmentManager, tag);
                    }
                });
                return dialog;
            }
            FragmentTransaction ft = params.fragmentManager.beginTransaction();
            Fragment prev = params.fragmentManager.findFragmentByTag(tag);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.commitAllowingStateLoss();
            dialog.showFragment(params.fragmentManager, tag);
            return dialog;

        }


        final public void showDefault() {
            // Same as show() with the shared tag, but the dialog is not returned.
            show("dialogTag");
        }


    }

    /**
     * These private bridges let the static handlers call the superclass lifecycle methods on a
     * given dialog.
     */
    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }
}
