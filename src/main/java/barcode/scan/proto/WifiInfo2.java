/*
 * Holds Wi-Fi credentials as SSID and password strings, with a shared default instance built in
 * the static block and passed to x1_2.n. The r method dispatches by request number: 1 returns
 * memoizedIsInitialized, 3 an h3_2 over the default, 4 a fresh instance, 5 a WifiInfoBuilder, and
 * 6 the default. Any other number records 0 or 1 from whether argument is null and returns null.
 * BarcodeResult.getWifiInfo returns this default when no Wi-Fi message is stored.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

public final class WifiInfo2 extends x1_2
    implements y2_2
{

    public WifiInfo2()
    {
        // The initial 2 is replaced by 0 or 1 the first time r handles a request other than 1, 3,
        // 4, 5 or 6.
        memoizedIsInitialized = (byte)2;
        ssid = "";
        password = "";
    }

    @Override
    public final Object r(int i, x1_2 argument)
    {
        int j;
        switch (i - 1)
        {
        case 0:
            return Byte.valueOf(memoizedIsInitialized);

        case 2:
            Object aobj[] = {
                "", "", ""
            };
            WifiInfo2 wifiinfo21 = DEFAULT_INSTANCE;
            return new h3_2(wifiinfo21, "", aobj);

        case 4:
            return new WifiInfoBuilder(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 3:
            return new WifiInfo2();
        }
        if (argument == null)
            j = 0;
        else
            j = 1;
        memoizedIsInitialized = (byte)j;
        return null;
    }

    public final String getSsid()
    {
        return ssid;
    }

    public final String getPassword()
    {
        return password;
    }

    public static WifiInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final WifiInfo2 DEFAULT_INSTANCE;
    private String ssid;
    private String password;
    private int bitField0;
    private byte memoizedIsInitialized;

    static 
    {
        WifiInfo2 wifiinfo2 = new WifiInfo2();
        DEFAULT_INSTANCE = wifiinfo2;
        x1_2.n(WifiInfo2.class, wifiinfo2);
    }
}
