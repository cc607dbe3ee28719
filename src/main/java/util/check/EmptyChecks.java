package util.check;

import java.util.List;

public final class EmptyChecks {
   /**
    * Null and whitespace-only text both count as blank.
    */
   public static boolean isBlank(CharSequence str) {
      return str == null || str.toString().trim().equals("");
   }

   public static boolean isEmptyList(List<?> list) {
      return list == null || list.size() <= 0;
   }
}
