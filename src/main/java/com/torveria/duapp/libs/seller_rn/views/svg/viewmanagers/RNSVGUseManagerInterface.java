/*
 * Declares the prop setters that a React Native view manager must implement for an SVG use
 * element. Each setter takes the target view first and the prop value second. Props that can come
 * from JavaScript in more than one form use Dynamic. Enumerated props arrive as ints, and the
 * strings, arrays and color marked Nullable may be null.
 */
package com.torveria.duapp.libs.seller_rn.views.svg.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;

/**
 * T is bound to View so that an implementer can type the target as its own view subclass.
 */
public interface RNSVGUseManagerInterface<T extends View> {
    void setHref(T view, @Nullable String href);

    void setFill(T view, Dynamic fill);

    void setFillOpacity(T view, float opacity);

    void setFillRule(T view, int fillRule);

    void setStroke(T view, Dynamic stroke);

    void setStrokeOpacity(T view, float opacity);

    void setStrokeWidth(T view, Dynamic strokeWidth);

    void setStrokeLinecap(T view, int linecap);

    void setStrokeLinejoin(T view, int linejoin);

    void setStrokeDasharray(T view, Dynamic strokeDasharray);

    void setStrokeDashoffset(T view, float strokeDashoffset);

    void setStrokeMiterlimit(T view, float strokeMiterlimit);

    void setX(T view, Dynamic x);

    void setY(T view, Dynamic y);

    void setWidth(T view, Dynamic width);

    void setHeight(T view, Dynamic height);

    void setClipRule(T view, int clipRule);

    void setClipPath(T view, @Nullable String clipPath);

    void setMask(T view, @Nullable String mask);

    void setOpacity(T view, float opacity);

    void setMatrix(T view, @Nullable ReadableArray matrix);

    /**
     * color is a boxed Integer so that null can be passed in place of a color value.
     */
    void setColor(T view, @Nullable Integer color);

    void setResponsible(T view, boolean responsible);

    void setDisplay(T view, @Nullable String display);

    void setName(T view, @Nullable String name);

    void setPointerEvents(T view, @Nullable String pointerEvents);

    void setMarkerStart(T view, @Nullable String markerStart);

    void setMarkerMid(T view, @Nullable String markerMid);

    void setMarkerEnd(T view, @Nullable String markerEnd);

    void setPropList(T view, @Nullable ReadableArray propList);

    void setVectorEffect(T view,  int vectorEffect);

    void setFilter(T view,  @Nullable String filter);
}
