package br.com.dalvevo.posthaus.site.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import br.com.dalvevo.posthaus.site.R;

import java.util.HashMap;

/**
 * This class acts as a lib for manipulating fonts
 */
public class TypefaceHelper {

    private HashMap<Integer, Typeface> mAppFonts = new HashMap<>();
    private static TypefaceHelper sInstance;

    private TypefaceHelper() {}

    /**
     * Created on the first call. The font cache then lives for as long as the static instance
     * does.
     */
    public static TypefaceHelper getInstance() {
        if (sInstance == null){
            sInstance = new TypefaceHelper();
        }
        return sInstance;
    }

    /**
     * Get typeface of font specified by font filename
     * @param fontName font filename
     * @param context context
     * @return typeface
     */
    public Typeface getFont(String fontName, Context context) {
        // Cached by the hash of the file name, so each font file is read from assets once and
        // later calls reuse it.
        Typeface tf = mAppFonts.get(fontName.hashCode());
        if (tf == null) {
            //Font is not yet cached, creating new font
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            //Caching font for further use
            mAppFonts.put(fontName.hashCode(), tf);
        }
        return tf;
    }

    /**
     * Builds fontname from the family and weight attributes
     *
     */
    public String getFontName(TypedArray customAttributes, Resources resources) {

        //Getting values for font name
        String family = customAttributes.getString(0);
        // Attribute 0 is the family and 1 is the weight. The literal "null" is treated like a
        // missing value and falls back to the primary family.
        if (family == null || family.isEmpty() || family.equals("null")) {
            family = resources.getString(R.string.font_family_primary);
        }
        String weight = customAttributes.getString(1);
        if (weight == null || weight.isEmpty() || weight.equals("null")) {
            weight = resources.getString(R.string.font_weight_regular);
        }

        // For example, family "A", weight "Bold" and extension "ttf" give "ABold.ttf".
        return family + weight + "." + resources.getString(R.string.font_file_extension);
    }

    /**
     * Builds fontname using resource IDs
     *
     * @param familyResId family resource ID
     * @param weightResId weight resource ID
     * @param resources resources
     * @return Fontname
     */
    public String getFontName(int familyResId, int weightResId, Resources resources) {

        //Getting values for font name
        String family = resources.getString(familyResId);
        // Same fallback rules as the attribute-based overload.
        if (family == null || family.isEmpty() || family.equals("null")) {
            family = resources.getString(R.string.font_family_primary);
        }
        String weight = resources.getString(weightResId);
        if (weight == null || weight.isEmpty() || weight.equals("null")) {
            weight = resources.getString(R.string.font_weight_regular);
        }

        return family + weight + "." + resources.getString(R.string.font_file_extension);
    }
}
