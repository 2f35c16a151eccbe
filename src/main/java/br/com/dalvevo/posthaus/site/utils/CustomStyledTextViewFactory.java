/*
 * Builds styled CustomTextView instances from layout resources. A caller either passes text and
 * lets its length choose the style, or asks for a style id directly. Every path ends in one
 * inflate step that adds the same medium padding to the view and sets its text.
 */
package br.com.dalvevo.posthaus.site.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

public class CustomStyledTextViewFactory {

    public static final int H2_TEXT = 0;
    public static final int H3_TEXT = 1;
    public static final int BODY_TEXT = 2;
    public static final int FOOTER_INFO = 3;

    /**
     * Chains identifyText and getStyledTextViewForType, so only H2_TEXT or BODY_TEXT can come out
     * of this path.
     */
    public static CustomTextView parseTextToTextView(Context context, @NonNull String text){

        int styleId = identifyText(text);
        return getStyledTextViewForType(styleId, context, text);
    }

    /**
     * An unknown styleId falls to the default branch and returns null. H3_TEXT and FOOTER_INFO are
     * reachable only through this method.
     */
    public static CustomTextView getStyledTextViewForType(int styleId, Context context, CharSequence text){
        CustomTextView customTextView = null;
        switch (styleId){
            case H2_TEXT:
                customTextView = getStyledTextViewWithMargin(R.layout.layout_h2_textview, context, text);
                break;

            case H3_TEXT:
                customTextView = getStyledTextViewWithMargin(R.layout.layout_h3_textview, context, text);
                break;

            case BODY_TEXT:
                customTextView = getStyledTextViewWithMargin(R.layout.layout_body_textview, context, text);
                break;

            case FOOTER_INFO:
                customTextView = getStyledTextViewWithMargin(R.layout.layout_footer_info_textview, context, text);
                break;

            default:
                break;
        }
        return customTextView;
    }

    /**
     * The view is inflated with no parent, so the caller must add it to a container. The cast
     * requires the layout's root element to be a CustomTextView. Padding is medium on the left,
     * top and right, and zero at the bottom.
     */
    public static CustomTextView getStyledTextViewWithMargin(int style, Context context, CharSequence text){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        int mediumMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_medium);

        CustomTextView textView =  (CustomTextView) inflater.inflate(style, null);
        textView.setPadding(mediumMargin, mediumMargin, mediumMargin, 0);
        textView.setText(text);

        return textView;
    }

    private static int identifyText(@NonNull String text){

        // A text of 39 characters becomes an H2 heading, while one of 40 or more becomes body
        // text.
        return text.length() < 40 ? H2_TEXT : BODY_TEXT;
    }
}
