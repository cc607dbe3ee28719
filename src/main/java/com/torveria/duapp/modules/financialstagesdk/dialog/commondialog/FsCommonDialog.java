/*
 * Fragment-based dialog whose look and behaviour come from a FsCommonDialogController filled in by
 * the nested builder. FsCommonDialogBuilder collects settings in ControllerParams, copies them
 * into a new dialog's controller and adds the fragment under a tag with a state-loss tolerant
 * commit. The base class reads the controller through the overridden getters. Once the view
 * exists, bindDialogViews stores it in the controller and, for the default layout, fills the
 * title, message and buttons. Lifecycle callbacks run through FsCommonDialog$_boostWeave, which
 * times each step and calls back into the static bridges here.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resource.ResourceStrings;

import com.melnetec.seller.R;

import java.lang.ref.Reference;
import java.lang.reflect.Field;

public class FsCommonDialog extends FsCommonBaseDialog implements DialogHost {
    public static final int DEFAULT_STATE = 0;

    /**
     * Set by both onAttach overloads and returned by getContext, so it is null until the fragment
     * attaches.
     */
    public Context context;

    /**
     * Created along with the fragment so the builder can write settings into it before the dialog
     * is shown. onDestroy sets it to null.
     */
    public FsCommonDialogController controller = new FsCommonDialogController(this);
    /**
     * Called at the end of bindDialogViews with the base class's contentView. The loading dialog
     * uses it to fill its message.
     */
    public DialogViewCreatedListener viewCreatedListener;

    @Override
    public final Context getContext() {
        return context;
    }

    /**
     * Runs Fragment.onViewCreated, stores the view as the controller's dialogView, binds the
     * default layout and then calls viewCreatedListener. Binding happens only when layoutId is
     * financialsdk_dialog, so other layouts such as the loading one are left to the listener.
     * Button texts and the title pass through Html.fromHtml, so markup in them is rendered, while
     * the message is set as plain text.
     */
    public static void bindDialogViews(FsCommonDialog dialog, View view, Bundle savedInstanceState) {
        dialog.superOnViewCreated(view, savedInstanceState);
        FsCommonDialogController controller = dialog.controller;
        controller.dialogView = view;
        if (controller.layoutId == R.layout.financialsdk_dialog) {
            DialogHost.DialogClickListener okListener = controller.okListener;

            DialogHost.DialogClickListener cancelListener = controller.cancelListener;

            String title = controller.title;

            String message = controller.message;

            boolean showCancel = controller.showCancel;

            String cancelText = controller.cancelText;

            boolean showOk = controller.showOk;

            String okText = controller.okText;

            if (view != null) {
                controller.cancelListener = cancelListener;
                controller.okListener = okListener;
                controller.okButton = view.findViewById(R.id.tv_ok);
                controller.cancelButton = controller.dialogView.findViewById(R.id.tv_cancel);

                // There are four cases: both buttons, OK only, cancel only, or neither. In the
                // last case the whole bottom_layout is hidden. A missing button view is skipped
                // rather than causing an error. showDialog always sets showOk, so dialogs from it
                // only reach the first two cases.
                if (showOk && showCancel) {
                    if (controller.okButton != null) {
                        controller.okButton.setVisibility(View.VISIBLE);
                        controller.okButton.setText(Html.fromHtml(TextUtils.isEmpty(okText) ? ResourceStrings.getString(R.string.ok) : okText));
                        controller.okButton.setOnClickListener(controller.clickListener);
                    }

                    if (controller.cancelButton != null) {
                        controller.cancelButton.setVisibility(View.VISIBLE);
                        controller.cancelButton.setText(Html.fromHtml(TextUtils.isEmpty(cancelText) ? ResourceStrings.getString(R.string.cancel) : cancelText));
                        controller.cancelButton.setOnClickListener(controller.clickListener);
                    }
                } else if (showOk) {
                    if (controller.okButton != null) {
                        controller.okButton.setVisibility(View.VISIBLE);
                        controller.okButton.setText(Html.fromHtml(TextUtils.isEmpty(okText) ? ResourceStrings.getString(R.string.ok) : okText));
                        controller.okButton.setOnClickListener(controller.clickListener);
                    }
                } else if (showCancel) {
                    if (controller.cancelButton != null) {
                        controller.cancelButton.setVisibility(View.VISIBLE);
                        controller.cancelButton.setText(Html.fromHtml(TextUtils.isEmpty(cancelText) ? ResourceStrings.getString(R.string.cancel) : cancelText));
                        controller.cancelButton.setOnClickListener(controller.clickListener);
                    }
                } else {
                    LinearLayout bottomLayout = controller.dialogView.findViewById(R.id.bottom_layout);
                    if (bottomLayout != null) {
                        bottomLayout.setVisibility(View.GONE);
                    }
                }

                LinearLayout havemsgLayout = controller.dialogView.findViewById(R.id.layout_havemsg);
                TextView titleView = controller.dialogView.findViewById(R.id.dialog_title);
                TextView contentView = controller.dialogView.findViewById(R.id.dialog_content);
                Reference<DialogHost> host = controller.host;
                // An empty title hides the view, so the helper_tips fallback text set on it is
                // never visible. The title follows textGravity only when a title is present and
                // the host context is still reachable.
                if (titleView != null) {
                    titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
                    titleView.setText(Html.fromHtml(
                            !TextUtils.isEmpty(title) ? title : ResourceStrings.getString(R.string.helper_tips)));
                    if (!TextUtils.isEmpty(title) && host.get() != null && host.get().getContext() != null) {
                        titleView.setGravity(controller.textGravity);
                    }
                }
                if (contentView != null) {
                    contentView.setVisibility(!TextUtils.isEmpty(message) ? View.VISIBLE : View.GONE);
                    // The message gets the controller's maxLines, which show always sets to 2,
                    // plus a pre-draw listener that this code does not remove.
                    if (!TextUtils.isEmpty(message)) {
                        contentView.setMaxLines(controller.maxLines);
                        contentView.setGravity(controller.textGravity);
                        contentView.setText(message);
                        contentView.getViewTreeObserver().addOnPreDrawListener(
                                new DialogPreDrawListener(controller, title));
                    }
                    // The layout params are cast to LinearLayout.LayoutParams, so the message
                    // view's parent must be a LinearLayout. With a title, the top margin is 8dp
                    // rounded to pixels, e.g. density 2.75 gives (int)(22 + 0.5) = 22 px. Without
                    // a reachable context it falls back to 16 px.
                    if (!TextUtils.isEmpty(title)) {
                        LinearLayout.LayoutParams layoutParams =
                                (LinearLayout.LayoutParams) contentView.getLayoutParams();
                        if (host.get() != null && host.get().getContext() != null) {
                            layoutParams.topMargin = (int) ((8.0
                                    * host.get().getContext().getResources().getDisplayMetrics().density) + 0.5);
                        } else {
                            layoutParams.topMargin = 16;
                        }
                    } else {
                        LinearLayout.LayoutParams layoutParams =
                                (LinearLayout.LayoutParams) contentView.getLayoutParams();
                        if (host.get() != null && host.get().getContext() != null) {
                            layoutParams.topMargin = (int) ((0.0
                                    * host.get().getContext().getResources().getDisplayMetrics().density) + 0.5);
                        } else {
                            layoutParams.topMargin = 0;
                        }
                    }
                }
            }
        }
        // This runs for every layout, after the default binding, and only if the base class has
        // set contentView.
        if (dialog.viewCreatedListener != null) {
            if (dialog.contentView != null) {
                dialog.viewCreatedListener.onDialogViewCreated(dialog, dialog.contentView);
            }
        }
    }

    /**
     * Bridge that lets the timing helper run Fragment.onResume from outside the class.
     */
    public static void handleResume(FsCommonDialog dialog) {
        dialog.superOnResume();
    }

    /**
     * These getters hand the controller's settings to FsCommonBaseDialog. They dereference
     * controller directly, so it must be non-null when they run.
     */
    @Override
    public final int getLayoutId() {
        return controller.layoutId;
    }

    @Override
    public final float getDimAmount() {
        return controller.dimAmount;
    }

    @Override
    public final int getGravity() {
        return controller.gravity;
    }

    /**
     * themeResId serves as the window animation style; the loading dialog sets it to 0.
     */
    @Override
    public final int getWindowAnimations() {
        return controller.themeResId;
    }

    /**
     * Returns the builder-supplied view for dialogs built without a layout id. After
     * bindDialogViews runs, it returns the created view instead.
     */
    @Override
    public final View createContentView() {
        return controller.dialogView;
    }

    @Override
    public final int getLayoutWidth() {
        return controller.width;
    }

    @Override
    public final int getLayoutHeight() {
        return controller.height;
    }

    @Override
    public final boolean isCanceledOnTouchOutside() {
        return controller.canceledOnTouchOutside;
    }

    @Override
    public final boolean isCancelable() {
        return controller.cancelable;
    }

    /**
     * Does nothing when there is no fragment manager, meaning the dialog was never added or has
     * been removed. dismissAllowingStateLoss avoids the IllegalStateException that a normal
     * dismiss can throw after the activity has saved its state. Any other exception is printed and
     * swallowed.
     */
    @Override
    public final void dismiss() {
        if (this.getFragmentManager() == null) {
            return;
        }

        try {
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * Drops the controller, along with the views, texts and listeners it holds, before the base
     * class's onDestroy runs.
     */
    @Override
    public final void onDestroy() {
        if (controller != null) {
            controller = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FsCommonDialog$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FsCommonDialog$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        FsCommonDialog$_boostWeave.FragmentMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        FsCommonDialog$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FsCommonDialog$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
    }

    /**
     * Collects settings in params, which show then turns into a dialog. The constructor requires
     * an AppCompatActivity, although its message says Activity. It fills defaults: dim 0.5, a
     * centered window, centered-horizontal text and touch-outside cancel on. cancelable stays
     * false because the boolean starts false. The window animation style is financialsdk_Dialog.
     */
    public static final class FsCommonDialogBuilder {
        public final FsCommonDialogController.ControllerParams params;
        /**
         * Copied to the dialog in show; showLoading uses it to fill its message view.
         */
        public DialogViewCreatedListener viewCreatedListener;

        public FsCommonDialogBuilder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context can't be null");
            }
            if (!(context instanceof AppCompatActivity)) {
                throw new IllegalArgumentException("Context must be Activity");
            }

            params = new FsCommonDialogController.ControllerParams();
            params.dimAmount = 0.5f;
            params.gravity = Gravity.CENTER;
            params.canceledOnTouchOutside = true;

            params.textGravity = Gravity.CENTER_HORIZONTAL;
            params.themeResId = R.style.financialsdk_Dialog;

            params.fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            params.context = context;
        }

        /**
         * Returns the dialog even when nothing is shown: a null context or a finishing or
         * destroyed activity leaves it unadded. Any fragment already under tag is removed in its
         * own transaction before the new one is added.
         */
        public final FsCommonDialog show(String tag) {
            // With neither a layout nor a view, the default layout is used, sized to 75% of the
            // display width. For example, 1080 px gives (int)(1080 * 0.75) = 810 px. The display
            // size is written into the base class's shared static displaySize point.
            if (params.layoutId <= 0 && params.dialogView == null) {
                params.cancelable = params.cancelable;
                params.canceledOnTouchOutside = params.canceledOnTouchOutside;
                params.gravity = params.gravity;
                params.textGravity = params.textGravity;
                params.layoutId = R.layout.financialsdk_dialog;
                params.dimAmount = params.dimAmount;
                Activity activity = (Activity) params.context;
                Display display = activity.getWindowManager().getDefaultDisplay();
                Point point = null;
                if (display != null) {
                    point = FsCommonBaseDialog.displaySize;
                    display.getSize(point);
                }
                params.width = point != null ? (int) (point.x * 0.75F) : 0;

                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            FsCommonDialog dialog = new FsCommonDialog();
            dialog.controller.dimAmount = params.dimAmount;
            dialog.controller.gravity = params.gravity;
            dialog.controller.canceledOnTouchOutside = params.canceledOnTouchOutside;
            dialog.controller.cancelable = params.cancelable;
            dialog.controller.themeResId = params.themeResId;
            dialog.controller.title = params.title;
            dialog.controller.message = params.message;
            dialog.controller.okText = params.okText;
            dialog.controller.cancelText = params.cancelText;
            dialog.controller.showCancel = params.showCancel;
            dialog.controller.showOk = params.showOk;
            dialog.controller.okListener = params.okListener;
            dialog.controller.cancelListener = params.cancelListener;
            dialog.controller.maxLines = 2;
            dialog.controller.textGravity = params.textGravity;
            if (params.layoutId > 0) {
                dialog.controller.layoutId = params.layoutId;
            } else {
                if (params.dialogView == null) {
                    throw new IllegalArgumentException("Dialog View can't be null");
                }

                dialog.controller.dialogView = params.dialogView;
            }
            // Only positive sizes are copied, so WRAP_CONTENT (-2) or an unset 0 leaves the
            // controller's width or height at 0.
            if (params.width > 0) {
                dialog.controller.width = params.width;
            }
            if (params.height > 0) {
                dialog.controller.height = params.height;
            }
            dialog.viewCreatedListener = this.viewCreatedListener;

            if (params.context == null) {
                return dialog;
            }
            if (params.context instanceof Activity) {
                Activity activity = (Activity) params.context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return dialog;
                }
            }

            FragmentTransaction transaction = params.fragmentManager.beginTransaction();
            Fragment prev = params.fragmentManager.findFragmentByTag(tag);
            if (prev != null) {
                transaction.remove(prev);
            }
            transaction.commitAllowingStateLoss();
            FragmentManager fragmentManager = params.fragmentManager;
            // Mark the dialog as shown so it can be added with a state-loss tolerant commit
            try {
                // The private field names are looked up by reflection, so a DialogFragment without
                // them drops into the fallback below.
                Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
                dismissed.setAccessible(true);
                dismissed.set(dialog, false);

                Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
                shownByMe.setAccessible(true);
                shownByMe.set(dialog, true);
            } catch (Exception e) {
                // Fallback to the standard show, whose plain commit throws IllegalStateException
                // if the activity has already saved its state.
                dialog.show(fragmentManager, tag);
                return dialog;
            }

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(dialog, tag);
            ft.commitAllowingStateLoss();
            return dialog;
        }
    }

    /**
     * Private bridges give the static helpers access to the Fragment super implementations.
     */
    private void superOnViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void superOnResume() {
        super.onResume();
    }
}
