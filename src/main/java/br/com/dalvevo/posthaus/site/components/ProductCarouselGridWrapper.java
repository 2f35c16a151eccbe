/*
 * Switches a product carousel between loading, content and error states. Each constructor inflates
 * the wrapper layout and binds the carousel and the error placeholder. setLoadingState and setData
 * pass the carousel to FadeEffectHelper.fadeInView, hide the placeholder and forward to the
 * carousel. setErrorState does the reverse and gives the placeholder a retry listener.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.ProductCarouselGridItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.FadeEffectHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ProductCarouselGridWrapper extends FrameLayout
{
	// variables definition

	@Bind( R.id.component_product_carousel_wrapper_carousel )
	ProductCarouselGrid mCarousel;

	@Bind( R.id.component_product_carousel_wrapper_error_placeholder )
	AsyncRequestErrorPlaceholder mErrorPlaceholder;

	//
	// constructors
	//

	public ProductCarouselGridWrapper(Context context)
	{
		super( context );
		initialSetup( context );
	}

	public ProductCarouselGridWrapper(Context context, @Nullable AttributeSet attrs)
	{
		super( context, attrs );
		initialSetup( context );
	}

	public ProductCarouselGridWrapper(Context context, @Nullable AttributeSet attrs, int defStyle)
	{
		super( context, attrs, defStyle );
		initialSetup( context );
	}

	//
	// public methods
	//

	public void setLoadingState()
	{
		FadeEffectHelper.fadeInView( mCarousel );
		mErrorPlaceholder.setVisibility( GONE );
		mCarousel.setLoadingState();
	}

	public void setData( ArrayList<ProductCarouselGridItemModel> data )
	{
		FadeEffectHelper.fadeInView( mCarousel );
		mErrorPlaceholder.setVisibility( GONE );
		mCarousel.setData( data );
	}

	public void setErrorState ( View.OnClickListener tryAgainListener )
	{
		FadeEffectHelper.fadeInView( mErrorPlaceholder );
		// Setting the carousel to GONE keeps it out of layout while the placeholder shows. Its
		// adapter is left untouched, so a retry that calls setData replaces it.
		mCarousel.setVisibility( GONE );
		mErrorPlaceholder.setListener( tryAgainListener );
	}

	public void setProductCarouselGridListener ( ProductCarouselGrid.ProductCarouselGridListener listener )
	{
		// The listener is stored on the inner carousel, so it survives the state switches above,
		// which never reset it.
		mCarousel.setListener( listener );
	}

	//
	// private methods
	//

	private void initialSetup ( Context context )
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate( R.layout.component_product_carousel_wrapper, this, true );
		ButterKnife.bind( this );
	}
}
