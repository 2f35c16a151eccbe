/*
 * Provides the shared credit-card payment form for checkout: it inflates and binds the form,
 * focuses the card number with the keyboard open, and wires three controls. The code-help icon
 * opens an explanatory dialog, and the scan icon calls runCardScan. The save button validates the
 * card number, name, expiration date, security code and picker. It calls onSaveButtonClick only
 * when all of them pass, and otherwise scrolls to the first invalid field. Subclasses supply only
 * those two abstract actions, and the bound views exist from onCreateView until onDestroyView
 * unbinds them.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CardCodeHelpAlertView;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomPicker;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.models.view.Validatable;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.FormValidatorHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.GetRelativeSpaceHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;
import br.com.dalvevo.posthaus.site.utils.other.CreditCardExpirationDateValidatable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseCheckoutCreditCardPaymentFragment extends BaseFragment {
    /**
     * Bound fields are package-private so the ViewBinder in this package can assign them.
     */
    @Bind(R.id.fragment_checkout_credit_card_payment_we_accept)
    CustomTextView mWeAccept;
    @Bind(R.id.fragment_checkout_credit_card_payment_cards_container)
    FlowLayout mCardsContainer;
    @Bind(R.id.fragment_checkout_credit_card_payment_credit_card)
    CustomLabelEditTextCaption mCreditCard;
    @Bind(R.id.fragment_checkout_credit_card_payment_full_name)
    CustomLabelEditTextCaption mFullName;
    @Bind(R.id.fragment_checkout_credit_card_payment_credit_card_expiration_date)
    CustomLabelEditTextCaption mCreditCardExpirationDate;
    @Bind(R.id.fragment_checkout_credit_card_payment_credit_card_code)
    CustomLabelEditTextCaption mCreditCardCode;
    @Bind(R.id.fragment_checkout_credit_card_payment_picker)
    CustomPicker mPicker;
    @Bind(R.id.fragment_checkout_credit_card_payment_body_container)
    ScrollView mScrollView;
    @Bind(R.id.fragment_checkout_credit_card_payment_fragment_save_button)
    CustomButton mFragmentSaveButton;
    @Bind(R.id.fragment_checkout_credit_card_payment_code_help)
    ImageView mCodeHelp;
    @Bind(R.id.fragment_checkout_credit_card_flag_placeholder)
    ImageView mFlagCardPlaceholder;
    @Bind(R.id.fragment_checkout_credit_card_payment_scan)
    ImageView mCardScan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_checkout_credit_card_payment, inflater, container);
        // Binding before the view is returned means setupListeners and focusOnFirstField in
        // onViewCreated see non-null fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
        focusOnFirstField();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field back to null once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is set on each resume, so it is restored whenever the user returns to this
        // screen.
        setActionBarTitle(getString(R.string.fragment_checkout_credit_card_title));
    }

    private void setupListeners() {
        mCodeHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a fresh dialog and a fresh help view on each tap.
                AlertDialog.Builder builder = AlertDialogBuilderFactory.getBuilder(getContext());
                View alertView = new CardCodeHelpAlertView(getActivity());
                builder.setView(alertView);
                builder.show();
            }
        });

        mFragmentSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Validatable> invalidFields = FormValidatorHelper.getInvalidFields(getFieldsToValidate());
                // An empty list means every field passed; this is the only path to
                // onSaveButtonClick.
                if (invalidFields.size() == 0) {
                    onSaveButtonClick();
                } else {
                    // Only the first entry of the invalid list is scrolled to.
                    final View viewToScroll = invalidFields.get(0).getView();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Offset of the field's top within the scroll view; smoothScrollTo
                            // keeps x at 0, so only the vertical position changes.
                            int distanceToScroll = GetRelativeSpaceHelper.getTopToParent(viewToScroll, mScrollView);
                            mScrollView.smoothScrollTo(0, distanceToScroll);
                        }
                    };
                    // The scroll is posted rather than run inline, so the offset is measured when
                    // the runnable executes, after this click handling returns.
                    mScrollView.postDelayed(runnable, 1);
                }
            }
        });

        mCardScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runCardScan();
            }
        });
    }

    /**
     * Focuses the card number, the first field of the form, and opens the soft keyboard.
     */
    private void focusOnFirstField() {
        mCreditCard.requestFocus();
        SoftKeyboardHelper.showKeyboard(getActivity());
    }

    /**
     * The expiration date field is wrapped in CreditCardExpirationDateValidatable, so it is
     * checked through that wrapper rather than directly; a new list is built on every call.
     */
    private List<Validatable> getFieldsToValidate() {
        Validatable fields[] = {
                mCreditCard,
                mFullName,
                new CreditCardExpirationDateValidatable(mCreditCardExpirationDate),
                mCreditCardCode,
                mPicker};

        // Arrays.asList returns a fixed-size list, so it is copied into a resizable ArrayList.
        return new ArrayList<>(Arrays.asList(fields));
    }

    /**
     * Called only after every field in getFieldsToValidate has passed validation.
     */
    protected abstract void onSaveButtonClick();

    /**
     * Called when the scan icon is tapped.
     */
    protected abstract void runCardScan();
}
