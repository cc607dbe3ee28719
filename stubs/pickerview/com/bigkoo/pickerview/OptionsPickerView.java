// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// a dialog of up to three linked option wheels. o.c(...) fills them, v/w/x with f() preselect
// indexes, e() shows, g() hands the picked indexes to the b_2 listener, a() dismisses.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.view.WheelOptions;

import picker.CustomLayoutListener;

public class OptionsPickerView<T> extends com.bigkoo.pickerview.view.a_2 {
    public final WheelOptions<T> o;
    public final b_2 listener;
    /** Indexes to select on the first, second and third wheel when f() runs. */
    public int v;
    public int w;
    public int x;

    OptionsPickerView(Builder builder) {
        super(builder.context, builder.a, builder.b);
        listener = builder.listener;
        o = new WheelOptions<>(addWheel(builder.h, builder.k, builder.i), addWheel(builder.h, builder.k, builder.i), addWheel(builder.h, builder.k, builder.i));
        if (builder.j != 0) {
            wheelRow.setBackgroundColor(builder.j);
        }
    }

    /** Moves the wheels to v, w and x. */
    public void f() {
        o.select(v, w, x);
    }

    /** Hands the indexes the wheels stand on to the listener. */
    public void g() {
        if (listener != null) {
            int[] items = o.currentItems();
            listener.a(items[0], items[1], items[2]);
        }
    }

    /** Told the picked indexes of the three wheels (0 for a level without a list). */
    public interface b_2 {
        void a(int options1, int options2, int options3);
    }

    public static class Builder {
        public final Context context;
        public final b_2 listener;
        /** Custom layout shown above the wheels, and the listener that wires its views. */
        public int a;
        public CustomLayoutListener b;
        /** Submit, cancel and title text colours, kept for the custom layout's own buttons. */
        public int e;
        public int f;
        public int g;
        /** Wheel text size in sp. */
        public int h;
        /** Whether the wheels wrap around. */
        public boolean i;
        /** Wheel background colour. */
        public int j;
        /** Wheel text colour. */
        public int k;
        /** Divider colour, typeface, line spacing and dialog flag, kept as the callers set them. */
        public int l;
        public Typeface m;
        public float n;
        public boolean o;

        public Builder(Context context, b_2 listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> a() {
            return new OptionsPickerView<>(this);
        }
    }

    /** The builder under the name the Java callers use. */
    public static class a_2 extends Builder {
        public a_2(Context context, b_2 listener) {
            super(context, listener);
        }
    }
}
