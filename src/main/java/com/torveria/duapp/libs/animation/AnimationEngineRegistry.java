/*
 * Holds a fixed list of engine factories, built once when the class loads: GIF, WebP, APNG, VAP,
 * alpha player and player, in that order. It also offers a helper that tests a resource priority.
 */
package com.torveria.duapp.libs.animation;

import java.util.List;

import animation.ApngEngineFactory;
import app.animation.GifAnimationFactory;
import app.animation.webp.WebpAnimationEngineFactory;
import app.player.AlphaPlayerEngineFactory;
import player.PlayerEngineFactory;
import com.torveria.duapp.libs.animation.vap.VapPlayerFactory;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnimationEngineRegistry {
    @NotNull
    public static final List<EngineFactory<Object>> factories = CollectionsKt.listOf(new EngineFactory[]{
            new GifAnimationFactory(),
            new WebpAnimationEngineFactory(),
            new ApngEngineFactory(),
            new VapPlayerFactory(),
            new AlphaPlayerEngineFactory(),
            new PlayerEngineFactory()
    });

    /**
     * Returns true only for HIGH; null and every other priority give false.
     */
    public static final boolean isHighPriority(@Nullable DuAnimation.ResourcePriority $this$isHighPriority) {
        return $this$isHighPriority == DuAnimation.ResourcePriority.HIGH;
    }
}
