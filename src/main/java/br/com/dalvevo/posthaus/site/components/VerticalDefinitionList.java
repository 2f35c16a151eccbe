package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;

/**
 * A term with its description below it.
 */
public class VerticalDefinitionList extends LinearLayout {

    private CustomTextView mTerm;
    private CustomTextView mDefinition;

    public VerticalDefinitionList(Context context) {
        super(context);
        init();
    }

    public VerticalDefinitionList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalDefinitionList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.component_vertical_definition_list, this, true);
        mTerm = (CustomTextView) findViewById(R.id.component_vertical_definition_list_term);
        mDefinition = (CustomTextView) findViewById(R.id.component_vertical_definition_list_definition);
    }

    public void setData(String term, String definition) {
        mTerm.setText(term);
        mDefinition.setText(definition);
    }

    public void setData(DefinitionListModel model) {
        setData(model.getDefinitionTerm(), model.getDefinitionDescription());
    }
}
