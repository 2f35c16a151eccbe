/*
 * Shows a list of image URLs in a grid. Construction inflates the component layout into this
 * linear layout and binds the GridView, and setImages then gives the grid a fresh ImageAdapter
 * over the URLs. setImages must run after construction, because the grid field is only assigned by
 * binding.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.ImageAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class OrderSummaryGrid extends LinearLayout
{
	@Bind( R.id.component_order_summary_grid )
	GridView mOrderSummaryGridView;

	private ArrayList<String> mImageUrls;

	public OrderSummaryGrid(Context context)
	{
		super( context );
		initialSetup( context );
	}

	public OrderSummaryGrid(Context context, AttributeSet attrs)
	{
		super( context, attrs );
		initialSetup( context );
	}

	public OrderSummaryGrid(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super( context, attrs, defStyleAttr );
		initialSetup( context );
	}

	//
	// public methods
	//

	public void setImages(ArrayList<String> imagesUrls)
	{
		// The list is kept by reference, and each call replaces the grid's adapter instead of
		// updating the old one.
		mImageUrls = imagesUrls;
		mOrderSummaryGridView.setAdapter( new ImageAdapter( getContext(), mImageUrls ) );
	}

	//
	// private methods
	//

	private void initialSetup(Context context)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate( R.layout.component_order_summary, this, true );
		ButterKnife.bind( this );
	}
}
