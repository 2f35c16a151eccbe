/*
 * Lays out a table of strings as a grid, with the first row and first column styled as headers.
 * setData sizes the grid from the first row and inflates one cell per value, choosing each cell's
 * layout by its position.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import br.com.dalvevo.posthaus.site.R;

import java.util.List;

public class CustomTable extends GridLayout {
    final static int DEFAULT_COLUMN_COUNT = 5;

    public CustomTable(Context context) {
        super(context);
        setDefaultConfig();
    }

    public CustomTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultConfig();
    }

    public CustomTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultConfig();
    }

    /**
     * Each row must be non-null and hold at least as many items as the first row; items past that
     * width are skipped. An empty list, or a null or empty first row, leaves the grid unchanged.
     * Cells are added after any existing children.
     */
    public void setData(List<List<String>> data) {
        if (data.size() == 0 || data.get(0) == null || data.get(0).size() == 0)
            return;

        int rowCount = data.size();
        int columnCount = data.get(0).size();

        setColumnCount(columnCount);

        for (int row = 0; row < rowCount; row++) {
            List<String> rowItems = data.get(row);

            for(int column = 0; column < columnCount; column++) {
                CustomTextView item = getCustomTextView(row, column);
                String itemText = rowItems.get(column);
                item.setText(itemText);
                addView(item);
            }
        }
    }

    private void setDefaultConfig() {
        setRowOrderPreserved(false);
        setAlignmentMode(GridLayout.ALIGN_MARGINS);
        // Five columns apply until setData replaces them with the first row's width.
        setColumnCount(DEFAULT_COLUMN_COUNT);
    }

    /**
     * The four cases cover every non-negative position: (0,0) gets the upper-left layout, (0,3) a
     * header cell, (2,0) a left cell and (2,3) a content cell. Inflating with attachToRoot false
     * gives each cell this grid's layout params, and setData adds it.
     */
    private CustomTextView getCustomTextView(int row, int column) {
        boolean isUpperLeftCell = row == 0 && column == 0;
        boolean isUpCell = row == 0 && column != 0;
        boolean isLeftCell = row != 0 && column == 0;
        boolean isContentCell = row != 0 && column != 0;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        CustomTextView item = null;

        if (isUpperLeftCell)
            item = (CustomTextView) inflater.inflate(R.layout.layout_measure_table_upper_left_cell, this, false);
        else if (isUpCell)
            item = (CustomTextView) inflater.inflate(R.layout.layout_measure_table_up_cell, this, false);
        else if (isLeftCell)
            item = (CustomTextView) inflater.inflate(R.layout.layout_measure_table_left_cell, this, false);
        else if (isContentCell)
            item = (CustomTextView) inflater.inflate(R.layout.layout_measure_table_content_cell, this, false);

        return item;
    }
}
