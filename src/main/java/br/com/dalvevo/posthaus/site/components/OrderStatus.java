/*
 * Renders an order's status as a tinted label. Each constructor inflates the component layout into
 * itself and binds mOrderStatus. After that, setStatus colours the background from the model's hex
 * string and sets the model's text. Construction must finish before setStatus is called, because
 * the label field only exists after binding.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;

import butterknife.Bind;
import butterknife.ButterKnife;

public class OrderStatus extends FrameLayout
{
	public static final String ORDER_STATUS_TAG = OrderStatus.class.getName();
	public static final int ORDER_STATUS_OPEN = 0;
	public static final int ORDER_STATUS_PAYED = 1;
	public static final int ORDER_STATUS_CANCELED = 2;

	@Bind( R.id.component_order_status_text )
	CustomTextView mOrderStatus;

	public OrderStatus(Context context)
	{
		super( context );
		initialSetup( context );
	}

	public OrderStatus(Context context, @Nullable AttributeSet attrs)
	{
		super( context, attrs );
		initialSetup( context );
	}

	public OrderStatus(Context context, @Nullable AttributeSet attrs, int defStyle)
	{
		super( context, attrs, defStyle );
		initialSetup( context );
	}

	private void initialSetup ( Context context )
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// Passing true attaches the layout's views inside this frame, which is where
		// ButterKnife.bind then searches for the ids.
		inflater.inflate( R.layout.component_order_status, this, true );
		ButterKnife.bind( this );
	}

	public void setStatus ( OrderListItemModel.OrderStatusModel model )
	{
		setBkgColor( model );
		mOrderStatus.setText( model.getText() );
	}

	/* private */

	private void setBkgColor( OrderListItemModel.OrderStatusModel model )
	{
		Drawable unwrappedDrawable = ContextCompat.getDrawable( getContext(), R.drawable.bkg_order_status );
		// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
		// IllegalArgumentException for anything else. For "#FF0000", the MULTIPLY filter
		// multiplies each drawable pixel by red, which keeps the red channel and zeroes green and
		// blue.
		int colorResource = Color.parseColor( model.getHex() );
		unwrappedDrawable.setColorFilter( colorResource, PorterDuff.Mode.MULTIPLY );
		setBackground( unwrappedDrawable );
	}
}
