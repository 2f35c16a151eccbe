package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import br.com.dalvevo.posthaus.site.R;

/**
 * Every dialog of the app starts from this builder, so they all share the app's dialog theme.
 */
public class AlertDialogBuilderFactory {

    private AlertDialogBuilderFactory() {
        //Hidden constructor
    }

    public static AlertDialog.Builder getBuilder(Context context) {
        return new AlertDialog.Builder(context, R.style.AppAlertDialog);
    }
}
