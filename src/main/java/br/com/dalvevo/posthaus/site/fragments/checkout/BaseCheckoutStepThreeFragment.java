/*
 * Base for the third checkout step: it inflates and binds the summary views for address, products,
 * payment mode, freight and discount, and registers itself as listener of the footer button and
 * the discount list. The footer click and the discount dialog callback are empty here, so
 * subclasses decide what they do. onResume sets the step title each time the fragment returns to
 * the foreground, and onDestroyView releases the bindings.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.DiscountDefinitionList;
import br.com.dalvevo.posthaus.site.components.FooterCallToActionButtonDtDd;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

public abstract class BaseCheckoutStepThreeFragment extends BaseFragment implements FooterCallToActionButtonDtDd.FooterCallToActionButtonListener, DiscountDefinitionList.DiscountDefinitionListListener {

    /**
     * Private and assigned only here, so getIsCheckoutStepThree returns true for this class and
     * every subclass.
     */
    private boolean mIsCheckoutStepThree = true;

    @Bind(R.id.fragment_checkout_step_three_delivery_address_name)
    CustomTextView mDeliveryAddressName;

    @Bind(R.id.fragment_checkout_step_three_delivery_address)
    CustomTextView mDeliveryAddress;

    @Bind(R.id.fragment_checkout_step_three_products_container)
    LinearLayout mProductsContainer;

    @Bind(R.id.partial_payment_mode_dl_payment_mode_dt)
    CustomTextView mPaymentModeDt;

    @Bind(R.id.partial_payment_mode_dl_payment_mode_dd)
    CustomTextView mPaymentModeDd;

    @Bind(R.id.partial_payment_mode_dl_payment_mode_img)
    ImageView mPaymentModeImg;

    @Bind(R.id.fragment_checkout_step_three_freight_dt)
    CustomTextView mFreightDt;

    @Bind(R.id.fragment_checkout_step_three_freight_dd)
    CustomTextView mFreightDd;

    @Bind(R.id.fragment_checkout_step_three_freight_obs)
    CustomTextView mFreightObs;

    @Bind(R.id.fragment_checkout_step_three_footer)
    FooterCallToActionButtonDtDd mFooter;

    @Bind(R.id.fragment_checkout_step_three_discount_dl)
    DiscountDefinitionList mDiscountDl;

    /*==============================================================================================
     *      SUPERCLASSES METHODS OVERRIDE
     *==============================================================================================*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_checkout_step_three, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set after the binding in onCreateView, so mFooter and mDiscountDl are not
        // null here. Until a subclass overrides the callbacks, footer clicks and coupon entries do
        // nothing.
        mFooter.setListener(this);
        mDiscountDl.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.fragment_checkout_step_three_title));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls all eleven view fields, so nothing may read them once the
        // view is destroyed.
        ButterKnife.unbind(this);
    }

    /*==============================================================================================
     *      CALLBACKS LISTENERS METHODS
     *==============================================================================================*/

    @Override
    public void onFooterCallToActionButtonDtDdButtonClick() {

    }

    public boolean getIsCheckoutStepThree() {
        return mIsCheckoutStepThree;
    }

    /**
     * Receives the coupon code entered in the discount dialog. It is ignored here, so a subclass
     * must override this to apply the code.
     */
    @Override
    public void onAddDiscountDialogPositiveDismissed(String couponCode) {

    }
}
