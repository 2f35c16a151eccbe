package br.com.dalvevo.posthaus.site.models.presenters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import br.com.dalvevo.posthaus.site.components.CustomTextView;

/**
 * Binds two price labels; setupValues may be called repeatedly on the same views, so each call
 * rebuilds their text, visibility and strike-through from scratch.
 */
public class ActualPricePresenter {

    CustomTextView oldPrice, actualPrice;
    String oldPriceText, actualPriceText;
    float actualPriceValue;

    /**
     * Configura texto de forma correta
     * @param oldPrice TextView preco anterior
     * @param actualPrice TextView preco atual
     * @param oldPriceText Texto do preco anterior
     * @param actualPriceText Texto do preco atual
     * @param actualPriceValue Valor do preco atual
     */
    public ActualPricePresenter(CustomTextView oldPrice, CustomTextView actualPrice, String oldPriceText, String actualPriceText, float actualPriceValue) {
        this.actualPrice = actualPrice;
        this.oldPrice = oldPrice;
        this.actualPriceText = actualPriceText;
        this.oldPriceText = oldPriceText;
        this.actualPriceValue = actualPriceValue;
    }

    /**
     * Configura valores dos precos
     */
    public void setupValues() {

        // Limpa o strikethrough do preco anterior antes de qualquer configuracao
        cleanStrikeThrough();

        // Com preco atual informado, os textos sao trocados e o primeiro fica riscado
        if(!TextUtils.isEmpty(actualPriceText) && actualPriceValue != 0) {
            // The labels are swapped here: the view named oldPrice shows actualPriceText struck
            // through, while actualPrice shows oldPriceText.
            oldPrice.setText(actualPriceText);
            putStrikeThrough();
            actualPrice.setText(oldPriceText);
            actualPrice.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout, so the surrounding
            // views do not shift.
            actualPrice.setVisibility(View.INVISIBLE);
            oldPrice.setText(oldPriceText);
        }
    }

    /**
     * Limpar strikethrough do preco anterior
     */
    private void cleanStrikeThrough() {
        // Clears only the strike-through bit and keeps every other paint flag, such as
        // anti-aliasing, intact.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    /**
     * Colocar strikethrough no preco anterior
     */
    private void putStrikeThrough() {
        // ORs the bit in, so calling this twice leaves the flags unchanged.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
