/*
 * Holds WeChat credentials, their expiry times in epoch milliseconds, and their preferences store.
 */
package app.share.wechat;

import android.content.SharedPreferences;

public final class WeixinAuthInfo {
    public SharedPreferences prefs;
    public String unionId;
    public String openId;
    public String accessToken;
    public long expiresAt;
    public String refreshToken;
    public long refreshExpiresAt;
}
