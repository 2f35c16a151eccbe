/*
 * Builds and shows styled Snackbars through static helpers. Every show overload goes through
 * getSnackBar, which stores each bar it creates in the shared mSnackbar, so isShown and dismiss
 * act on the most recent bar. Info bars get a long duration; alert bars stay until they are tapped
 * or closed with their action.
 */
package br.com.dalvevo.posthaus.site.components;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;

public class CustomSnackBar {
    public static final String CUSTOM_SNACK_BAR_TAG = CustomSnackBar.class.getName();

    public static final int CUSTOM_SNACK_BAR_STYLE_INFO = 0;
    public static final int CUSTOM_SNACK_BAR_STYLE_ALERT = 1;

    /**
     * Replaced on each getSnackBar call.
     */
    private static Snackbar mSnackbar;

    public static final int CUSTOM_SNACK_BAR_MAX_LINE = 10;

    public static boolean isShown() {
        return mSnackbar != null && mSnackbar.isShown();
    }

    public static void dismiss() {
        if (mSnackbar != null) mSnackbar.dismiss();
    }

    public static void show(Context c, int style, String message, View v) {
        getSnackBar(c, style, message, v).show();
    }

    public static void show(Context c, int style, Integer resourceId, View v) {
        getSnackBar(c, style, c.getString(resourceId), v).show();
    }

    public static void show(Context c, int style, String message) {
        final Snackbar sb = getSnackBar(c, style, message, null);
        sb.show();
    }

    public static void show(Context c, int style, Integer resourceId) {
        show(c, style, c.getString(resourceId));
    }

    /**
     * The callback is set before show, so it also receives the shown event.
     */
    public static void show(Context c, int style, String message, Snackbar.Callback callback) {
        final Snackbar sb = getSnackBar(c, style, message, null);
        sb.setCallback(callback);
        sb.show();
    }

    public static void show(Context c, int style, Integer resourceId, Snackbar.Callback callback) {
        show(c, style, c.getString(resourceId), callback);
    }

    public static Snackbar getSnackBar(Context c, int style, String message, View v) {
        // With no anchor view, the Context must be an Activity, whose content view hosts the bar.
        View view = (v == null) ? ((Activity) c).findViewById(android.R.id.content) : v;
        mSnackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        // The click handler captures this local copy, so a tap dismisses this exact bar even after
        // mSnackbar points to a newer one.
        final Snackbar sb = mSnackbar;

        final View sbView = mSnackbar.getView();

        sbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sb.dismiss();
            }
        });

        int backgroundColor;

        // The bar starts as LENGTH_INDEFINITE, and only the info style shortens it, so alert and
        // unknown styles stay until dismissed.
        switch (style) {
            case CUSTOM_SNACK_BAR_STYLE_INFO:
                backgroundColor = R.color.color_snack_bar_background;
                mSnackbar.setDuration(Snackbar.LENGTH_LONG);
                break;
            case CUSTOM_SNACK_BAR_STYLE_ALERT:
                // An empty listener is enough for a close action, since Snackbar dismisses itself
                // when its action is clicked.
                mSnackbar.setAction(R.string.close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                mSnackbar.setActionTextColor(ContextCompat.getColor(sbView.getContext(), R.color.color_white));
                backgroundColor = R.color.color_alert;
                break;
            default:
                Log.e(CUSTOM_SNACK_BAR_TAG, "Invalid style attribute");
                backgroundColor = R.color.color_snack_bar_background;
        }
        sbView.setBackgroundColor(ContextCompat.getColor(c, backgroundColor));

        final TextView sbText = (TextView) sbView.findViewById(R.id.snackbar_text);
        // Raises the line limit to 10 so longer messages wrap onto more lines.
        sbText.setMaxLines(CUSTOM_SNACK_BAR_MAX_LINE);
        sbText.setTextColor(ContextCompat.getColor(c, R.color.color_snack_bar_text));

        return mSnackbar;
    }
}
