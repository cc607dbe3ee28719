package com.torveria.duapp.hawk.event;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torveria.duapp.hawk.render.view.ComponentHost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the component under a touch and sends it the gesture's events (START, MOVE, END, CANCEL)
 * through the component's event emitter, with the event type of the component as the code.
 */
public final class HWTouchEventDispatcher {

    /**
     * The deepest visible component host under the touch point, searching from root. Writes the
     * point, in the found view's coordinates, into coordinates; null when no component is hit.
     */
    public EmitterProvider findTouchedProvider(MotionEvent ev, View root, float[] coordinates) {
        EmitterProvider found = null;
        View view = root;
        float x = ev.getX();
        float y = ev.getY();
        while (view != null) {
            if (view instanceof ComponentHost && ((ComponentHost) view).getComponentInstance() != null) {
                found = ((ComponentHost) view).getComponentInstance();
                coordinates[0] = x;
                coordinates[1] = y;
            }
            if (!(view instanceof ViewGroup)) {
                break;
            }
            ViewGroup group = (ViewGroup) view;
            View hit = null;
            // Children drawn last are on top, so they are tried first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()) {
                    hit = child;
                    x = childX;
                    y = childY;
                    break;
                }
            }
            view = hit;
        }
        return found;
    }

    /** The touch event's fields: the phase's position in the target, on the screen, and its time. */
    public JSONObject buildTouchEvent(int type, MotionEvent ev, float x, float y) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", type);
            event.put("locationX", x);
            event.put("locationY", y);
            event.put("pageX", ev.getRawX());
            event.put("pageY", ev.getRawY());
            event.put("timestamp", ev.getEventTime());
            event.put("pointerCount", ev.getPointerCount());
        } catch (JSONException ignored) {
            // put only throws for non-finite numbers; such a field is left out.
        }
        return event;
    }

    /** Sends the phase to the target's emitter; a target without an emitter gets nothing. */
    public void dispatchEvent(int rootViewTag, EmitterProvider target, String phase, JSONObject event) {
        BaseEventEmitter emitter = target.getEmitter();
        if (emitter == null) {
            return;
        }
        try {
            event.put("phase", phase);
            event.put("surfaceId", rootViewTag);
        } catch (JSONException ignored) {
            // Both values are finite; put does not throw for them.
        }
        emitter.dispatchEventSync((short) target.getType(), event.toString());
    }
}
