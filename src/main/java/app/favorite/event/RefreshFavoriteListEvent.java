/*
 * Event value with one int field. The constructor stores 0 whatever it is passed, so all instances
 * are equal to each other and all hash to 0.
 */
package app.favorite.event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RefreshFavoriteListEvent {
   public final int sendType;

   public RefreshFavoriteListEvent() {
      this(0);
   }

   public RefreshFavoriteListEvent(int sendType) {
      // The argument is ignored; sendType is always 0.
      this.sendType = 0;
   }

   @Override
   public boolean equals(@Nullable Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof RefreshFavoriteListEvent)) {
         return false;
      } else {
         RefreshFavoriteListEvent other = (RefreshFavoriteListEvent)obj;
         return this.sendType == other.sendType;
      }
   }

   @Override
   public int hashCode() {
      // Returning sendType directly keeps hashCode consistent with equals, because equal sendType
      // values give equal hashes.
      return this.sendType;
   }

   @NotNull
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RefreshFavoriteListEvent(sendType=");
      // For the only possible value this yields "RefreshFavoriteListEvent(sendType=0)".
      return builder.append(this.sendType).append(")").toString();
   }
}
