/*
 * Fills a grid of up to a configured number of image cells from a list of URLs. When there are
 * more URLs than columns, the last cell shows a count of the images left out instead of an image.
 * Each getView call rebinds the adapter's own view fields to the cell being filled, so those
 * fields are valid only during that call. getItem and getItemId return null and 0, so callers
 * cannot look up items through them.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.RatioImageView;
import br.com.dalvevo.posthaus.site.utils.Helpers.PicassoHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
    private ArrayList<String> mImageUrls;
    private int NUMBER_OF_COLUMNS;

    @Bind(R.id.component_item_order_summary_view_image)
    RatioImageView mImageView;

    @Bind(R.id.component_item_order_summary_view_text)
    CustomTextView mTextView;

    public ImageAdapter(Context context, ArrayList<String> strings) {
        // The column count comes from resources, so it can differ by configuration.
        NUMBER_OF_COLUMNS = context.getResources().getInteger(R.integer.order_summary_column_count);
        mImageUrls = strings;
    }

    @Override
    public int getCount() {
        // Caps the cell count at the column count: 7 URLs with 4 columns give 4 cells, and 2 URLs
        // give 2.
        return (mImageUrls.size() > NUMBER_OF_COLUMNS) ? NUMBER_OF_COLUMNS: mImageUrls.size() ;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            view = layoutInflater.inflate(R.layout.component_item_order_summary_view, parent, false);
        }
        // the bound fields must point at the view being filled, also when it is recycled
        ButterKnife.bind(this, view);
        // the last visible cell shows how many images are left out instead of an image
        if (mImageUrls.size() > NUMBER_OF_COLUMNS && position == NUMBER_OF_COLUMNS - 1) {
            mTextView.setVisibility(View.VISIBLE);

            // With 7 URLs and 4 columns, cells 0 to 2 show images and cell 3 shows 7 - 3 = 4,
            // since its own image is also hidden.
            Integer extraImages = mImageUrls.size() - (NUMBER_OF_COLUMNS - 1);
            mTextView.setText(view.getContext().getString(R.string.plus) + extraImages.toString() + view.getContext().getString(R.string.image_adapter_items));
        } else {
            // Hides the text again in a recycled cell that once showed the count.
            mTextView.setVisibility(View.GONE);
            PicassoHelper.loadImageFitCenter(mImageView, mImageUrls.get(position), parent.getContext());
        }

        return view;
    }
}
