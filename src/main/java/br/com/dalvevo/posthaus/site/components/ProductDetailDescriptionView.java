/*
 * Shows a product description body with a button for the full description. Construction inflates
 * the layout into this linear layout and binds the label, body and button. setData fills the body
 * from the presenter and makes this view the button's click listener. A click is then forwarded to
 * the registered listener, if there is one.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.presenters.ProductDescriptionPresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ProductDetailDescriptionView extends LinearLayout implements View.OnClickListener
{
	@Bind( R.id.component_product_detail_description_label_text )
	CustomTextView mLabelTextView;

	@Bind( R.id.component_product_detail_description_body_text )
	CustomTextView mBodyTextView;

	@Bind( R.id.component_product_detail_description_see_full_button )
	CustomButton mSeeFullDescriptionButton;

	private Context mContext;
	private ProductDetailDescriptionViewListener mListener;

	public ProductDetailDescriptionView(Context context)
	{
		super( context );
		init( context );
	}

	public ProductDetailDescriptionView(Context context, AttributeSet attrs)
	{
		super( context, attrs );
		init( context );
	}

	public ProductDetailDescriptionView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super( context, attrs, defStyleAttr );
		init( context );
	}

	//
	// initialization
	//

	private void init(Context context)
	{
		mContext = context;
		LayoutInflater.from( mContext ).inflate( R.layout.component_product_detail_description, this, true );
		ButterKnife.bind( this );
	}

	//
	// data population
	//

	public void setData(ProductDescriptionPresenter description)
	{
		// The label text view is not written here, so it shows whatever the layout gives it. A
		// null presenter fails at this call before anything is set.
		setupBodyText( description.getBody() );
		setupButton();
	}

	private void setupBodyText(String description)
	{
		mBodyTextView.setText( description );
	}

	private void setupButton()
	{
		// Until setData runs, the button has no click listener from this class, so taps before
		// then reach no one.
		mSeeFullDescriptionButton.setOnClickListener( this );
	}

	//
	// listening
	//

	public void setListener(ProductDetailDescriptionViewListener listener)
	{
		mListener = listener;
	}

	@Override
	public void onClick(View v)
	{
		if( mListener != null )
		{
			mListener.onSeeFullDescriptionClick();
		}
	}

	public interface ProductDetailDescriptionViewListener
	{
		void onSeeFullDescriptionClick();
	}
}
