/*
 * Base screen for choosing an order's new payment type. It inflates the payment type layout, binds
 * its views, and after creation connects the next button to the subclass's chooseNextStep. A
 * change listener on the radio group shows the bank bill disclaimer whenever the bill option is
 * checked and removes it otherwise.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.RadioPaymentType;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

public abstract class BaseOrderChangePaymentTypeFragment extends BaseFragment {

    @Bind(R.id.fragment_order_change_payment_type_radio)
    protected RadioPaymentType radioPaymentType;

    @Bind(R.id.fragment_order_change_payment_type_button)
    protected CustomButton nextButton;

    @Bind(R.id.fragment_order_change_bank_bill_disclaimer)
    protected LinearLayout bankBillDisclaimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_order_change_payment_type, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
    }

    /**
     * Called on every click of the next button. Subclasses can read the protected radioPaymentType
     * to decide which step follows.
     */
    protected abstract void chooseNextStep();

    private void setupListeners() {
        nextButton.setOnClickListener(view -> chooseNextStep());
        // Visibility is updated only when the payment choice changes, so until the first change
        // the disclaimer keeps whatever visibility the layout gives it. GONE, unlike INVISIBLE,
        // also frees the space the disclaimer took.
        radioPaymentType.setOnChangePaymentListener(() -> {
            if (radioPaymentType.isBillChecked()) {
                bankBillDisclaimer.setVisibility(View.VISIBLE);
            } else {
                bankBillDisclaimer.setVisibility(View.GONE);
            }
        });
    }
}
