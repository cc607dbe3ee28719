/*
 * UriHandler that leaves every URL unchanged. Every string counts as local and none as remote.
 * Both resolve methods return the input as is, ignoring width, height and options.
 */
package app.uri;

import org.jetbrains.annotations.NotNull;

public final class EmptyUriHandler implements UriHandler {
   @NotNull
   @Override
   public final String getName() {
      return "Empty";
   }

   @Override
   public final boolean isLocal(@NotNull String url) {
      return true;
   }

   @Override
   public final boolean isRemote(@NotNull String url) {
      return false;
   }

   @NotNull
   @Override
   public final String normalize(@NotNull String url) {
      return url;
   }

   @Override
   @NotNull
   public final String resolve(@NotNull String url, int width, int height, @NotNull CdnUrlConverterOptions options) {
      return url;
   }

   @Override
   @NotNull
   public final String resolveSized(int width, int height, @NotNull String url) {
      CdnUrlConverterOptions options = CdnUrlConverterOptions.DEFAULT;
      return url;
   }
}
