/*
 * A horizontally scrolling product list that reports item clicks to one outside listener.
 * Construction sets a horizontal LinearLayoutManager and a spacing decoration. setLoadingState
 * swaps in a loading adapter and setData swaps in a data adapter. Clicks reach
 * onProductCarouselGridItemClick from the data adapter and are passed on with this carousel added,
 * so a listener serving several carousels can tell them apart.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.ProductCarouselGridAdapter;
import br.com.dalvevo.posthaus.site.adapters.ProductCarouselGridLoadingAdapter;
import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.HorizontalSpaceItemDecoration;

import butterknife.ButterKnife;

import java.util.ArrayList;

public class ProductCarouselGrid extends RecyclerView implements
		ProductCarouselGridAdapter.ProductCarouselGridAdapterListener
{
	// variables definition

	private Context mContext;
	private ArrayList<ProductCarouselGridItemModel> mArray;
	private ProductCarouselGridListener mListener;

	//
	// constructors
	//

	public ProductCarouselGrid(Context context)
	{
		super( context );
		initialSetup( context );
	}

	public ProductCarouselGrid(Context context, @Nullable AttributeSet attrs)
	{
		super( context, attrs );
		initialSetup( context );
	}

	public ProductCarouselGrid(Context context, @Nullable AttributeSet attrs, int defStyle)
	{
		super( context, attrs, defStyle );
		initialSetup( context );
	}

	//
	// public methods
	//

	public void setData( ArrayList<ProductCarouselGridItemModel> data )
	{
		ProductCarouselGridAdapter adapter = new ProductCarouselGridAdapter( data );
		// Registering this grid as the adapter's listener is what routes clicks outward. The
		// loading adapter gets no listener, so nothing is reported while it is shown.
		adapter.setListener( this );
		setAdapter( adapter );
	}

	public void setLoadingState()
	{
		ProductCarouselGridLoadingAdapter adapter = new ProductCarouselGridLoadingAdapter();
		setAdapter( adapter );
	}

	//
	// private methods
	//

	private void initialSetup ( Context context )
	{
		mContext = context;
		ButterKnife.bind( this );

		LinearLayoutManager layoutManager = new LinearLayoutManager( mContext );
		layoutManager.setOrientation( LinearLayoutManager.HORIZONTAL );
		setLayoutManager( layoutManager );
		// getDimension returns pixels as a float and the cast truncates it, so 4.5 px becomes 4 px
		// of spacing.
		addItemDecoration( new HorizontalSpaceItemDecoration(
				(int) getResources().getDimension( R.dimen.margin_extra_small ) ) );
	}

	//
	// listeners / interfaces
	//

	public void setListener ( ProductCarouselGridListener listener )
	{
		mListener = listener;
	}

	public interface ProductCarouselGridListener
	{
		void onProductCarouselGridItemClick ( ProductCarouselGrid carousel,
											  int index,
											  ProductCarouselGridItemModel model );
	}

	@Override
	public void onProductCarouselGridItemClick(int index, ProductCarouselGridItemModel model)
	{
		// Clicks that arrive before setListener, or after it is given null, are dropped.
		if ( mListener != null )
		{
			mListener.onProductCarouselGridItemClick( this, index, model );
		}
	}
}
