package photoviewer.cache;

import com.torveria.duapp.photoviewer.reference.LifecycleReference;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReferenceCache {
   @NotNull
   public static final LinkedHashMap<Long, LifecycleReference> cacheMap = new LinkedHashMap<>();

   /**
    * Removes and returns the reference cached for mediaId, or null if none was stored.
    */
   @Nullable
   public static LifecycleReference removeReference(long mediaId) {
      return (LifecycleReference) ReferenceCache.cacheMap.remove(mediaId);
   }
}
