/*
 * A white, vertical shopping-list row. It inflates its layout, binds its views and fills them from
 * one of two item models. Product details, the quantity counter, the exclude button and image
 * clicks are handed to the ShoppingListItemMainInfo child. Prices are set directly for checkout
 * items and through ActualPricePresenter for list items. An observation line is shown only when
 * there is text.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.presenters.ActualPricePresenter;
import br.com.dalvevo.posthaus.site.models.view.CheckoutShoppingListItemModel;
import br.com.dalvevo.posthaus.site.models.view.ShoppingListItemModel;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ShoppingListItem extends LinearLayout {

    private Context mContext;

    @Bind(R.id.component_shopping_list_item_from_actual_price)  CustomTextView actualPrice;
    @Bind(R.id.component_shopping_list_item_old_price) CustomTextView oldPrice;

    @Bind(R.id.component_shopping_list_item_main_info) ShoppingListItemMainInfo mMainInfo;
    @Bind(R.id.component_shopping_list_item_observation) CustomTextView mObservation;

    public ShoppingListItem(Context context) {
        super(context);
        initialSetup(context);
    }

    public ShoppingListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public ShoppingListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup(context);
    }

    private void initialSetup(Context context) {
        mContext = context;

        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation must come before ButterKnife.bind, because binding looks up the children this
        // call adds.
        mInflater.inflate(R.layout.component_shopping_list_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The checkout version writes the unit price into oldPrice and leaves actualPrice as it is.
     */
    public void setData(CheckoutShoppingListItemModel data) {
        mMainInfo.setData(data);
        oldPrice.setText(data.getUnitPrice());
        setObservation(data.getObservation());
    }

    public void setData(ShoppingListItemModel data) {
        mMainInfo.setData(data);
        // The total price is passed as the old price value, along with the actual price's text and
        // its float value.
        setPrices(data.getTotalPrice(), data.getActualPriceText(), data.getActualPriveValue());
        setObservation(data.getObservation());
    }

    private void setPrices(String oldPriceValue, String actualPriceText, float actualPriceValue) {
        // The presenter receives both price views and the values; setupValues then applies them to
        // those views.
        ActualPricePresenter actualPricePresenter = new ActualPricePresenter(oldPrice, actualPrice, oldPriceValue, actualPriceText, actualPriceValue);
        actualPricePresenter.setupValues();
    }

    public void setCounterListener(AdapterView.OnItemSelectedListener lsn) {
        mMainInfo.setCounterListener(lsn);
    }

    public void setExcludeButtonListener(OnClickListener lsn) {
        mMainInfo.setExcludeButtonListener(lsn);
    }

    public void setShoppingListImageListener(OnClickListener lsn) {
        mMainInfo.setImageListener(lsn);
    }

    /**
     * A null or empty observation collapses the view with GONE, so the row leaves no blank line.
     */
    private void setObservation(String observation) {
        if (observation != null && !observation.isEmpty()) {
            mObservation.setVisibility(VISIBLE);
            mObservation.setText(observation);
        } else {
            mObservation.setVisibility(GONE);
        }
    }
}
