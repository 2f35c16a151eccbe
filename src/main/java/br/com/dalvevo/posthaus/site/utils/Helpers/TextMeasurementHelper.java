package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Classe utilizada para calcular tamanhos de um texto.
 */
public class TextMeasurementHelper {
    /**
     * Retorna o tamanho pendendo do layout do texto.
     */
    public static Rect getTextBounds(Paint.Align textAlignment, String text, float textSize) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(textAlignment);
        textPaint.setTextSize(textSize);

        Rect bounds = new Rect();
        // Measures only the first character, so text must not be empty; the bounds of longer
        // strings are not covered.
        textPaint.getTextBounds(text, 0, 1, bounds);

        return bounds;
    }
}
