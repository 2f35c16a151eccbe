/*
 * Base screen shown after a credit-card checkout: it fills a fixed layout with data that
 * subclasses supply through abstract getters and routes button taps to abstract callbacks.
 * onCreateView inflates the layout and binds the view fields. onViewCreated then reads the getters
 * once to fill the texts and hooks up the return button and the bank-bill listener. onResume sets
 * the action-bar title, and onDestroyView unbinds so the fields go back to null. The fields are
 * only usable between binding and unbinding, so any code that touches them must run inside that
 * window.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.BankBill;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public abstract class BaseCheckoutCreditCardPurchaseConfirmationFragment extends BaseFragment implements BankBill.BankBillListener {

    @Bind(R.id.fragment_checkout_credit_card_purchase_confirmation_hello)
    CustomTextView mHello;
    @Bind(R.id.fragment_checkout_credit_card_purchase_confirmation_order_number)
    CustomTextView mOrderNumber;
    @Bind(R.id.fragment_checkout_credit_card_purchase_confirmation_email)
    CustomTextView mEmail;
    @Bind(R.id.fragment_checkout_credit_card_purchase_confirmation_return_btn)
    CustomButton mReturnBtn;
    @Bind(R.id.fragment_checkout_credit_card_purchase_confirmation_bank_bill)
    BankBill mBankBill;
    @Bind(R.id.fragment_checkout_credit_card_purchase_confirmation_bank_bill_layout)
    LinearLayout mBankBillLayout;
    @Bind(R.id.fragment_checkout_credit_card_purchase_confirmation_tip)
    CustomTextView mTip;
    @Bind(R.id.fragment_checkout_credit_card_purchase_confirmation_freight)
    CustomTextView mFreightObs;

    protected abstract String getName();

    protected abstract String getOrderNumber();

    protected abstract String getEmail();

    protected abstract boolean isExchangeOrder();

    protected abstract int getTypeOrder();

    protected abstract String getFreightObs();

    protected abstract void onReturnClick();

    protected abstract void onPositiveReviewClick();

    protected abstract void onNegativeReviewClick();

    ////////////////
    // LIFECYCLE //
    //////////////

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_checkout_credit_card_purchase_confirmation, inflater, container);
        // Binding must happen here, before onViewCreated, because setupData and the listener
        // wiring there dereference the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupData();
        setupReturnButton();

        mBankBill.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        setActionBarTitle(getString(R.string.fragment_checkout_credit_card_purchase_confirmation_title));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this call the bound view fields are null, so callbacks arriving later must not
        // touch them.
        ButterKnife.unbind(this);
    }

    /////////////////
    // UI METHODS //
    ///////////////

    public void setupData () {
        mHello.setText(String.format(getResources().getString(R.string.fragment_checkout_credit_card_purchase_confirmation_salutation_format), getName()));
        mOrderNumber.setText(getOrderNumber());

        setupDataWithEmail(getEmail());
        setupFreightObs(getFreightObs());

        // The tip depends on two values: an exchange order whose type is 3 gets tip_4, and any
        // other exchange order gets tip_3. A non-exchange order leaves mTip with whatever text the
        // layout gave it.
        if (isExchangeOrder() && getTypeOrder() == 3) {
            mTip.setText(getResources().getString(R.string.fragment_checkout_credit_card_purchase_confirmation_tip_4));
        } else if (isExchangeOrder()) {
            mTip.setText(getResources().getString(R.string.fragment_checkout_credit_card_purchase_confirmation_tip_3));
        }
    }

    private void setupDataWithEmail(String email) {
        String text = String.format(getResources().getString(R.string.fragment_checkout_credit_card_purchase_confirmation_email), email);
        setupBoldEmailInText(email, text);
    }

    private void setupFreightObs(String freight) {
        mFreightObs.setText(freight);
    }

    private void setupBoldEmailInText(String email, String text) {
        SpannableString spanString = new SpannableString(text);
        int wordIndexStart = text.indexOf(email);
        int wordIndexEnd = wordIndexStart + email.length();
        spanString.setSpan(new StyleSpan(Typeface.BOLD), wordIndexStart, wordIndexEnd, 0);
        mEmail.setText(spanString);
    }

    private void setupReturnButton() {
        // The return button gets a plain listener set in code, while the review buttons get theirs
        // from the @OnClick bindings. Both paths end in the abstract callbacks.
        mReturnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReturnClick();
            }
        });
    }

    @OnClick(R.id.fragment_checkout_credit_card_payment_review_positive_button)
    public void onReviewPositiveClick(View view) {
        onPositiveReviewClick();
    }

    @OnClick(R.id.fragment_checkout_credit_card_payment_review_negative_button)
    public void onReviewNegativeClick(View view) {
        onNegativeReviewClick();
    }
}
