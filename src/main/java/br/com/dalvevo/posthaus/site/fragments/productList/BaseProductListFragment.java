/*
 * Abstract base for product-list screens: it inflates the shared list layout, binds its views,
 * wires a product grid to an adapter that outlives the view, and routes toolbar, menu, filter and
 * ordering clicks to abstract hooks that subclasses implement. Lifecycle order matters: onAttach
 * may capture the host's drawer listener, onCreate makes the adapter once per fragment instance,
 * onCreateView binds views, onViewCreated attaches the click and shy-toolbar scroll listeners, and
 * onDestroyView unbinds and detaches the action-bar click. The grid reports back through
 * ProductGridListener, the ordering dialog through RadioListDialogListener, and the toolbar's hide
 * and show through ShyToolbarListener.
 */
package br.com.dalvevo.posthaus.site.fragments.productList;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MenuActivity;
import br.com.dalvevo.posthaus.site.adapters.ProductGrid.ProductGridAdapter;
import br.com.dalvevo.posthaus.site.components.CustomPlaceholderList;
import br.com.dalvevo.posthaus.site.components.CustomShoppingListBadge;
import br.com.dalvevo.posthaus.site.components.OfferBanner;
import br.com.dalvevo.posthaus.site.components.ProductGrid;
import br.com.dalvevo.posthaus.site.components.RadioListDialog;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.models.view.ProductGridItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.ShyToolbarOnScrollListener;
import br.com.dalvevo.posthaus.site.utils.OfferBannerBehaviour;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public abstract class BaseProductListFragment extends DeepLinkTargetFragment
        implements ProductGrid.ProductGridListener, RadioListDialog.RadioListDialogListener,
                    ShyToolbarOnScrollListener.ShyToolbarListener
{
    /**
     * Created in onCreate rather than onCreateView, so the same adapter and its items are handed
     * to each new grid when the view is recreated.
     */
    private ProductGridAdapter adapter;
    private RadioListDialog radioListDialog;
    private ShyToolbarOnScrollListener mShyToolbarOnScrollListener;
    /**
     * Stays null when the host does not implement the listener; each use below checks for that.
     */
    private MenuActivity.DrawerActionBarListener drawerListener;

    @Bind(R.id.fragment_product_list_product_grid) ProductGrid productGrid;
    @Bind(R.id.fragment_product_list_placeholder_list) CustomPlaceholderList customPlaceholderList;
    @Bind(R.id.fragment_product_list_toolbar)
    protected View toolbar;
    @Bind(R.id.component_product_grid_header_item_filter_clickable) View filterClickable;
    @Bind(R.id.component_product_grid_header_item_order_clickable) View orderClickable;
    @Bind(R.id.fragment_product_list_offer_banner) OfferBanner offerBanner;
    @Bind(R.id.component_product_grid_toolbar_icon) ImageView filterToolbarIcon;
    @Bind(R.id.component_product_grid_toolbar_label) TextView filterToolbarLabel;
    protected CustomShoppingListBadge shoppingListBadge;
    protected OfferBannerBehaviour offerBannerBehaviour;


    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        if(context instanceof MenuActivity.DrawerActionBarListener) drawerListener = (MenuActivity.DrawerActionBarListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ProductGridAdapter(getActivity(), new ArrayList<ProductGridItemModel>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_product_list, inflater, container);
        // Binding must happen before onViewCreated, which dereferences productGrid,
        // filterClickable, orderClickable and toolbar.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call, onCreateOptionsMenu below is never invoked for this fragment.
        setHasOptionsMenu(true);
        productGrid.setListener(this);
        productGrid.setProductAdapter(adapter);
        setupFilterAndOrderButtons();
        setupShyToolbar();
        setupActionBarClick();
    }

    private void setupActionBarClick() {
        if (drawerListener != null)
            drawerListener.setOnActionBarClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSearchClick();
                }
            });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the toolbar header each time the screen resumes; the scroll listener is null
        // until the first onViewCreated, hence the check inside.
        resetShyToolbar();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_product_list, menu);
        if(getActivity() != null){
            // The badge becomes the menu item's action view, so taps on it arrive through the
            // click listener set here rather than through onOptionsItemSelected.
            shoppingListBadge = new CustomShoppingListBadge(getActivity());
            shoppingListBadge.adjustForActionBar();
            shoppingListBadge.setOnClickListener(getShoppingListClickListener());
            // Called after shoppingListBadge is assigned, so subclass implementations can write
            // the count into it.
            updateBadgeNumber();
            MenuItem shoppingMenuItem = menu.add(0, R.id.shopping_list_menu_item, 0, R.string.fragment_product_detail_shopping_list);
            shoppingMenuItem.setActionView(shoppingListBadge).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private View.OnClickListener getShoppingListClickListener(){

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShoppingListMenuClick();
            }
        };
    }

    abstract protected void onShoppingListMenuClick();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The two ids from menu_product_list are handled here and return true; any other id falls
        // through to the superclass result.
        if(item.getItemId() == R.id.menu_product_list_shopping_list) onShoppingListMenuClick();
        else if(item.getItemId() == R.id.menu_product_list_search) onSearchClick();
        else return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields because the view hierarchy is gone, and removing the
        // action-bar click stops the host from calling onSearchClick on a fragment without a view.
        ButterKnife.unbind(this);
        if(drawerListener != null) drawerListener.setOnActionBarClick(null);
    }

    abstract protected void onSearchClick();

    private void setupFilterAndOrderButtons() {
        filterClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterProductsClick();
            }
        });
        orderClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRadioListDialog().showDialog();
            }
        });
    }

    private void resetShyToolbar() {
        if(mShyToolbarOnScrollListener != null)
            mShyToolbarOnScrollListener.resetHeaderPosition();
    }

    private void setupShyToolbar() {
        // The toolbar height in pixels is passed with the toolbar view to the scroll listener,
        // which reports hide and show back through this fragment's ShyToolbarListener methods.
        int toolbarHeight = (int) getResources().getDimensionPixelSize(R.dimen.product_list_toolbar_height);
        mShyToolbarOnScrollListener = new ShyToolbarOnScrollListener(toolbar, toolbarHeight, this);
        productGrid.addOnScrollListener(mShyToolbarOnScrollListener);
    }

    /**
     * Built lazily on first use and then reused for the fragment's lifetime; it needs
     * getActivity(), so call it only while attached.
     */
    protected RadioListDialog getRadioListDialog() {
        if (radioListDialog == null) {
            radioListDialog = new RadioListDialog(
                    getActivity(),
                    getActivity().getString(R.string.product_list_fragment_order_by),
                    this
            );
        }
        return radioListDialog;
    }

    protected ProductGridAdapter getAdapter() {
        return adapter;
    }

    abstract protected void onFilterProductsClick();

    abstract protected void onOrderByOptionSelected(RadioListDialog radioListDialog, int i, String s);

    abstract protected void updateBadgeNumber();

    @Override
    public void onOptionSelected(RadioListDialog radioListDialog, int i, String s) {
        onOrderByOptionSelected(radioListDialog, i, s);
    }

    /**
     * Empty defaults, so subclasses override only the grid and toolbar callbacks they need.
     */
    @Override
    public void onProductCellClick(int position, ProductGridItemModel productGridItemModel) {}

    @Override
    public void onShyToolbarViewHide() {}

    @Override
    public void onShyToolbarViewShow() {}
}
