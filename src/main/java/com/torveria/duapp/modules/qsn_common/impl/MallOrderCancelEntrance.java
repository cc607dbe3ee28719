/*
 * Shows an order-cancel prompt when a trigger fires. handle() builds a rounded bar holding an icon
 * and scene-specific text, attaches it to the activity window's root frame, and animates it in. It
 * also wires a click handler, exposure tracking and an optional timed job. Everything needed to
 * undo the display is captured in a CancelEntranceSession stored in the session field. Both
 * dismiss() and onDestroy() tear the entry down through that object.
 */
package com.torveria.duapp.modules.qsn_common.impl;

import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.log2.AppLogger;
import app.display.ScreenUtils;
import app.qsn.track.H5TriggerHandler;
import app.qsn.track.TriggerResult;
import app.qsn.track.TriggerSession;

import com.torveria.duapp.libs.seller_homes.common.extension.ViewExtensionKt2;
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper;
import com.torveria.duapp.modules.qsn_common.R;
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model;
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultItemModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MallOrderCancelEntrance implements H5TriggerHandler {

    @NotNull
    public final FragmentActivity activity;

    /**
     * Set at the end of handle() and cleared by CancelEntranceSession.remove(), so it is non-null
     * only while an entry is shown.
     */
    @Nullable
    public CancelEntranceSession session;

    /**
     * Created once per entrance and shared by every handle() call, which resets its size, colour,
     * typeface, gravity and text each time.
     */
    @NotNull
    public final AppCompatTextView textView;

    public MallOrderCancelEntrance(@NotNull FragmentActivity activity) {
        this.activity = activity;
        this.textView = new AppCompatTextView(activity);
    }

    /**
     * Returns TriggerResult.Displayed without suspending; the continuation is not used anywhere in
     * the method.
     */
    @Override
    public Object handle(@NotNull TriggerSession session, @NotNull QsnTriggerResultH5Model model, @NotNull Continuation continuation) {
        QsnTriggerResultH5Model qsnTriggerResultH5Model = (QsnTriggerResultH5Model) model;
        FrameLayout entranceView = new FrameLayout(this.activity);
        LinearLayout container = new LinearLayout(this.activity);
        container.setOrientation(0);
        container.setBackgroundResource(R.drawable.bg_white_top_rounded_100);
        AppCompatImageView imageView = new AppCompatImageView(this.activity);
        imageView.setImageResource(R.drawable.common_tip_svg_triangle_down);
        AppCompatTextView tipView = this.textView;
        tipView.setTextSize(0, ScreenUtils.dpToPx(12));
        tipView.setTextColor(ContextCompat.getColor(this.activity, 2131100061));
        tipView.setTypeface(Typeface.DEFAULT_BOLD);
        tipView.setGravity(16);
        // The copy depends on the scene type; unknown scenes show no text.
        String arg0 = "";
        switch (session.sceneType) {
            case 4:
                arg0 = ResourceExtensionsKt.getStringRes(R.string.qsn_order_cancel_down_text_4);
                break;
            case 5:
                arg0 = ResourceExtensionsKt.getStringRes(R.string.qsn_order_cancel_down_text_5);
                break;
            case 23:
                // Scene 23 reads its copy from the bottomCopywriting scene parameter instead of a
                // string resource.
                arg0 = StringExtensionsKt.toSafeString(session.sceneInfo.params.get("bottomCopywriting"));
                break;
        }
        tipView.setText(arg0);
        ViewExtensionKt2.addViewToLinearLayout(container, imageView, false, 0, 0.0f, ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(15.0f), 0, 0, 3326);
        ViewExtensionKt2.addViewToLinearLayout(container, tipView, false, 0, 0.0f, ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(14.0f), ScreenUtils.dpToPx(15.0f), ScreenUtils.dpToPx(14.0f), 254);
        ViewExtensionKt2.addViewToFrameLayout(entranceView, container, false, false, 0, 0, 80, 0, 0, ScreenUtils.dpToPx(-8), 958);
        AppLogger.tag("QsnLogger").log("MallOrderCancelEntrance show this entry, " + session.describe());
        // The tag joins a resource string, the page id and the scene type with '#'. For example,
        // page 12 in scene 4 yields the resource text followed by #12#4.
        entranceView.setTag(new StringBuilder(tipView.getContext().getString(R.string.qsn_order_cancel_entry_view_tag)).append("#").append(session.pageId).append("#").append(session.sceneType).toString());
        // The frame found under id 16908290 in the decor view becomes the container that
        // CancelEntranceSession later removes the entry from.
        FrameLayout root = (FrameLayout) this.activity.getWindow().getDecorView().findViewById(16908290);
        ViewExtensionKt2.addViewToFrameLayout(root, entranceView, false, false, 0, 0, 81, 0, 0, ScreenUtils.dpToPx(70), 958);
        ViewExtensionsKt.onClick(entranceView, new MallOrderCancelClickHandler(this, session, qsnTriggerResultH5Model));
        // The bar starts 56 dp lower at 0.9 alpha and slides to its resting place at full opacity
        // over 300 ms.
        container.setAlpha(0.9f);
        container.setTranslationY(ScreenUtils.dpToPx(56));
        container.animate().alpha(1.0f).translationY(0.0f).setDuration(300).start();
        // The exposure key follows the same page and scene pattern as the view tag but uses a
        // fixed class-name prefix, for example MallOrderCancelEntrance#12#4.
        StringBuilder sb = new StringBuilder();
        sb.append("MallOrderCancelEntrance");
        sb.append('#');
        sb.append(session.pageId);
        sb.append('#');
        sb.append(session.sceneType);
        ViewExposureHelper exposure = new ViewExposureHelper(session.lifecycleOwner, tipView, sb.toString());
        MallOrderCancelExposureHandler dismissCallback = new MallOrderCancelExposureHandler(this, session, qsnTriggerResultH5Model);
        // Exposure of the text view is reported to MallOrderCancelExposureHandler, which receives
        // the same entrance, session and model as the click handler.
        exposure.exposureDelegate.setExposureCallback((Function1) dismissCallback);
        exposure.setSuspended(false);
        // The duration is in seconds and is scaled to milliseconds, so a duration of 5 schedules
        // MallOrderCancelDelayJob after 5000 ms on the session's lifecycle owner. Zero or negative
        // durations schedule nothing and leave the job null.
        Job delayJob = qsnTriggerResultH5Model.getDuration() > 0 ? LifecycleExtensionKt.postDelayed(session.lifecycleOwner, qsnTriggerResultH5Model.getDuration() * 1000L, new MallOrderCancelDelayJob(session, container, this)) : null;
        this.session = new CancelEntranceSession(session, exposure, this, delayJob, root, entranceView);
        return TriggerResult.Displayed.INSTANCE;
    }

    /** Removes the shown entry (MallOrderCancelDelayJob calls this once its slide-out ends). */
    public void dismiss() {
        onDestroy();
    }

    @Override
    public void onDestroy() {
        // Does nothing when no entry is shown or it was already removed, since remove() nulls the
        // session field.
        CancelEntranceSession entranceSession = this.session;
        if (entranceSession != null) {
            entranceSession.remove();
        }
    }
}
