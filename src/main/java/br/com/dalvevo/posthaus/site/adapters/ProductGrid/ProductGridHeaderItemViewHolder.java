/*
 * Holds the grid header row and shows two optional lines: a pluralised result count and a free
 * info text. setData applies both on every bind, and each line is made visible or cleared and
 * hidden on its own, so a recycled header never keeps stale text.
 */
package br.com.dalvevo.posthaus.site.adapters.ProductGrid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ProductGridHeaderItemViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.component_product_grid_header_item_results)
    CustomTextView resultsCountTV;
    @Bind(R.id.component_product_grid_header_item_info_text)
    CustomTextView infoTextTV;
    private Context mContext;

    public ProductGridHeaderItemViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    private Context getContext() {
        return mContext;
    }

    public void setData(int total, String infoText){
        setTotalResultsCount(total);
        setInfoText(infoText);
    }

    private void setTotalResultsCount(int total){

        // Shown only for a positive total. For 25 the value is passed twice, once to choose the
        // plural form and once as the format argument.
        if (shouldShowTotal(total)) {
            resultsCountTV.setText(getContext().getResources().getQuantityString(R.plurals.product_grid_adapter_product_plurals, total, total));
            resultsCountTV.setVisibility(View.VISIBLE);
        } else {
            resultsCountTV.clearAndHide();
        }


    }

    /**
     * Zero and negative totals both hide the count.
     */
    private boolean shouldShowTotal(int total){
        return !(total <= 0);
    }

    private void setInfoText (String infoText) {
        if (shouldShowInfoText(infoText)) {
            infoTextTV.setText(infoText);
            infoTextTV.setVisibility(View.VISIBLE);
        } else {
            infoTextTV.clearAndHide();
        }
    }

    /**
     * A null or empty text hides the info line.
     */
    private boolean shouldShowInfoText(String infoText){
        return !TextUtils.isEmpty(infoText);
    }

}
