package util.check;

import java.util.List;

public final class EmptyChecks {
   /**
    * Null and whitespace-only text both count as blank.
    */
   public static boolean isBlank(CharSequence str) {
      return str == null || str.toString().trim().equals("");
   }

   /**
    * Null and zero-length text count as empty; whitespace does not.
    */
   public static boolean isEmpty(CharSequence str) {
      return str == null || str.length() == 0;
   }

   public static boolean isEmptyList(List<?> list) {
      return list == null || list.size() <= 0;
   }
}
