/*
 * Argument checks for the hawk package; a blank or whitespace-only string counts as empty.
 */
package common.android.utils.hawk;

/**
 * Utils class
 */
final class HawkUtils {

  public static boolean isEmpty(String str) {
    return str == null || str.trim().length() == 0;
  }

  public static void checkNull(String msg, Object object) {
    if (object == null) {
      throw new NullPointerException(msg + " should not be null");
    }
  }

  /**
   * A non-null but blank string also throws NullPointerException here.
   */
  public static void checkNullOrEmpty(String msg, String object) {
    if (isEmpty(object)) {
      throw new NullPointerException(msg + " should not be null or empty");
    }
  }
}
