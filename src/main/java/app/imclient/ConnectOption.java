/*
 * Holds the credentials and flags for one connect attempt; UlcClient.connect rejects an option
 * that isIncomplete reports as having an empty token or user id.
 */
package app.imclient;

import android.text.TextUtils;

/**
 * im-sdk login or connect option
 */
public final class ConnectOption {

    public String userId;

    public String jwtToken;

    public String loginScheme;

    public boolean mergeConnectProxy = false;

    public boolean useNetwork2 = false;

    public final boolean isIncomplete() {
        return TextUtils.isEmpty(jwtToken) || TextUtils.isEmpty(userId);
    }

    @Override
    public final String toString() {
        // A non-null token is printed only as ***, so the JWT does not appear in logs, while
        // userName is always the literal null.
        return "ConnectOption{" +
                "userName='null'" +
                ", userId='" + userId + '\'' +
                ", jwtToken='" + (jwtToken == null ? "null" : "***") + '\'' +
                ", loginScheme='" + loginScheme + '\'' +
                ", mergeConnectProxy='" + mergeConnectProxy + '\'' +
                ", useNetwork2='" + useNetwork2 + '\'' +
                '}';
    }
}
