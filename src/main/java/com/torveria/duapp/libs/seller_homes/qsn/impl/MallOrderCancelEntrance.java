/*
 * Shows a floating entrance at the bottom of the activity for a trigger request and tracks it as a
 * single EntranceSession. handle builds a wrapper FrameLayout holding a row with an icon and a
 * title whose text depends on the scene type. It adds the wrapper to the activity's content view,
 * animates it in, attaches a throttled click handler and an exposure binder, and may schedule
 * delayed work. handle overwrites current without removing an earlier session. onDestroy removes
 * whichever session is current.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl;

import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.libs.seller_homes.common.exposure.ExposureBinder;
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.libs.seller_homes.common.extension.ResourceExtensionKt;
import com.torveria.duapp.libs.seller_homes.common.extension.ViewExtensionKt2;
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model;
import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultItemModel;

import app.display.ScreenUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import app.log2.AppLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.seller.trigger.H5TriggerHandler;
import app.seller.trigger.TriggerRequest;
import app.seller.trigger.TriggerState;

/**
 * 商城订单取消入口浮层
 */
public final class MallOrderCancelEntrance implements H5TriggerHandler {

    /**
     * 当前入口实例
     */
    @Nullable
    public EntranceSession current;
    @NotNull
    public final FragmentActivity activity;
    @NotNull
    public final AppCompatTextView titleView;

    /**
     * The title view is created once here and reused on every handle call, which restyles it and
     * sets its text anew.
     */
    public MallOrderCancelEntrance(@NotNull FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        this.titleView = new AppCompatTextView(fragmentActivity);
    }

