/*
 * Null-safe emptiness check: true for a null string or a zero-length one.
 */
package ch.zenreren.puzzle.text;

public class StringHelper {
    public static boolean isEmpty(String value) {
        return (value == null) || (value.isEmpty());
    }
}
