/*
 * A horizontally scrolling list of offers. setData builds a new adapter for the given items and
 * registers this view as the adapter's click listener. onOfferClick then forwards each click to
 * the external listener, adding a reference to this carousel so one listener can tell several
 * carousels apart.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.OffersCarouselGridAdapter;
import br.com.dalvevo.posthaus.site.models.view.OffersCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.HorizontalSpaceItemDecoration;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class OffersCarouselGrid extends RecyclerView implements OffersCarouselGridAdapter.OffersCarouselGridAdapterListener {

    private ArrayList<OffersCarouselGridItemModel> mArray;
    private Context mContext;
    private OffersCarouselGridListener mListener;

    public OffersCarouselGrid(Context context) {
        super(context);
        initialSetup(context);
    }

    public OffersCarouselGrid(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public OffersCarouselGrid(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialSetup(context);
    }

    /**
     * Each call replaces the adapter entirely instead of updating the existing one.
     */
    public void setData(ArrayList<OffersCarouselGridItemModel> data) {
        OffersCarouselGridAdapter adapter = new OffersCarouselGridAdapter(mContext, data);
        adapter.setListener(this);
        setAdapter(adapter);
    }

    private void initialSetup(Context context) {
        mContext = context;

        ButterKnife.bind(this);

        // The layout manager is made horizontal here, so the carousel scrolls sideways no matter
        // what the XML attributes say.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);

        // The spacing dimension is truncated to whole pixels before it is passed to the item
        // decoration.
        addItemDecoration(new HorizontalSpaceItemDecoration((int) getResources().getDimension(R.dimen.margin_extra_small)));
    }

    public interface OffersCarouselGridListener {
        void onOfferClick(OffersCarouselGrid carousel, int position, OffersCarouselGridItemModel model);
    }

    /**
     * Clicks that arrive before setListener is called are dropped, because of the null check.
     */
    @Override
    public void onOfferClick(int position, OffersCarouselGridItemModel model) {
        if (mListener != null) {
            mListener.onOfferClick(this, position, model);
        }
    }

    public void setListener(OffersCarouselGridListener listener) {
        mListener = listener;
    }

}
