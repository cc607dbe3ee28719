package app.uri;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class LocalUriHandler implements UriHandler {
   @NotNull
   @Override
   public final String getName() {
      return "Local";
   }

   /**
    * An empty url is never local. Paths under /storage/emulated/ pass before the scheme checks.
    * Anything else counts only when no UriUtil scheme check matches.
    */
   @Override
   public final boolean isLocal(@NotNull String url) {
      Uri uri = Uri.parse(url);
      if (url.length() == 0) {
         return false;
      } else if (url.startsWith("/storage/emulated/")) {
         return true;
      } else {
         return (
            !UriUtil.isNetworkUri(uri)
               && !UriUtil.isLocalFileUri(uri)
               && !UriUtil.isLocalContentUri(uri)
               && !UriUtil.isLocalAssetUri(uri)
               && !UriUtil.isLocalResourceUri(uri)
               && !UriUtil.isDataUri(uri)
               && !UriUtil.isQualifiedResourceUri(uri)
               && !UriUtil.isLocalContactUri(uri)
               && !UriUtil.isLocalCameraUri(uri)
         );
      }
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
      return "file://" + url;
   }

   @Override
   @NotNull
   public final String resolveSized(int width, int height, @NotNull String url) {
      // Uses the default options. Size has no effect on the result.
      return this.resolve(url, width, height, CdnUrlConverterOptions.DEFAULT);
   }
}
