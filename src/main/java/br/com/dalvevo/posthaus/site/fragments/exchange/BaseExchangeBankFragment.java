/*
 * Base for the bank-account step of the exchange flow. It inflates the exchange form layout, binds
 * its inputs, and wires focus and click listeners. onCreateView binds the fields before
 * onViewCreated calls setupListeners, and the listeners depend on that order. When the bank-number
 * field loses focus, the text is passed to the subclass's runVerifyBankCode. The forgot-number
 * link opens a dialog through a lazily created ForgotBankButtonHelper that reports back to this
 * fragment. Subclasses submit the form through the footer callback and read the inputs listed by
 * getFieldsToValidate.
 */
package br.com.dalvevo.posthaus.site.fragments.exchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CheckoutFooter;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomLinkButton;
import br.com.dalvevo.posthaus.site.components.FooterPrimaryButton;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.models.commons.ClientExchangeProductsBankAccount;
import br.com.dalvevo.posthaus.site.models.view.Validatable;
import br.com.dalvevo.posthaus.site.utils.Helpers.ForgotBankButtonHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

public abstract class BaseExchangeBankFragment extends DeepLinkTargetFragment implements FooterPrimaryButton.FooterPrimaryButtonListener, ForgotBankButtonHelper.ForgotBankListener {

    @Bind(R.id.fragment_exchange_form_bank_number)
    CustomLabelEditTextCaption mNumberBank;
    @Bind(R.id.fragment_exchange_form_bank_forgot_number)
    CustomLinkButton mButtonBank;
    @Bind(R.id.fragment_exchange_form_bank_branch)
    CustomLabelEditTextCaption mBranch;
    @Bind(R.id.fragment_exchange_form_bank_account)
    CustomLabelEditTextCaption mAccount;
    @Bind(R.id.fragment_exchange_form_bank_account_dig)
    CustomLabelEditTextCaption mAccountDig;
    @Bind(R.id.fragment_exchange_form_bank_name)
    CustomLabelEditTextCaption mName;
    @Bind(R.id.fragment_exchange_form_bank_cpf)
    CustomLabelEditTextCaption mCPF;

    @Bind(R.id.component_exchange_option_form_footer_button)
    CheckoutFooter mButton;

    @Bind(R.id.fragment_exchange_form_body_container)
    ScrollView mScrollView;

    /**
     * Public and not set here; the subclass creates and fills it when the form is submitted.
     */
    public ClientExchangeProductsBankAccount clientExchangeProductsBankAccount;
    /**
     * Created lazily by getForgotBankHelper; always read it through that method.
     */
    ForgotBankButtonHelper mForgotBank;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_exchange_option_form, inflater, container);
        // Binding has to happen before onViewCreated runs setupListeners, because every bound
        // field is null until this call.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.menu_my_exchanges));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this, which is why the focus listener checks mNumberBank
        // before using it.
        ButterKnife.unbind(this);
    }

    private void setupListeners() {
        // The fragment implements FooterPrimaryButtonListener, so footer clicks reach the
        // subclass's onFooterCallToActionButtonClick.
        mButton.setOnClickListener(this);
        mNumberBank.setFocusChangeListener(new CustomLabelEditTextCaption.IFocusChangeListener() {
        @Override
            public void onFocusChange(boolean hasFocus) {
            // The bank code is checked only when focus leaves the field, not on every keystroke.
            if (!hasFocus) {
                if(mNumberBank != null)
                    runVerifyBankCode(mNumberBank.getText().toString());
            }
        }});

        mButtonBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getForgotBankHelper().showForgotBankDialog(getContext());
            }
        });
    }

    /**
     * The list order is the order the fields are handed to the validator. ExchangeBankFragment
     * scrolls to the first entry of the invalid list it gets back.
     */
    protected List<Validatable> getFieldsToValidate() {
        Validatable[] fields = {mNumberBank, mBranch, mAccount, mAccountDig, mName, mCPF};
        return Arrays.asList(fields);
    }

    protected void focusOnFirstField() {
        // Focus moves to the bank number, and the keyboard is then shown after a delay.
        mNumberBank.requestFocus();
        SoftKeyboardHelper.showKeyboardDelayed(getActivity());
    }

    public ForgotBankButtonHelper getForgotBankHelper(){
        if(mForgotBank == null){
            // Passes this fragment as the ForgotBankListener, so dialog results come back to
            // onForgotBankDialogPositiveDismissed and onBankSelected.
            mForgotBank = new ForgotBankButtonHelper(this);
        }

        return mForgotBank;
    }

    /**
     * Called with the current text whenever the bank-number field loses focus; the text may be
     * empty.
     */
    protected abstract void runVerifyBankCode(String bankCode);

}