    @Override
    public final Object handle(TriggerRequest triggerRequest, QsnTriggerResultH5Model qsnTriggerResultH5Model, Continuation continuation) {
        final FrameLayout frameLayout = new FrameLayout(this.activity);
        LinearLayout linearLayout3 = new LinearLayout(this.activity);
        // 0 is LinearLayout.HORIZONTAL, so the icon and the title sit side by side.
        linearLayout3.setOrientation(0);
        linearLayout3.setBackgroundResource(2131231032);
        AppCompatImageView appCompatImageView = new AppCompatImageView(this.activity);
        appCompatImageView.setImageResource(2131231514);
        AppCompatTextView appCompatTextView2 = this.titleView;
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is 12dp converted to pixels.
        appCompatTextView2.setTextSize(0, (float) ScreenUtils.dpToPx(12));
        appCompatTextView2.setTextColor(ContextCompat.getColor(this.activity, 2131100061));
        appCompatTextView2.setTypeface(Typeface.DEFAULT_BOLD);
        // 16 is Gravity.CENTER_VERTICAL.
        appCompatTextView2.setGravity(16);
        // Scene 4 and scene 5 take fixed string resources. Scene 23 uses the bottomCopywriting
        // param and stays empty if that param is missing. Any other scene gets an empty title.
        String text = "";
        switch (triggerRequest.sceneType) {
            case 4:
                text = ResourceExtensionKt.getString(2131756821);
                break;
            case 5:
                text = ResourceExtensionKt.getString(2131756822);
                break;
            case 23:
                Object bottomCopywriting = triggerRequest.params.params.get("bottomCopywriting");
                if (bottomCopywriting != null) {
                    String copywriting = bottomCopywriting.toString();
                    if (copywriting != null) {
                        text = copywriting;
                    }
                }
                break;
            default:
                break;
        }
        appCompatTextView2.setText(text);
        ViewExtensionKt2.addViewToLinearLayout(linearLayout3, appCompatImageView, false, 0, 0.0F, ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(15f), 0, 0, 3326);
        int textMarginStart = ScreenUtils.dpToPx(8);
        int textMarginEnd = ScreenUtils.dpToPx(15f);
        ViewExtensionKt2.addViewToLinearLayout(linearLayout3, appCompatTextView2, false, 0, 0.0F, textMarginStart, ScreenUtils.dpToPx(14f), textMarginEnd, ScreenUtils.dpToPx(14f), 254);
        // 80 is Gravity.BOTTOM, which anchors the row to the bottom of the wrapper.
        ViewExtensionKt2.addViewToFrameLayout(frameLayout, linearLayout3, false, false, 0, 0, 80, 0, 0, ScreenUtils.dpToPx(-8), 958);
        AppLogger.tag("QsnLogger").error("MallOrderCancelEntrance show this entry, " + triggerRequest.describe());
        // The tag has the form string#pageId#sceneType. For example, page 12 in scene 23 ends in
        // "#12#23".
        StringBuilder sb = new StringBuilder();
        sb.append(appCompatTextView2.getContext().getString(2131755008));
        sb.append("#");
        int pageId = triggerRequest.pageId;
        sb.append(pageId).append("#");
        int sceneType = triggerRequest.sceneType;
        // The wrapper carries this tag and is removed later through EntranceSession.remove.
        frameLayout.setTag(sb.append(sceneType).toString());
        // android.R.id.content is the activity's content container, so the entrance floats above
        // the page layout.
        FrameLayout frameLayout2 = (FrameLayout) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, which centres the entrance along the
        // bottom edge, with 70dp passed to the helper.
        ViewExtensionKt2.addViewToFrameLayout(frameLayout2, frameLayout, false, false, 0, 0, 81, 0, 0, ScreenUtils.dpToPx(70), 958);
        // The click handler gets this controller, the request and the model; the helper throttles
        // repeated clicks.
        ViewExtensionKt2.clickWithThrottle(frameLayout, new MallOrderCancelEntranceDisplay2(this, triggerRequest, qsnTriggerResultH5Model));
        // The row starts at 0.9 alpha and 56dp below its place, then fades in to full alpha and
        // slides up to zero offset over 300 ms.
        linearLayout3.setAlpha(0.9f);
        linearLayout3.setTranslationY((float) ScreenUtils.dpToPx(56));
        linearLayout3.animate().alpha(1.0f).translationY(0.0f).setDuration(300L).start();
        // For example, page 12 in scene 23 gives "MallOrderCancelEntrance#12#23".
        String exposureKey = "MallOrderCancelEntrance#" + pageId + "#" + sceneType;
        LifecycleOwner lifecycleOwner = triggerRequest.owner;
        // The binder watches the title view under a key built from the page and the scene, bound
        // to the request's lifecycle owner.
        ExposureBinder exposureBinder = new ExposureBinder(lifecycleOwner, appCompatTextView2, exposureKey);
        MallOrderCancelEntranceDisplay3 onExposure = new MallOrderCancelEntranceDisplay3(this, triggerRequest, qsnTriggerResultH5Model);
        // The exposure callback is attached before setEnabled(false) is called on the binder.
        exposureBinder.delegate.onExposure = onExposure;
        exposureBinder.setEnabled(false);
        // Duration is in seconds. A duration of 5 posts the delayed job after 5000 ms on the
        // request's lifecycle owner. Zero or less schedules nothing, so the session's job is null.
        Job delayJob = qsnTriggerResultH5Model.getDuration() > 0L
                ? LifecycleExtensionKt.postDelayed(lifecycleOwner, qsnTriggerResultH5Model.getDuration() * 1000L,
                new MallOrderCancelEntranceDisplayDelayJob1(triggerRequest, linearLayout3, this)) : null;
        //包括入口的item、获取曝光数据、处理移除逻辑
        this.current = new EntranceSession(triggerRequest, exposureBinder, this, delayJob, frameLayout2, frameLayout);
        // Ready is returned directly and the continuation is never used, so handle does not
        // suspend.
        return TriggerState.Ready.INSTANCE;
    }

    @Override
    public final void onDestroy() {
        // remove also sets current to null, so a second onDestroy does nothing.
        EntranceSession entranceSession = this.current;
        if (entranceSession != null) {
            entranceSession.remove();
        }
    }
}
