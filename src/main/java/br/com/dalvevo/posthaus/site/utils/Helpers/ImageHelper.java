/*
 * Rewrites image URLs for the screen by replacing the "XXX" placeholder with a size string looked
 * up by image type (the int constants) and display density. A static map keyed "type_density",
 * such as "1_2.0", is filled by the constructor, and getInstance hands out one lazily created
 * instance. getImageRightSize reads the device density from the application context and can
 * optionally step it up one level. It falls back to the DENSITY_XXHDPI entry when no key matches.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import br.com.dalvevo.posthaus.site.app.PosthausApplication;

import java.util.HashMap;

public class ImageHelper {

    public static final double DENSITY_MDPI = 1;
    public static final double DENSITY_HDPI = 1.5;
    public static final double DENSITY_XHDPI = 2;
    public static final double DENSITY_XXHDPI = 3;
    public static final double DENSITY_XXXHDPI = 3.5;

    public static final int PRODUCT_LIST = 1;
    public static final int CARROSSEL_PRODUCT_DETATIL = 2;
    public static final int CARROSSEL_BANNERS_TOP = 3;
    public static final int CARROSSEL_BANNERS_OFFERS = 4;
    public static final int HOME_CATEGORY = 5;
    public static final int CARROSSEL_PRODUCTS_CHAORDIC = 6;
    public static final int SHOPPING_LIST = 7;
    public static final int OFFER_BANNER = 8;


    /**
     * Static and shared by every instance; each construction puts the same entries again.
     */
    static HashMap<String, String> mSizeMap = new HashMap<>();
    private static ImageHelper mInstance = null;

    public static ImageHelper getInstance() {
        if (mInstance == null) {
            mInstance = new ImageHelper();
        }
        return mInstance;
    }

    public ImageHelper() {
        setupImageSizes();
    }

    /**
     * Keys join the int type with a double density, so DENSITY_MDPI yields "1_1.0", and lookups
     * must format the density the same way.
     */
    private void setupImageSizes() {
        mSizeMap.put("1_" + DENSITY_MDPI, "130");
        mSizeMap.put("2_" + DENSITY_MDPI, "130");
        mSizeMap.put("3_" + DENSITY_MDPI, "480");
        mSizeMap.put("4_" + DENSITY_MDPI, "330");
        mSizeMap.put("5_" + DENSITY_MDPI, "212");
        mSizeMap.put("6_" + DENSITY_MDPI, "");
        mSizeMap.put("7_" + DENSITY_MDPI, "130");
        mSizeMap.put("8_" + DENSITY_MDPI, "320");

        mSizeMap.put("1_" + DENSITY_HDPI, "180");
        mSizeMap.put("2_" + DENSITY_HDPI, "180");
        mSizeMap.put("3_" + DENSITY_HDPI, "640");
        mSizeMap.put("4_" + DENSITY_HDPI, "440");
        mSizeMap.put("5_" + DENSITY_HDPI, "282");
        mSizeMap.put("6_" + DENSITY_HDPI, "");
        mSizeMap.put("7_" + DENSITY_HDPI, "180");
        mSizeMap.put("8_" + DENSITY_HDPI, "480");

        mSizeMap.put("1_" + DENSITY_XHDPI, "301");
        mSizeMap.put("2_" + DENSITY_XHDPI, "301");
        mSizeMap.put("3_" + DENSITY_XHDPI, "960");
        mSizeMap.put("4_" + DENSITY_XHDPI, "660");
        mSizeMap.put("5_" + DENSITY_XHDPI, "423");
        mSizeMap.put("6_" + DENSITY_XHDPI, "");
        mSizeMap.put("7_" + DENSITY_XHDPI, "301");
        mSizeMap.put("8_" + DENSITY_XHDPI, "640");

        mSizeMap.put("1_" + DENSITY_XXHDPI, "600");
        mSizeMap.put("2_" + DENSITY_XXHDPI, "600");
        mSizeMap.put("3_" + DENSITY_XXHDPI, "1280");
        mSizeMap.put("4_" + DENSITY_XXHDPI, "880");
        mSizeMap.put("5_" + DENSITY_XXHDPI, "564");
        mSizeMap.put("6_" + DENSITY_XXHDPI, "");
        mSizeMap.put("7_" + DENSITY_XXHDPI, "600");
        mSizeMap.put("8_" + DENSITY_XXHDPI, "960");

        mSizeMap.put("1_" + DENSITY_XXXHDPI, "600");
        mSizeMap.put("2_" + DENSITY_XXXHDPI, "600");
        mSizeMap.put("3_" + DENSITY_XXXHDPI, "1280");
        mSizeMap.put("4_" + DENSITY_XXXHDPI, "880");
        mSizeMap.put("5_" + DENSITY_XXXHDPI, "564");
        mSizeMap.put("6_" + DENSITY_XXXHDPI, "");
        mSizeMap.put("7_" + DENSITY_XXXHDPI, "600");
        mSizeMap.put("8_" + DENSITY_XXXHDPI, "1280");
    }

    private double getDensity(boolean getNextDensity) {
        float density = PosthausApplication.getContext().getResources().getDisplayMetrics().density;

        if(getNextDensity) {
            density = addingNextDensity(density);
        }

        return density;
    }

    private float addingNextDensity(float density) {
        // Steps up one level: 2.0 jumps to 3.0, values below 3.5 gain 0.5 (1.5 becomes 2.0, 3.0
        // becomes 3.5), and 3.5 or more stay as they are.
        if (density == ImageHelper.DENSITY_XHDPI) {
            density++;
        } else if (density < ImageHelper.DENSITY_XXXHDPI) {
            density += 0.5;
        }

        // Rounding snaps odd densities onto a map key. For example, 2.625 + 0.5 = 3.125, which
        // doubles to 6.25, rounds to 6 and halves to 3.0.
        return roundToHalf(density);
    }

    /**
     * Rounds to the nearest 0.5.
     */
    public static float roundToHalf(double d) {
        return (float) (Math.round(d * 2) / 2.0);
    }

    public String getImageRightSize(String url, int parSize) {
        return getImageRightSize(url, parSize, false);
    }

    public String getImageRightSize(String url, int parSize, boolean getNextDensity) {
        if (url != null) {
            // adiciona o tipo de tela
            String key = parSize + "_" + getDensity(getNextDensity);

            String fitImage = mSizeMap.get(key);

            // Only types 1 to 8 have entries; the fallback changes only the density part of the
            // key.
            if (fitImage == null) {
                key = parSize + "_" + DENSITY_XXHDPI;
                fitImage = mSizeMap.get(key);
            }

            return url.replace("XXX", fitImage);

        }
        // A null url yields an empty string rather than null.
        return "";
    }

}
