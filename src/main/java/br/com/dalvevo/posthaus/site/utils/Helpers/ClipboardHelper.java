/*
 * Copies a string to the system clipboard as a plain-text clip, replacing the current primary
 * clip.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts plain text on the system clipboard.
 */
public class ClipboardHelper {

    /**
     * A label describing each clip to the user; it is not part of the pasted text.
     */
    private static final String CLIP_LABEL = "Posthaus";

    private ClipboardHelper() {
        //Hidden constructor
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(CLIP_LABEL, text));
    }
}
