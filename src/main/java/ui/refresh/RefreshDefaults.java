/*
 * Installs, once when the class loads, the default header and footer creators that every
 * SmartRefreshLayout uses. Each new header is a StoreHouseHeader shaped from a string-array
 * resource and tinted with a fixed color.
 */
package ui.refresh;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.refresh2.RefreshFooterCreator;
import app.refresh2.RefreshHeaderCreator;

import java.util.ArrayList;

public final class RefreshDefaults {

    public static final int initialValue = 0;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshHeaderCreator() {
            @NonNull
            @Override
            public StoreHouseHeader createHeader(@NonNull Context context) {
                StoreHouseHeader header = new StoreHouseHeader(context);
                header.f = 0.6f;
                // Each item must hold at least four comma-separated numbers. Fewer parts throw
                // ArrayIndexOutOfBoundsException, text that is not a number throws
                // NumberFormatException, and extra parts are ignored. For example, "0,0,10,0"
                // gives {0, 0, 10, 0}.
                String[] points = header.getResources().getStringArray(2130903040);
                ArrayList<float[]> pointList = new ArrayList<>();
                for (String value : points) {
                    String[] dimensions = value.split(",");
                    float[] pointsData = new float[4];
                    for (int i = 0; i < 4; i++) {
                        pointsData[i] = Float.parseFloat(dimensions[i]);
                    }
                    pointList.add(pointsData);
                }
                header.j(pointList);
                header.l(Color.parseColor("#54565E"));
                return header;
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshFooterCreator() {

        });
    }
}
