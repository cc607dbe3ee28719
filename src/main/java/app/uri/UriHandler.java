/*
 * Strategy for classifying a URL string and turning it into a loadable one. The resolve methods
 * can take a target width and height, and resolve also takes CDN converter options.
 */
package app.uri;

import org.jetbrains.annotations.NotNull;

public interface UriHandler {
   @NotNull
   String getName();

   boolean isLocal(@NotNull String url);

   boolean isRemote(@NotNull String url);

   @NotNull
   String normalize(@NotNull String url);

   @NotNull
   String resolve(@NotNull String url, int width, int height, @NotNull CdnUrlConverterOptions options);

   @NotNull
   String resolveSized(int width, int height, @NotNull String url);
}
