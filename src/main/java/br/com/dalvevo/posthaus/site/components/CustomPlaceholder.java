/*
 * Shows a full-area message state (an image, a title, a message and one action button) for cases
 * such as no connection, an empty bag or an unexpected error. Construction inflates the layout
 * into this LinearLayout, binds the four child views and wires the button to a listener that is
 * looked up at click time. Callers pick a case with setPlaceholderType or set, which resolves the
 * drawable and strings for that case and pushes them through setupPlaceholder into the views. The
 * individual setters can then override any part.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CustomPlaceholder extends LinearLayout {

    /**
     * Case codes accepted by setPlaceholderType; any other int falls back to the unexpected-error
     * content.
     */
    public static final int PLACEHOLDER_CONNECTION = 0;
    public static final int PLACEHOLDER_EMPTY_BAG = 1;
    public static final int PLACEHOLDER_NO_PRODUCT_FOUND = 2;
    public static final int PLACEHOLDER_EMPTY_WISHLIST = 3;
    public static final int PLACEHOLDER_EMPTY_ORDER = 4;
    public static final int PLACEHOLDER_UNEXPECTED_ERROR = 5;
    public static final int PLACEHOLDER_CHANGE_PAYMENT_SUCCESSFUL = 6;
    public static final int PLACEHOLDER_EMPTY_EXCHANGE = 7;
    public static final int PLACEHOLDER_EXCHANGE_ORDER_OPEN = 8;

    /**
     * Filled by ButterKnife.bind in init from the inflated layout, and null until then.
     */
    @Bind(R.id.placeholder_image) protected ImageView mImage;
    /**
     * Read on every click, so it can be set or replaced after construction; null means clicks do
     * nothing.
     */
    private PlaceholderListener mListener;
    @Bind(R.id.placeholder_title)
    CustomTextView mTitle;
    @Bind(R.id.placeholder_message)
    protected CustomTextView mMessage;
    @Bind(R.id.placeholder_button)
    protected CustomButton mButton;

    /**
     * Kept from the constructor to reach the inflater, resources and drawables.
     */
    private Context mContext;
    /**
     * Holds the last code passed in, even one with no matching case.
     */
    private int mPlaceholderType;

    public CustomPlaceholder(Context context) {
        super(context);

        mContext = context;
        init();
    }

    public CustomPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        init();
    }

    public CustomPlaceholder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        init();
    }

    /**
     * Order matters: the layout must be inflated into this view before ButterKnife.bind can find
     * the child ids, and bind must run before mButton is used or it would still be null.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot true adds the layout's views as children of this LinearLayout.
        inflater.inflate(R.layout.component_custom_placeholder, this, true);

        setupLinearLayout();
        ButterKnife.bind(this);

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onPlaceholderButtonClick();
            }
        });
    }

    private void setupLinearLayout() {
        // Lays the inflated children out vertically and centres them.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Applies all four parts at once; called at the end of setPlaceholderType after the case has
     * chosen them.
     */
    private void setupPlaceholder(Drawable drawable, String title, String message, String actionTitle) {
        setPlaceholderImage(drawable);
        setPlaceholderTitle(title);
        setPlaceholderMessage(message);
        setPlaceholderButtonText(actionTitle);
    }

    public void setListener(PlaceholderListener listener) {
        mListener = listener;
    }

    public void setPlaceholderImage(Drawable drawable) {
        mImage.setImageDrawable(drawable);
    }

    /**
     * GONE rather than INVISIBLE, so the button gives up its layout space; any later
     * setPlaceholderType shows it again.
     */
    public void hidebutton(){
        this.mButton.setVisibility(GONE);
    }
    public void showButton(){
        this.mButton.setVisibility(VISIBLE);
    }

    public void setPlaceholderTitle(String title) {
        mTitle.setText(title);
    }

    public void setPlaceholderMessage(String message) {
        mMessage.setText(message);
    }

    public void setPlaceholderButtonText(String title) {
        mButton.setText(title);
    }

    public int getPlaceHolderType() {
        return mPlaceholderType;
    }

    /**
     * Type first, then listener; the listener is only stored, so the order does not change what is
     * shown.
     */
    public void set(int placeholderType, PlaceholderListener listener) {
        setPlaceholderType(placeholderType);
        setListener(listener);
    }

    /**
     * Stores the code, then the switch chooses a drawable, title, message and button label for it.
     * Example: setPlaceholderType(42) takes the default branch and shows the exclamation image
     * with the unexpected-error text and the try-again label, while getPlaceHolderType still
     * returns 42.
     */
    public void setPlaceholderType(int placeholderType) {
        mPlaceholderType = placeholderType;

        Drawable drawable;
        String title;
        String message;
        String actionTitle;

        Resources r = mContext.getResources();

        // Every branch, including default, calls showButton, so a button hidden with hidebutton
        // reappears when the type changes.
        switch (placeholderType) {
            case PLACEHOLDER_CONNECTION:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_wifi_placeholder);
                title = r.getString(R.string.placeholder_connection_title);
                message = r.getString(R.string.placeholder_connection_message);
                showButton();
                actionTitle = r.getString(R.string.placeholder_button_try_again);
                break;
            case PLACEHOLDER_EMPTY_BAG:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_bag_placeholder);
                title = r.getString(R.string.placeholder_empty_bag_title);
                message = r.getString(R.string.placeholder_empty_bag_message);
                showButton();
                actionTitle = r.getString(R.string.placeholder_button_go_shopping);
                break;
            case PLACEHOLDER_NO_PRODUCT_FOUND:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_search_placeholder);
                title = r.getString(R.string.placeholder_no_product_found_title);
                message = r.getString(R.string.placeholder_no_product_found_message);
                showButton();
                actionTitle = r.getString(R.string.placeholder_button_new_search);
                break;
            case PLACEHOLDER_EMPTY_WISHLIST:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_heart_placeholder);
                title = r.getString(R.string.placeholder_empty_wishlist_title);
                message = r.getString(R.string.placeholder_empty_wishlist_message);
                showButton();
                actionTitle = r.getString(R.string.placeholder_button_go_shopping);
                break;
            case PLACEHOLDER_EMPTY_ORDER:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_orders_placeholder);
                title = r.getString(R.string.placeholder_empty_order_title);
                message = r.getString(R.string.placeholder_empty_order_message);
                showButton();
                actionTitle = r.getString(R.string.placeholder_button_go_shopping);
                break;
            case PLACEHOLDER_UNEXPECTED_ERROR:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_exclamation_placeholder);
                title = r.getString(R.string.placeholder_unexpected_error_title);
                message = r.getString(R.string.placeholder_unexpected_error_message);
                showButton();
                actionTitle = r.getString(R.string.placeholder_button_try_again);
                break;
            case PLACEHOLDER_CHANGE_PAYMENT_SUCCESSFUL:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.placeholder_payment_accepted);
                title = r.getString(R.string.placeholder_change_payment_type_title);
                message = r.getString(R.string.placeholder_change_payment_type_message);
                showButton();
                actionTitle = r.getString(R.string.placeholder_change_payment_type_button);
                break;
            case PLACEHOLDER_EMPTY_EXCHANGE:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_exchange_empty_placeholder);
                title = r.getString(R.string.placeholder_empty_exchange_title);
                message = r.getString(R.string.placeholder_empty_exchange_message);
                showButton();
                actionTitle = r.getString(R.string.placeholder_exchange_info_button);
                break;
            case PLACEHOLDER_EXCHANGE_ORDER_OPEN:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_exchange_placeholder);
                title = r.getString(R.string.placeholder_exchange_order_open_title);
                message = r.getString(R.string.placeholder_exchange_order_open_message);
                showButton();
                actionTitle = r.getString(R.string.placeholder_exchange_order_open_info_button);
                break;
            // Same content as PLACEHOLDER_UNEXPECTED_ERROR, so out-of-range codes never leave the
            // locals unassigned.
            default:
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_exclamation_placeholder);
                title = r.getString(R.string.placeholder_unexpected_error_title);
                message = r.getString(R.string.placeholder_unexpected_error_message);
                showButton();
                actionTitle = r.getString(R.string.placeholder_button_try_again);
                break;
        }

        // The resolved values are applied only after the switch, so all four views change in the
        // same call.
        setupPlaceholder(drawable, title, message, actionTitle);
    }

    /**
     * Receives taps on the action button. The callback carries no arguments, so a receiver
     * handling several types can read getPlaceHolderType to tell them apart.
     */
    public interface PlaceholderListener {
        void onPlaceholderButtonClick();
    }
}
