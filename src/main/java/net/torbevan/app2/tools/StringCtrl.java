/*
 * Splits strings around delimiters: text after the first match, before the last, between two
 * markers, before the first, or after the last. A null source gives "" everywhere. When the
 * delimiter is absent, the Cut variants return "" but the Get variants return the source
 * unchanged. PicToUid combines these to strip the extension from a long file name at the end of a
 * path.
 */
package net.torbevan.app2.tools;

public class StringCtrl {
    public static final String WWW_AUTHENTICATE = "WWW-Authenticate";

    public static String CutPart(String src, String cut) {
        String ret = "";
        int pos = -1;
        if (src == null) {return ret;}
        // Example: CutPart("a=b=c", "=") finds index 1 and returns "b=c".
        pos = src.indexOf(cut);
        if (pos > -1) {
            ret = src.substring(pos + cut.length());
        }
        return ret;
    }

    public static String CutPartRight(String src, String cut) {
        String ret = "";
        int pos = -1;
        if (src == null) {return ret;}
        pos = src.lastIndexOf(cut);
        if (pos > -1) {
            ret = src.substring(0, pos);
        }
        return ret;
    }

    public static String GetBetween(String src, String start, String end) {
        String ret = "";
        int pos1 = -1, pos2 = -1;
        if (src == null) {return ret;}
        pos1 = src.indexOf(start);
        if (pos1 > -1) {
            // The end marker is searched only after the start marker, so GetBetween("[x][y]", "[",
            // "]") returns "x".
            pos2 = src.indexOf(end, pos1 + start.length());
            if (pos2 > -1) {
                ret = src.substring(pos1 + start.length(), pos2);
            }
        }
        return ret;
    }

    public static String GetPart(String src, String cut) {
        if (src == null) {return "";}
        int pos = -1;
        pos = src.indexOf(cut);
        if (pos > -1) {
            return src.substring(0, pos);
        }
        return src;
    }

    public static String GetPartRight(String src, String cut) {
        if (src == null) {return "";}
        int pos = -1;
        pos = src.lastIndexOf(cut);
        if (pos > -1) {
            return src.substring(pos + cut.length());
        }
        return src;
    }

    public static String PicToUid(String src) {
        String ret = "";
        String file_name = "";
        String[] str = null;
        if (src != null && src.length() > 20) {
            if (src.contains("/")) {
                // split drops trailing empty strings, so "a/b/" yields ["a","b"] and "b" is taken
                // as the file name.
                str = src.split("/");
                if (str != null && str.length > 0 && str[str.length-1] != null) {
                    file_name = str[str.length-1];
                }
            }
            // Both the whole path and the last segment must exceed 20 characters; otherwise the
            // result is "".
            if (file_name.length() > 20) {
                ret = GetPart(file_name, ".");
            }
        }
        return ret;
    }

}
