package app.markdown.render;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.cpuprofiler.core.data.RenderProps;

/**
 * Strategy interface for rendering markdown nodes into styled output.
 */
public interface NodeRenderer {
    /**
     * Creates the span objects for a markdown node.
     *
     * @param context The rendering context containing configuration and resources
     * @param props The render properties
     * @return a span object, an array of span objects, or null
     */
    @Nullable
    Object render(@NonNull RenderContext context, @NonNull RenderProps props);
}
