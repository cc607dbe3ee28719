/*
 * Holds the focus marker used by CameraGestureView: a ring container and a fill image, inflated
 * from a layout into this view, with the ring hidden until a tap animates it.
 */
package com.torveria.poizoncamera.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnetec.seller.R;

@TargetApi(14)
public class FocusMarkerView extends FrameLayout {
    public final FrameLayout markerContainer;
    public final ImageView fillView;

    public FocusMarkerView(@NonNull Context context) {
        this(context, null);
    }

    public FocusMarkerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated into this view itself, so the lookups below find its children.
        inflate(getContext(), 2131494390, this);

        markerContainer = findViewById(R.id.focusMarkerContainer);
        fillView = findViewById(R.id.fill);
        // Starts invisible; the tap animation in CameraGestureView sets the alpha to 1 when it
        // shows the marker.
        markerContainer.setAlpha(0.0f);
    }

}
