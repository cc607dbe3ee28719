package com.melnetec.seller.wxapi;

import com.torveria.duapp.modules.thirdlogin.weixin.view.WXCallbackActivity;

/**
 * WeChat's answers to share and sign-in requests: its SDK starts this class by name in the app's
 * package (as it starts WXPayEntryActivity for pay); the handling is WXCallbackActivity's.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
