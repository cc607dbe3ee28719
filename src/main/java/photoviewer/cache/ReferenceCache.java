/*
 * Process-wide, insertion-ordered map from media id to LifecycleReference; get reads an entry and
 * removeReference takes it out.
 */
package photoviewer.cache;

import com.torveria.duapp.photoviewer.reference.LifecycleReference;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReferenceCache {
   @NotNull
   public static final LinkedHashMap<Long, LifecycleReference> cacheMap = new LinkedHashMap<>();

   /**
    * The reference cached for mediaId, or null if none was stored; it stays cached.
    */
   @SuppressWarnings("unchecked")
   @Nullable
   public static <T> LifecycleReference<T> get(long mediaId) {
      // The cast is unchecked, so a wrong T shows up only where the caller uses the value.
      return (LifecycleReference<T>) ReferenceCache.cacheMap.get(mediaId);
   }

   @Nullable
   public static LifecycleReference removeReference(long mediaId) {
      // Returns the removed reference, or null when mediaId had no entry.
      return (LifecycleReference) ReferenceCache.cacheMap.remove(mediaId);
   }
}
