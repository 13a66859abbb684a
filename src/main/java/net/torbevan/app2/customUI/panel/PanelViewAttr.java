package net.torbevan.app2.customUI.panel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Reads PanelView's XML attributes. The only one is the centre text, taken from android:text or,
 * failing that, from a "text" attribute in any other namespace; either may be a literal or a
 * string resource. It is "" when absent.
 */
public class PanelViewAttr {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private String mText = "";

    public PanelViewAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null)
            return;
        String value = attrs.getAttributeValue(ANDROID_NS, "text");
        // 0 means android:text is absent or holds a literal rather than a resource.
        int resId = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
        // This loop runs only when android:text is missing. It matches the bare name "text" in any
        // namespace (for example app:text) and stops at the first match.
        for (int i = 0; value == null && i < attrs.getAttributeCount(); i++) {
            if ("text".equals(attrs.getAttributeName(i))) {
                value = attrs.getAttributeValue(i);
                resId = attrs.getAttributeResourceValue(i, 0);
            }
        }
        // A string resource takes the place of the raw attribute value.
        if (resId != 0)
            value = context.getString(resId);
        if (value != null)
            mText = value;
    }

    public String getmText() {
        return mText;
    }
}
