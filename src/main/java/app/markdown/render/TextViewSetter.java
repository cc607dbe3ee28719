/*
 * Holds the buffer type, image spanner, configured render context and plugin list used when
 * setting text. Span handling is switched on in every instance.
 */
package app.markdown.render;

import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import format.OperandFormat;

import spanner.Spanner;

public final class TextViewSetter extends OperandFormat {

    public final TextView.BufferType bufferType;
    public final Spanner spanner;
    public final RenderContextBase context;
    public final List<MarkwonPlugin> plugins;
    public final boolean spanEnabled;

    /**
     * The context is stored under its base type, so only RenderContextBase members are reachable
     * through this field.
     */
    public TextViewSetter(@NonNull TextView.BufferType bufferType, @NonNull Spanner spanner, @NonNull ConfiguredRenderContext context, @NonNull List<MarkwonPlugin> plugins) {
        this.bufferType = bufferType;
        this.spanner = spanner;
        this.context = context;
        this.plugins = plugins;
        spanEnabled = true;
    }
}
