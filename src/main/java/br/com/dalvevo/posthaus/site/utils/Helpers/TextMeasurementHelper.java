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
        // Measures the whole text; an empty string yields empty bounds.
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        return bounds;
    }
}
