/*
 * Horizontal row that shows one DefinitionListModel in two text views. Every constructor inflates
 * the row layout into this view and binds the fields. setupItem then puts the model's definition
 * term into dlValue and its definition description into dtValue.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;

import butterknife.Bind;
import butterknife.ButterKnife;

public class HorizontalDLDT extends LinearLayout {

    @Bind(R.id.component_custom_horizontal_dl_value)
    CustomTextView dlValue;

    @Bind(R.id.component_custom_horizontal_dt_value)
    CustomTextView dtValue;

    private LayoutInflater inflater;

    public HorizontalDLDT(Context context) {
        super(context);
        initSetup();
    }

    public HorizontalDLDT(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSetup();
    }

    public HorizontalDLDT(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSetup();
    }

    private void initSetup() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation must come before bind so that both ids can be found.
        inflater.inflate(R.layout.component_custom_horizontal_dl_dt, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Expects a non-null model; calling it again replaces both texts.
     */
    public void setupItem(DefinitionListModel definitionModel) {
        dlValue.setText(definitionModel.getDefinitionTerm());
        dtValue.setText(definitionModel.getDefinitionDescription());
    }
}
