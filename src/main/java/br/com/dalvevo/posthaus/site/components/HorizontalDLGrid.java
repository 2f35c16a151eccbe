/*
 * Lays out a list of term/description pairs as a two-column horizontal grid. setItems clears all
 * children, then for each model inflates two text views, the term first and the description
 * second, and adds a space view between consecutive items. For example, three items produce three
 * terms, three descriptions and two spaces, which is eight children.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;

import java.util.List;

public class HorizontalDLGrid extends GridLayout {

    public HorizontalDLGrid(Context context) {
        super(context);
        initialSetup();
    }

    public HorizontalDLGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup();
    }

    public HorizontalDLGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup();
    }

    /**
     * Rebuilds the grid from scratch on every call, so calling it twice replaces the previous
     * items rather than adding to them. An empty list leaves the grid empty, and a null list
     * throws on size().
     */
    public void setItems(List<DefinitionListModel> items) {
        removeAllViews();
        int arrayLength = items.size();
        for (int i = 0; i < arrayLength; i++) {
            DefinitionListModel itemModel = items.get(i);
            setDd(itemModel);
            setDt(itemModel);

            // The space is skipped after the last item, so only separators between items are added
            // and none trail at the end.
            boolean isLastItem = i == arrayLength - 1;
            if (!isLastItem) {
                addInterItemSpace();
            }
        }
    }

    /**
     * Two columns with horizontal orientation make the grid fill row by row, so each term sits to
     * the left of its description.
     */
    private void initialSetup() {
        setColumnCount(2);
        setOrientation(HORIZONTAL);
    }

    private void setDd(DefinitionListModel itemModel) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with attachToRoot false so the layout's own params are kept, then
        // added by addView.
        CustomTextView dd = (CustomTextView) inflater.inflate(R.layout.layout_horizontal_dl_dt_textview, this, false);
        dd.setText(itemModel.getDefinitionTerm());

        addView(dd);
    }

    private void setDt(DefinitionListModel itemModel) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomTextView dt = (CustomTextView) inflater.inflate(R.layout.layout_horizontal_dl_dd_textview, this, false);
        dt.setText(itemModel.getDefinitionDescription());

        addView(dt);
    }

    private void addInterItemSpace() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Space space = (Space) inflater.inflate(R.layout.layout_horizontal_dl_space, this, false);

        addView(space);
    }
}
