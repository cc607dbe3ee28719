/*
 * Sorts the device's SIM carrier into one of the int constants. It first requires a ready SIM,
 * then requires mobile data to be switched on, and only then maps the SIM operator code to a
 * carrier group. Each early exit has its own value: -1 for no usable SIM or any exception, -2 when
 * mobile data is off or its state cannot be read, and 0 for an operator code in none of the lists.
 */
package com.torveria.duapp.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.l1l.PrivacyApiAsm;

import app.router.ServiceLocator;

import java.lang.reflect.Method;

/**
 * sim运营商
 */
public final class CarrierUtils {
    public static final int UNKNOW = -1;
    public static final int UNKNOW_MOBILE_CLOSE = -2;
    public static final int MOBILE = 1;
    public static final int CHINA_UNICOM = 2;
    public static final int CHINA_TELECOM = 3;

    public static int getCarrierType() {
        Context appContext = ServiceLocator.Holder.INSTANCE.application;
        // This value is returned from the outer catch, so a null application context or a failing
        // system-service call yields UNKNOW.
        int state = -1;
        try {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);

            int simState = PrivacyApiAsm.getSimState(tm);
            // Any SIM state other than 5 ends the check here, before mobile data is looked at.
            if (simState != 5) {
                //无sim卡
                return UNKNOW;
            }
            boolean mobileDataEnable = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
                method.setAccessible(true);
                // The hidden getMobileDataEnabled method is reached by reflection. If it is
                // missing or throws, mobileDataEnable stays false and the result becomes
                // UNKNOW_MOBILE_CLOSE.
                mobileDataEnable = (Boolean) method.invoke(cm);
            } catch (Throwable throwable) {
            }
            if (!mobileDataEnable) {
                return UNKNOW_MOBILE_CLOSE;
            }

            final TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            String provider = manager.getSimOperator();
            if ("46001".equals(provider) || "46006".equals(provider) || "46009".equals(provider)) {
                //中国联通
                return CHINA_UNICOM;
            } else if ("46000".equals(provider) || "46002".equals(provider) || "46004".equals(provider) || "46007".equals(provider)) {
                //中国移动
                return MOBILE;
            } else if ("46003".equals(provider) || "46005".equals(provider) || "46011".equals(provider)) {
                //中国电信
                return CHINA_TELECOM;
            } else {
                return 0;
            }

        } catch (Exception e) {
            return state;
        }
    }
}
