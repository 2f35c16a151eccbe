/*
 * Base screen that ends an order's payment change. It inflates the confirmation layout, shows a
 * bank bill component and a home button, and hands the home action to subclasses through
 * redirectHome. Views are bound in onCreateView, and onViewCreated then wires the listeners, which
 * works only because binding has already filled the fields.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.BankBill;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

public abstract class BaseOrderChangePaymentConfirmationFragment extends BaseFragment implements BankBill.BankBillListener {

    @Bind(R.id.fragment_order_change_confirmation_billet)
    BankBill bankBill;

    @Bind(R.id.fragment_order_change_confirmation_button)
    CustomButton homeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_order_change_confirmation, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering this fragment sends the bank bill's BankBillListener callbacks to the
        // concrete subclass.
        bankBill.setListener(this);
        setupListener();
    }

    private void setupListener() {
        // Each click of the home button calls the subclass's redirectHome.
        homeButton.setOnClickListener(view -> redirectHome());
    }

    public abstract void redirectHome();
}
