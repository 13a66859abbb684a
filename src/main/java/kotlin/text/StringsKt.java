/*
 * Exposes a set of Kotlin text helpers as static Java methods, each of which passes its arguments
 * unchanged to one of the kotlin.text parts and returns that part's result. Methods ending in
 * $default take the full argument list plus an int mask and a marker object, following Kotlin's
 * calling convention for optional parameters. In that convention, a set bit in the mask tells the
 * callee to ignore the passed value and use that parameter's default instead. The class extends
 * StringsKt___StringsKt, so that part's static members are also reachable through it.
 */
package kotlin.text;

import java.io.IOException;
import java.util.List;

import kotlin.SinceKotlin;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Facade that forwards to the multifile parts of kotlin.text
public final class StringsKt extends StringsKt___StringsKt {
    /**
     * The class holds only static forwarders, so its constructor is private and it is never
     * instantiated.
     */
    private StringsKt() {}

    /**
     * Any IOException thrown by the Appendable passes straight through to the caller. transform
     * may be null, which leaves it to the callee to turn element into text.
     */
    public static <T> void appendElement(@NotNull Appendable appendable, T element,
            @Nullable Function1<? super T, ? extends CharSequence> transform) throws IOException {
        StringsKt__AppendableKt.appendElement(appendable, element, transform);
    }

    /**
     * With the ignoreCase bit set in mask, the default of false applies, so a check for "hell" in
     * "Hello" is case-sensitive and yields false.
     */
    public static boolean contains$default(CharSequence receiver, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt__StringsKt.contains$default(receiver, other, ignoreCase, mask, marker);
    }

    /**
     * The char overload accepts any CharSequence, while the String/String overload below goes to
     * the JVM-specific part instead.
     */
    public static boolean endsWith$default(CharSequence receiver, char suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt__StringsKt.endsWith$default(receiver, suffix, ignoreCase, mask, marker);
    }

    public static boolean endsWith$default(String receiver, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt__StringsJVMKt.endsWith$default(receiver, suffix, ignoreCase, mask, marker);
    }

    /**
     * Returns -1 when the character or string does not occur at or after startIndex. startIndex
     * defaults to 0 when its mask bit is set.
     */
    public static int indexOf$default(CharSequence receiver, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt__StringsKt.indexOf$default(receiver, ch, startIndex, ignoreCase, mask, marker);
    }

    public static int indexOf$default(CharSequence receiver, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt__StringsKt.indexOf$default(receiver, string, startIndex, ignoreCase, mask, marker);
    }

    /**
     * True for an empty sequence as well as for one that holds only whitespace characters.
     */
    public static boolean isBlank(@NotNull CharSequence receiver) {
        return StringsKt__StringsJVMKt.isBlank(receiver);
    }

    public static int lastIndexOf$default(CharSequence receiver, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt__StringsKt.lastIndexOf$default(receiver, string, startIndex, ignoreCase, mask, marker);
    }

    /**
     * Returns the string left-padded to length with padChar, so "7" with length 3 and '0' gives
     * "007". A receiver already at least length long comes back unchanged, and a negative length
     * throws IllegalArgumentException.
     */
    @NotNull
    public static String padStart(@NotNull String receiver, int length, char padChar) {
        return StringsKt__StringsKt.padStart(receiver, length, padChar);
    }

    /**
     * n = 0 gives an empty string, and a negative n throws IllegalArgumentException.
     */
    @NotNull
    public static String repeat(@NotNull CharSequence receiver, int n) {
        return StringsKt__StringsJVMKt.repeat(receiver, n);
    }

    public static String replace$default(String receiver, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        return StringsKt__StringsJVMKt.replace$default(receiver, oldChar, newChar, ignoreCase, mask, marker);
    }

    public static String replace$default(String receiver, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt__StringsJVMKt.replace$default(receiver, oldValue, newValue, ignoreCase, mask, marker);
    }

    /**
     * Unlike its neighbours, this forwards to the superclass part. It takes the characters at the
     * range's indices, so 0..2 on "kotlin" gives "kot", the same text that substring returns for
     * that range.
     */
    @NotNull
    public static String slice(@NotNull String receiver, @NotNull IntRange indices) {
        return StringsKt___StringsKt.slice(receiver, indices);
    }

    public static List split$default(CharSequence receiver, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt__StringsKt.split$default(receiver, delimiters, ignoreCase, limit, mask, marker);
    }

    public static List split$default(CharSequence receiver, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return StringsKt__StringsKt.split$default(receiver, delimiters, ignoreCase, limit, mask, marker);
    }

    public static boolean startsWith$default(String receiver, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt__StringsJVMKt.startsWith$default(receiver, prefix, ignoreCase, mask, marker);
    }

    @NotNull
    public static String substring(@NotNull String receiver, @NotNull IntRange range) {
        return StringsKt__StringsKt.substring(receiver, range);
    }

    /**
     * When the delimiter is absent, missingDelimiterValue is returned, and it defaults to the
     * receiver itself. For example, "a.b.c" after '.' gives "b.c", while substringAfterLast gives
     * "c".
     */
    public static String substringAfter$default(String receiver, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt__StringsKt.substringAfter$default(receiver, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String substringAfter$default(String receiver, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt__StringsKt.substringAfter$default(receiver, delimiter, missingDelimiterValue, mask, marker);
    }

    @NotNull
    public static String substringAfterLast(@NotNull String receiver, char delimiter, @NotNull String missingDelimiterValue) {
        return StringsKt__StringsKt.substringAfterLast(receiver, delimiter, missingDelimiterValue);
    }

    public static String substringAfterLast$default(String receiver, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt__StringsKt.substringAfterLast$default(receiver, delimiter, missingDelimiterValue, mask, marker);
    }

    /**
     * These mirror substringAfter: "a.b.c" before '.' gives "a", and before the last "." gives
     * "a.b".
     */
    public static String substringBefore$default(String receiver, char delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt__StringsKt.substringBefore$default(receiver, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String substringBefore$default(String receiver, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt__StringsKt.substringBefore$default(receiver, delimiter, missingDelimiterValue, mask, marker);
    }

    public static String substringBeforeLast$default(String receiver, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        return StringsKt__StringsKt.substringBeforeLast$default(receiver, delimiter, missingDelimiterValue, mask, marker);
    }

    /**
     * Returns null instead of throwing when the text is not a valid decimal int, and that includes
     * overflow: "2147483647" parses, while "2147483648" gives null.
     */
    @SinceKotlin(version = "1.1")
    @Nullable
    public static Integer toIntOrNull(@NotNull String receiver) {
        return StringsKt__StringNumberConversionsKt.toIntOrNull(receiver);
    }

    @SinceKotlin(version = "1.1")
    @Nullable
    public static Long toLongOrNull(@NotNull String receiver) {
        return StringsKt__StringNumberConversionsKt.toLongOrNull(receiver);
    }

    /**
     * Strips leading and trailing whitespace and returns a CharSequence rather than a String.
     */
    @NotNull
    public static CharSequence trim(@NotNull CharSequence receiver) {
        return StringsKt__StringsKt.trim(receiver);
    }

    /**
     * Removes the smallest indent shared by the non-blank lines, and drops a blank first line and
     * a blank last line.
     */
    @NotNull
    public static String trimIndent(@NotNull String receiver) {
        return StringsKt__IndentKt.trimIndent(receiver);
    }
}
