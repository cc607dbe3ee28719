/*
 * Holds a URL and a title string, with a shared default instance built in the static block and
 * passed to x1_2.n. The r method dispatches by request number: 1 returns memoizedIsInitialized, 3
 * an h3_2 over the default, 4 a fresh instance, 5 a UrlInfoBuilder, and 6 the default. Other
 * numbers store 0 or 1, depending on whether argument is null, and return null.
 * BarcodeResult.getUrlInfo falls back to this default instance when no URL is stored.
 */
package barcode.scan.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2;

public final class UrlInfo extends x1_2
    implements y2_2
{

    public UrlInfo()
    {
        memoizedIsInitialized = (byte)2;
        // Empty strings rather than null, so getUrl and getTitle on a fresh or default instance
        // return "".
        url = "";
        title = "";
    }

    public static UrlInfo getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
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
            UrlInfo urlinfo1 = DEFAULT_INSTANCE;
            return new h3_2(urlinfo1, "", aobj);

        case 4:
            return new UrlInfoBuilder(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;

        case 3:
            return new UrlInfo();
        }
        // Example: r(7, null) leaves memoizedIsInitialized at 0.
        if (argument == null)
            j = 0;
        else
            j = 1;
        memoizedIsInitialized = (byte)j;
        return null;
    }

    public final String getUrl()
    {
        return url;
    }

    public final String getTitle()
    {
        return title;
    }

    private static final UrlInfo DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;
    private int bitField0;
    private String url;
    private String title;

    static 
    {
        UrlInfo urlinfo = new UrlInfo();
        DEFAULT_INSTANCE = urlinfo;
        x1_2.n(UrlInfo.class, DEFAULT_INSTANCE);
    }
}
