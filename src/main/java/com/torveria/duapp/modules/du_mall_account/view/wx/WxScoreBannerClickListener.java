/*
 * Handles a tap on the WeChat score banner: it first records a tracking event describing the tap,
 * then, when the tapped item carries a router URL, opens that URL through RouterHelper. Page type
 * and finance info are read from the banner view's view model at click time, so the event reflects
 * that model's state at the moment of the tap.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.router.RouterHelper;

import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreBannerItemModel;
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreSettingModel;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.youth.banner.listener.OnBannerListener;

/**
 * 微信积分banner点击事件封装类
 */
public final class WxScoreBannerClickListener implements OnBannerListener {
    public final WxScoreBannerView bannerView;

    public WxScoreBannerClickListener(WxScoreBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        // Data of any other type, or null, yields a null URL; the event is still sent, with an
        // empty jump_content_url.
        WxScoreBannerItemModel item = data instanceof WxScoreBannerItemModel ? (WxScoreBannerItemModel)data : null;
        String routerUrl = item != null ? item.getRouterUrl() : null;
        // 埋点
        String pageType = bannerView.getViewModel().getTrackPageType();
        ArrayMap<String, Object> arrayMap =  ViewHelper.createArrayMap(8,
                "jump_content_url", routerUrl != null ? routerUrl : "" ,
                "page_type", pageType
        );
        // The LiveData may hold no value yet, in which case finance_info is sent as an empty
        // string.
        WxScoreSettingModel model = bannerView.getViewModel().getScoreModelLivedata().getValue();
        String financeInfo = model != null ? model.getFinanceInfo() : null;
        String info = (financeInfo != null ? financeInfo : "");
        arrayMap.put("finance_entrance" ,"jw-22c");
        arrayMap.put( "finance_info" ,info);

        SensorTracker.track( "trade_order_pay_click" ,"2673" ,"7104", arrayMap);
        // 如果包含链接就跳转链接
        if (data instanceof WxScoreBannerItemModel && !TextUtils.isEmpty(((WxScoreBannerItemModel) data).getRouterUrl())) {
            RouterHelper.openUrlWithBundle(bannerView.binding.banner.getContext(),((WxScoreBannerItemModel) data).getRouterUrl(),null);
        }
    }
}
