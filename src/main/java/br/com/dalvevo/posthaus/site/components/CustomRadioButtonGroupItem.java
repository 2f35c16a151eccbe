/*
 * Supplies the row view, tap target and radio button that CustomRadioButtonGroup displays and
 * checks.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.RadioButton;

public interface CustomRadioButtonGroupItem {
    RadioButton getRadioButton();
    View getView();
    View getClickableView();
}
