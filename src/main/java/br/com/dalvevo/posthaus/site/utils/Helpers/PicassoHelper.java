package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import br.com.dalvevo.posthaus.site.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads remote images into image views, with the same placeholder while loading or on failure.
 */
public class PicassoHelper {

    private PicassoHelper() {
        //Hidden constructor
    }

    public static void loadImage(ImageView imageView, String url, Context context) {
        request(url, context).into(imageView);
    }

    /**
     * Scales the image down to the view's size, keeping it whole and centred.
     */
    public static void loadImageFitCenter(ImageView imageView, String url, Context context) {
        request(url, context).fit().centerInside().into(imageView);
    }

    // An empty url shows the placeholder only
    private static RequestCreator request(String url, Context context) {
        return Picasso.with(context)
                .load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(R.drawable.bkg_image_placeholder)
                .error(R.drawable.bkg_image_placeholder);
    }
}
