/*
 * Resolves Typefaces from the app's assets through two caches. getTypeface first looks in a styled
 * cache keyed by font.a() and font.c(). On a miss, loadTypeface returns a Typeface cached per
 * font.a(), one carried by the font itself, or one read from "fonts/" + font.a() + the extension;
 * applyStyle then derives bold or italic from the font.c() string. The AssetManager is taken once,
 * in the constructor, from the View that the callback is. setFileExtension only changes loads made
 * later and leaves cached entries as they are.
 */
package app.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import l4.c_2;
import l4.i_2;

import s4.f_2;

public class FontLoader {

    private final AssetManager assets;
    /**
     * Lookup key that each getTypeface call overwrites, so a lookup does not allocate; for that
     * reason it must never be stored in the map.
     */
    private final i_2 fontKey = new i_2();
    private final Map styledTypefaces = new HashMap();
    private final Map typefaceCache = new HashMap();
    private String fileExtension = ".ttf";

    public FontLoader(Drawable.Callback callback, com.airbnb.lottie.a_2 delegate) {

        // Only a View provides a Context to reach the assets; for any other callback a warning is
        // logged and assets stays null.
        if (!(callback instanceof View)) {
            f_2.c("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }

        assets = ((View) callback).getContext().getAssets();
    }

    private Typeface loadTypeface(c_2 font) {
        String family = font.a();
        Typeface typeface = (Typeface) typefaceCache.get(family);
        if (typeface != null) {
            return typeface;
        }

        font.c();
        font.b();

        // A Typeface already supplied by the font is returned as is and is not put in the family
        // cache.
        if (font.d() != null) {
            return font.d();
        }

        // With font.a() "Roboto" and the default extension, this builds "fonts/Roboto.ttf".
        String key = "fonts/" + family + fileExtension;

        Typeface t = Typeface.createFromAsset(assets, key);

        typefaceCache.put(family, t);
        return t;
    }

    /**
     * The style string is matched case-sensitively by substring: "Bold Italic" gives BOLD_ITALIC,
     * "Regular" gives 0 (NORMAL); if the Typeface already has that style, the same instance is
     * returned.
     */
    private Typeface applyStyle(Typeface typeface, String style) {
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");
        int styleInt = 0;

        if (italic && bold) {
            styleInt = Typeface.BOLD_ITALIC;
        } else if (italic) {
            styleInt = Typeface.ITALIC;
        } else if (bold) {
            styleInt = Typeface.BOLD;
        }

        if (typeface.getStyle() == styleInt) {
            return typeface;
        }

        return Typeface.create(typeface, styleInt);
    }

    public Typeface getTypeface(c_2 font) {
        fontKey.b(font.a(), font.c());
        Typeface typeface = (Typeface) styledTypefaces.get(fontKey);

        if (typeface != null) {
            return typeface;
        }

        Typeface fontTypeFace = loadTypeface(font);
        typeface = applyStyle(fontTypeFace, font.c());

        // A new key object is stored, because fontKey is reused and would change the stored entry
        // on the next lookup.
        i_2 storedKey = new i_2();
        storedKey.b(font.a(), font.c());
        styledTypefaces.put(storedKey, typeface);

        return typeface;
    }

    public void setFileExtension(String toSet) {
        fileExtension = toSet;
    }

    public void setImageAssetDelegate(com.airbnb.lottie.a_2 delegate) {
    }
}
