package com.dratarel.uicomponents.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies the app's fonts, which are assets named "fonts/<name>.ttf". The app names its regular
 * and bold font in its string resources news_gothic_std and news_gothic_std_bold, which are looked
 * up in the package given by setPackageName.
 */
public class TypefaceHelper {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final Map<String, Typeface> typefaces = new HashMap<>();
    private static String packageName;

    public static void setPackageName(String name) {
        packageName = name;
    }

    /** Regular or bold app font, after the android:textStyle of the view's attributes. */
    public static void applyTypeface(TextView view, Context context, AttributeSet attrs) {
        int style = attrs == null ? Typeface.NORMAL : attrs.getAttributeIntValue(ANDROID_NS, "textStyle", Typeface.NORMAL);
        String key = (style & Typeface.BOLD) != 0 ? "news_gothic_std_bold" : "news_gothic_std";
        int id = context.getResources().getIdentifier(key, "string", packageName != null ? packageName : context.getPackageName());
        if (id != 0) {
            applyTypefaceByName(view, context, context.getString(id));
        }
    }

    public static void applyTypefaceByName(TextView view, Context context, String fontName) {
        Typeface typeface = getTypeface(context, fontName);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /** The font asset of that name, loaded once; null when there is none. */
    public static Typeface getTypeface(Context context, String fontName) {
        synchronized (typefaces) {
            if (!typefaces.containsKey(fontName)) {
                Typeface typeface = null;
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
                } catch (RuntimeException e) {
                    // no such font: the view keeps the font it has
                }
                typefaces.put(fontName, typeface);
            }
            return typefaces.get(fontName);
        }
    }
}
