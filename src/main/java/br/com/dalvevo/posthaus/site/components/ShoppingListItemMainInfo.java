/*
 * Shows one product row (image, name, size, price, rating or quantity spinner) and fills it from
 * one of five item models, each setData overload choosing which parts are visible for its screen.
 * Every constructor inflates the same layout into the component and binds its child views, so the
 * views exist before any setData call. Spinner selections reach a caller only through the wrapper
 * installed by setCounterListener, which checks mListenToSpinnerEvents. The ShoppingListItemModel
 * overload turns that flag off while it moves the spinner and back on 500 ms later. Images go
 * through PicassoHelper with the context kept at construction.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.presenters.ActualPricePresenter;
import br.com.dalvevo.posthaus.site.models.view.CheckoutShoppingListItemModel;
import br.com.dalvevo.posthaus.site.models.view.ExchangeListModel;
import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;
import br.com.dalvevo.posthaus.site.models.view.ShoppingListItemModel;
import br.com.dalvevo.posthaus.site.models.view.WishlistItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.PicassoHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Locale;

public class ShoppingListItemMainInfo extends RelativeLayout {
    @Bind(R.id.component_shopping_list_item_image)                   ImageView        mImage;
    @Bind(R.id.component_shopping_list_item_name)                    CustomTextView   mName;
    @Bind(R.id.component_shopping_list_item_description)             CustomTextView   mDescription;
    @Bind(R.id.component_shopping_list_item_size)                    CustomTextView   mSize;
    @Bind(R.id.component_shopping_list_item_info_container)          LinearLayout     mInfoContainer;
    @Bind(R.id.component_shopping_list_item_price_exclude_button)    CustomLinkButton mExcludeButton;
    @Bind(R.id.component_shopping_list_item_old_price)               CustomTextView   mPrice;
    @Bind(R.id.component_shopping_list_item_from_actual_price)         CustomTextView   actualPrice;
    @Bind(R.id.component_shopping_list_item_rating)                  RatingView       mRating;
    @Bind(R.id.component_shopping_list_item_rating_text)             CustomTextView   mRatingText;
    @Bind(R.id.component_shopping_list_item_rating_container)        RelativeLayout   mRatingContainer;
    @Bind(R.id.component_shopping_list_item_main_info_counter)       Spinner          mCounter;
    @Bind(R.id.component_shopping_list_item_main_info_counter_container) LinearLayout mCounterContainer;

    /**
     * Gates the wrapper built in setCounterListener. It is false from construction and during the
     * 500 ms after a ShoppingListItemModel setData, and true afterwards or once onNothingSelected
     * arrives while it is false.
     */
    private boolean              mListenToSpinnerEvents;
    private Context              mContext;
    /**
     * Highest quantity the counter spinner can show; a quantity at or above it selects the last
     * position, MAX_PRODUCT_QTD - 1.
     */
    private final int MAX_PRODUCT_QTD = 5;

    public ShoppingListItemMainInfo(Context context) {
        super(context);
        initialSetup(context);
    }

    public ShoppingListItemMainInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialSetup(context);
    }

    public ShoppingListItemMainInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup(context);
    }

    /**
     * Wishlist row: hides description and counter, shows the exclude button, and shows stars only
     * when the rating rounds to a nonzero whole number.
     */
    public void setData(WishlistItemModel data) {
        mDescription.setVisibility(GONE);
        mCounterContainer.setVisibility(GONE);
        mExcludeButton.setVisibility(VISIBLE);

        setImage(data.getImage());
        mName.setText(data.getName());

        // Rounding decides visibility: a rating of 0.4 gives 0 and hides the stars, while 3.6
        // gives 4 stars next to the text "3,6", since the Brazilian locale uses a comma as decimal
        // separator.
        int raintingInt = (int)Math.round(data.getRating());
        if (raintingInt != 0) {
            mRating.setVisibility(VISIBLE);
            mRatingText.setVisibility(VISIBLE);
            mRating.setRating((int) Math.round(data.getRating()));
            mRatingText.setText(String.format(new Locale("pt","BR"),"%.1f", data.getRating()));
        } else {
            // INVISIBLE keeps the stars' space in the layout, whereas GONE on the text frees its
            // space.
            mRating.setVisibility(INVISIBLE);
            mRatingText.setVisibility(GONE);
        }

        setSize(data.getSize());
        // The presenter gets the old-price and actual-price views together with the model's price,
        // actual-price text and actual-price value, and setupValues fills those views from them.
        ActualPricePresenter actualPricePresenter = new ActualPricePresenter(mPrice, actualPrice, data.getPrice(), data.actualPriceText(),data.actualPrice());
        actualPricePresenter.setupValues();

    }

    /**
     * Checkout row: read-only, so counter, exclude button and rating are hidden, and the quantity
     * appears as description text; a quantity of 2 shows "Qtd: 2".
     */
    public void setData(CheckoutShoppingListItemModel data) {
        mDescription.setVisibility(VISIBLE);
        mCounterContainer.setVisibility(GONE);
        mExcludeButton.setVisibility(GONE);
        mPrice.setVisibility(VISIBLE);
        mRatingContainer.setVisibility(GONE);

        setImage(data.getImg());
        mDescription.setText("Qtd: " + data.getQty());
        mName.setText(data.getName());
        mPrice.setText(data.getTotalPrice());
        setSize(data.getSize());
    }

    /**
     * Cart row: sets only price, rating, description, size and spinner; the counter container and
     * exclude button keep whatever visibility the layout or an earlier call gave them.
     */
    public void setData(ShoppingListItemModel data) {
        mPrice.setVisibility(VISIBLE);
        mRatingContainer.setVisibility(GONE);

        setImage(data.getImg());
        mName.setText(data.getName());
        mDescription.setVisibility(GONE);
        mPrice.setText(data.getTotalPrice());
        setSize(data.getSize());
        // Spinner positions are zero-based: a quantity of 3 selects position 2, and a quantity of
        // 7 is capped at position 4, the fifth entry.
        if (data.getQty() < MAX_PRODUCT_QTD)
            mCounter.setSelection(data.getQty() - 1);
        else
            mCounter.setSelection(MAX_PRODUCT_QTD - 1);
        // Spinner reports a selection after its next layout rather than inside setSelection. The
        // flag is therefore cleared here and set again 500 ms later, which keeps the programmatic
        // selection from reaching the listener as if the user had picked it. Handler() binds to
        // the calling thread's looper, so this overload must run on a looper thread, normally the
        // main thread.
        mListenToSpinnerEvents = false;
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (this != null) {
                    mListenToSpinnerEvents = true;
                }
            }
        }, 500);
    }

    /**
     * Order-history row: the model's quantity goes into the description view and its price into
     * the price view; the description's visibility is left as it was.
     */
    public void setData(OrderListItemModel.OrderProductModel data) {
        mCounterContainer.setVisibility(GONE);
        mExcludeButton.setVisibility(GONE);
        mPrice.setVisibility(VISIBLE);
        mRatingContainer.setVisibility(GONE);

        setImage(data.getImage());
        mName.setText(data.getName());
        mPrice.setText(data.getPrice());
        mDescription.setText(data.getQuantity());
        setSize(data.getSize());
    }

    /**
     * Exchange row: same visibility choices as the order row, but the price shown is the paid
     * value.
     */
    public void setData(ExchangeListModel.OrderProductExchangeModel.OrderProductItemExchangeModel data) {
        mCounterContainer.setVisibility(GONE);
        mExcludeButton.setVisibility(GONE);
        mPrice.setVisibility(VISIBLE);
        mRatingContainer.setVisibility(GONE);

        setImage(data.getImage());
        mName.setText(data.getName());
        mPrice.setText(data.getPaidValue());
        mDescription.setText(data.getQuantity());
        setSize(data.getSize());
    }


    /**
     * A null or empty size hides the size view; "M" shows as "Tam: M".
     */
    private void setSize(String text) {
        if (text != null && !text.isEmpty()) {
            mSize.setVisibility(VISIBLE);
            mSize.setText("Tam: " +text);
        } else {
            mSize.setVisibility(GONE);
        }
    }

    // Droid -----------------------------------------------------------------------------------------------------------

    public void setCounterListener(final Spinner.OnItemSelectedListener listener) {
        // Replaces any earlier listener with a wrapper that forwards events only while
        // mListenToSpinnerEvents is true.
        mCounter.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerPosition, long id) {
                if (mListenToSpinnerEvents)
                    listener.onItemSelected(adapterView, view, spinnerPosition, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // A nothing-selected event that arrives while the gate is closed opens it at once,
                // ahead of the delayed re-enable, and is itself not forwarded.
                if (mListenToSpinnerEvents)
                    listener.onNothingSelected(adapterView);
                else
                    mListenToSpinnerEvents = true;
            }
        });
    }

    public void setExcludeButtonListener(View.OnClickListener listener) {
        mExcludeButton.setOnClickListener(listener);
    }

    public void setImageListener(OnClickListener listener) {
        mImage.setOnClickListener(listener);
    }

    // Getters ---------------------------------------------------------------------------------------------------------

    public int getCounter() {
        // Unboxes the selected adapter item, so the spinner's adapter must hold Integer values;
        // another type throws ClassCastException and an empty selection throws
        // NullPointerException.
        return (int)mCounter.getSelectedItem();
    }

    // Setters ---------------------------------------------------------------------------------------------------------

    private void setImage(String data) {
        // Passes the image string to PicassoHelper together with mImage and the context stored in
        // initialSetup.
        PicassoHelper.loadImageFitCenter(mImage, data, mContext);
    }

    // Initial Setup ---------------------------------------------------------------------------------------------------

    private void initialSetup(Context context) {
        // The context is kept for image loading. The layout is inflated as children of this view
        // before ButterKnife.bind, because binding looks the ids up among those children. A bottom
        // padding of margin_medium is then added.
        mContext = context;

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_shopping_list_item_main_info, this, true);
        ButterKnife.bind(this);
        setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.margin_medium));

        mListenToSpinnerEvents = false;
    }
}
