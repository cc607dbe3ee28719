/*
 * Plugs one ImageHandler into the image configuration: configureImages wraps a new handler in a
 * one-element set and passes it to the builder's addHandlers.
 */
package app.startup3;

import androidx.annotation.NonNull;

import java.util.Collections;

import handler.ImageHandler;
import images.ImagesConfig;
import app.markdown.render.AbstractMarkwonPlugin;

/**
 * Plugin that registers the image handler.
 */
public final class ComponentRegistrar extends AbstractMarkwonPlugin {

    @Override
    public final void configureImages(@NonNull ImagesConfig.Builder builder) {
        builder.addHandlers(Collections.singleton(new ImageHandler()));
    }
}
