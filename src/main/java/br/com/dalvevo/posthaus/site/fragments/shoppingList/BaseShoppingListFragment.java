/*
 * Abstract base for the shopping list screen: it inflates the layout, binds the item list and the
 * price footer, and lets subclasses push item rows, a freight row and total texts into them. Taps
 * from the adapter, the footer and the placeholder arrive through the listener interfaces it
 * implements. Freight and CEP taps open a CEP dialog handled here, and the sales contract link is
 * opened here. Checkout, badge counts and the refetch after a CEP is entered are left to
 * subclasses. Views are bound in onCreateView and released in onDestroyView, so the view setters
 * only work between those two points.
 */
package br.com.dalvevo.posthaus.site.fragments.shoppingList;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.ShoppingListAdapter;
import br.com.dalvevo.posthaus.site.components.CustomLabelEditTextCaption;
import br.com.dalvevo.posthaus.site.components.CustomPlaceholder;
import br.com.dalvevo.posthaus.site.components.CustomShoppingListBadge;
import br.com.dalvevo.posthaus.site.components.FooterCallToActionButtonDtDd;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.fragments.companyInformation.CompanyInformationFragmentBuilder;
import br.com.dalvevo.posthaus.site.models.view.ShoppingListFooterModel;
import br.com.dalvevo.posthaus.site.models.view.ShoppingListItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public abstract class BaseShoppingListFragment
        extends DeepLinkTargetFragment
        implements ShoppingListAdapter.ShoppingListAdapterListener,
        FooterCallToActionButtonDtDd.FooterCallToActionButtonListener,
        CustomPlaceholder.PlaceholderListener {

    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView; the list setters check for that null.
     */
    @Bind(R.id.fragment_shopping_list_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.fragment_shopping_list_footer)
    FooterCallToActionButtonDtDd mFooter;

    /**
     * Built anew on every options menu creation, so it is null before the first one; subclasses
     * write the bag count into it.
     */
    protected CustomShoppingListBadge mShoppingListBadge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflateFragment(R.layout.fragment_shopping_list, inflater, container);
        // Binding must happen before onViewCreated, which uses mRecyclerView and mFooter right
        // away.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Routes the footer button to onFooterCallToActionButtonDtDdButtonClick, which forwards to
        // onCheckoutButtonClick.
        mFooter.setListener(this);
        // Without this, onCreateOptionsMenu is never called and the badge never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getActivity().getString(R.string.fragment_shopping_list_shopping_list));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() != null){
            mShoppingListBadge = new CustomShoppingListBadge(getActivity());
            mShoppingListBadge.adjustForActionBar();

            // The count is written before the badge is added to the menu, so it shows a number
            // from the start.
            updateBadgeNumber();

            menu.add(
                    Menu.NONE,
                    R.id.shopping_list_menu_item,
                    Menu.NONE,
                    R.string.fragment_product_detail_shopping_list)
                    .setActionView(mShoppingListBadge)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Called once per menu creation, right after mShoppingListBadge is built, so implementations
     * can rely on it being non-null here.
     */
    protected abstract void updateBadgeNumber();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind both view fields are null, so late network results skip the guarded list
        // setters.
        ButterKnife.unbind(this);
    }

    private void setupRecyclerView() {
        // The adapter starts empty; later data goes through setShoppingListItems into this same
        // adapter instead of a new one.
        ArrayList<ShoppingListItemModel> array = new ArrayList<>();

        ShoppingListAdapter adapter = new ShoppingListAdapter(getActivity(), array);
        adapter.setListener(this);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    protected void setShoppingListItems(ArrayList<ShoppingListItemModel> array){
        if (mRecyclerView != null) {
            // The cast holds because setupRecyclerView installs a ShoppingListAdapter; nothing
            // happens while the view is unbound.
            ShoppingListAdapter adapter = (ShoppingListAdapter) mRecyclerView.getAdapter();
            adapter.setListData(array);
        }
    }

    protected void setShoppingListFooter(ShoppingListFooterModel data){
        if (mRecyclerView != null) {
            ShoppingListAdapter adapter = (ShoppingListAdapter) mRecyclerView.getAdapter();
            adapter.setFooterData(data);
        }
    }

    /**
     * Unlike the list setters there is no null check, so callers must have a bound view.
     */
    protected void setFooterInfo(String price, String priceCaption){
        mFooter.setDt(price);
        mFooter.setDd(priceCaption);
    }

    @Override
    public void onComputeFreightClick() {
        // A freight tap and a CEP change tap both open the same CEP dialog.
        showComputeFreightDialog();
    }

    @Override
    public void onChangeCepClick() {
        showComputeFreightDialog();
    }

    private void showComputeFreightDialog (){
        LayoutInflater factory = LayoutInflater.from(getActivity());
        // A null parent is passed because the dialog supplies its own container for the custom
        // view.
        final View alertDialogView = factory.inflate(R.layout.alert_view_compute_freight, null);

        final AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(getContext())
                .setMessage(getActivity().getString(R.string.fragment_shopping_list_alert_dialog_message))
                .setView(alertDialogView)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            // This empty listener only makes the positive button appear; its click
                            // handling is replaced after show.
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                .setNegativeButton(R.string.cancel, null).create();

        SoftKeyboardHelper.showKeyboardForAlertDialog(dialog);

        dialog.show();
        // getButton returns the button only once the dialog is shown, so the listener that
        // overrides the default dismiss must be installed after dialog.show().
        setupPositiveButtonToAvoidDismiss(alertDialogView, dialog);
    }

    private void setupPositiveButtonToAvoidDismiss(final View alertDialogView, final AlertDialog alertDialog) {

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomLabelEditTextCaption textfield = (CustomLabelEditTextCaption) alertDialogView.findViewById(R.id.alert_view_compute_freight_cep);

                // Invalid input leaves the dialog open for correction; valid text goes to the
                // subclass first and the dialog is dismissed after.
                if (textfield.validate()){
                    String data = textfield.getText();

                    onComputeFreightDialogPositiveDismissed(data);
                    alertDialog.dismiss();
                }
            }
        });
    }

    /* Should refetch the bag for the given CEP */
    protected abstract void onComputeFreightDialogPositiveDismissed(String data);

    @Override
    public void onSellContractClick() {
        // Opens the company information screen for the sales contract string.
        CompanyInformationFragmentBuilder builder =
                new CompanyInformationFragmentBuilder(getString(R.string.company_information_fragment_buy_sell_contract));
        addDrawerContentTransaction(builder.build(), true);
    }

    @Override
    public void onFooterCallToActionButtonDtDdButtonClick() {
        // The footer's call-to-action button starts checkout.
        onCheckoutButtonClick();
    }

    protected abstract void onCheckoutButtonClick();

}
