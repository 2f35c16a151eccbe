/*
 * Base for the payment step of checkout. onCreateView inflates the step layout and binds the
 * annotated views before onViewCreated registers listeners. A change of payment type shows or
 * hides the bank-bill disclaimer. Each resume sets the title and, shortly after, relabels the
 * three step headers. onDestroyView unbinds the views, so the fields are null between destroy and
 * the next onCreateView.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CheckoutFooter;
import br.com.dalvevo.posthaus.site.components.CheckoutStep;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.DiscountDefinitionList;
import br.com.dalvevo.posthaus.site.components.FooterPrimaryButton;
import br.com.dalvevo.posthaus.site.components.RadioPaymentType;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

public abstract class BaseCheckoutStepTwoFragment extends BaseFragment implements DiscountDefinitionList.DiscountDefinitionListListener,
        FooterPrimaryButton.FooterPrimaryButtonListener, DiscountDefinitionList.DiscountDefinitionListRemoveListener {

    @Bind(R.id.fragment_checkout_step_two_payment_container)
    LinearLayout mPaymentContainer;
    @Bind(R.id.fragment_checkout_step_two_footer)
    CheckoutFooter mCheckoutFooter;
    @Bind(R.id.fragment_checkout_step_two_credit_card_container)
    FrameLayout mCreditCardContainer;
    @Bind(R.id.fragment_checkout_step_two_payment_type)
    CustomTextView mPaymentType;
    @Bind(R.id.fragment_checkout_step_two_transfer)
    CustomTextView mTransfer;
    @Bind(R.id.fragment_checkout_step_two_payment_radio)
    RadioPaymentType radioPaymentType;
    @Bind(R.id.fragment_checkout_step_three_discount_dl)
    DiscountDefinitionList mDiscountDl;
    @Bind(R.id.fragment_checkout_step_two_transfer_container)
    FrameLayout mTransferContainer;
    @Bind(R.id.component_checkout_step_group_1)
    CheckoutStep checkoutStep1;
    @Bind(R.id.component_checkout_step_group_2)
    CheckoutStep checkoutStep2;
    @Bind(R.id.component_checkout_step_group_3)
    CheckoutStep checkoutStep3;
    @Bind(R.id.fragment_checkout_step_two_bank_bill_disclaimer)
    LinearLayout bankBillDisclaimer;

    protected Menu mMenu;

    private boolean mIsCheckoutStepThree = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen on this root before returning, because onViewCreated runs next and
        // immediately dereferences the bound fields.
        View view = inflateFragment(R.layout.fragment_checkout_step_two, inflater, container);
        ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on onCreateView having bound every field, or these calls would hit null views.
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume, not only on creation, so the title is restored when the user comes
        // back to this step.
        setActionBarTitle(getString(R.string.fragment_checkout_step_two_title));

        resetCheckoutSteps();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding after the superclass call nulls all bound views. Code that runs later, such as
        // delayed callbacks, must not assume they exist.
        ButterKnife.unbind(this);
    }

    /**
     * Método utilizado para configurar componentes
     */
    private void setupListeners() {

        // The fragment registers itself for discount selection, discount removal and footer
        // clicks. These are the three listener interfaces it declares.
        mDiscountDl.setListener(this);
        mDiscountDl.setRemoveListener(this);
        mCheckoutFooter.setOnClickListener(this);
        // The disclaimer is visible only while the bank-bill option is checked, and any other
        // choice hides it. Until the first change, its visibility is whatever the layout defines.
        radioPaymentType.setOnChangePaymentListener(() -> {
            if(radioPaymentType.isBillChecked()) {
                bankBillDisclaimer.setVisibility(View.VISIBLE);
            } else {
                bankBillDisclaimer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Método utilizado para resetar o estado do checkout
     */
    private void resetCheckoutSteps() {
        // A Handler created without a Looper uses the current thread's looper. onResume runs on
        // the main thread, so the delayed relabeling also runs there.
        Handler handler = new Handler();

        // Runs 100 ms after resume. The isAdded check skips the relabeling if the fragment was
        // detached during that delay.
        handler.postDelayed(() -> {
            if (isAdded()) {
                checkoutStep1.getStepName().setText(getString(R.string.component_checkout_step_group_address));
                checkoutStep2.getStepName().setText(getString(R.string.component_checkout_step_group_payment));
                checkoutStep3.getStepName().setText(getString(R.string.component_checkout_step_group_confirmation));
            }
        }, 100);
    }

    /**
     * Método utilizado para esconder o botão de transferência
     */
    protected void hideTransfer() {
        // Hides the whole transfer container, not just its label, so it takes no layout space.
        mTransferContainer.setVisibility(View.GONE);
    }

    public boolean isCheckoutStepThree() {
        return mIsCheckoutStepThree;
    }
}
