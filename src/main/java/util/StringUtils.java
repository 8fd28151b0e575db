/*
 * Null and zero-length strings count as empty; a string of spaces does not.
 */
package util;

public abstract class StringUtils {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
