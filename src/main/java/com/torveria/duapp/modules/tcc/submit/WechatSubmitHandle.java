/*
 * Runs after an aggregate save finishes on a WeChat flow. It opens the WeChat modify-result screen
 * when the saved model is a modification and the apply-result screen otherwise, posts an
 * EventMessage on the default EventBus, sets the activity result and finishes the activity.
 */
package com.torveria.duapp.modules.tcc.submit;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.ui.BaseLeftBackActivity;
import com.torveria.duapp.modules.tcc.model.AggregateModel;
import com.torveria.duapp.modules.tcc.model.AggregateSaveModel;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.favorite.event.EventMessage;

public final class WechatSubmitHandle implements AggregateHandler {
    @NotNull
    public final BaseLeftBackActivity activity;

    public WechatSubmitHandle(@NotNull BaseLeftBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAggregateSave(@Nullable AggregateSaveModel res, @Nullable AggregateModel aggregateModel) {
        // A null model takes the apply-result branch.
        if (aggregateModel != null && aggregateModel.isModify()) {
            ARouter.getInstance()
                    .build("/tcc/TccWeChatModifyResultActivity")
                    .navigation(activity);
        } else {
            ARouter.getInstance()
                    .build("/tcc/TccWeChatApplyResultActivity")
                    .navigation(activity);
        }

        EventBus.getDefault().post(new EventMessage());
        // -1 is Activity.RESULT_OK. It is set before finish so the activity that started this one
        // receives it.
        activity.setResult(-1);

        // Called right before finish with this class name and the label "afterSubmit".
        ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.tcc.submit.WechatSubmitHandle", "afterSubmit");
        activity.finish();
    }
}
