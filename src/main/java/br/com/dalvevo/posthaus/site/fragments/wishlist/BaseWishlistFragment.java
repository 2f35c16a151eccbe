/*
 * Shared base for wishlist screens. It inflates the wishlist layout, binds the recycler view and
 * sets up a vertical list with an empty WishlistAdapter that reports item events back to this
 * fragment as its listener. Binding happens in onCreateView, recycler setup follows in
 * onViewCreated, and unbinding happens in onDestroyView. Subclasses must implement
 * showAddToShoppingListDialog.
 */
package br.com.dalvevo.posthaus.site.fragments.wishlist;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.WishlistAdapter;
import br.com.dalvevo.posthaus.site.components.CustomPlaceholder;
import br.com.dalvevo.posthaus.site.components.CustomSnackBar;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.utils.Helpers.GridSpaceItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public abstract class BaseWishlistFragment extends DeepLinkTargetFragment implements WishlistAdapter.WishlistAdapterListener, CustomPlaceholder.PlaceholderListener {

    @Bind(R.id.fragment_wishlist_recycler)
    RecyclerView mRecycler;

    /**
     * Created fresh on each view creation with an empty list, so any data must be set after
     * onViewCreated.
     */
    WishlistAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflateFragment(R.layout.fragment_wishlist, inflater, container);

        // Binding must come before onViewCreated, because setupRecyclerWishlist reads mRecycler.
        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerWishlist();

    }

    @Override
    public void onResume() {
        super.onResume();

        setActionBarTitle(getString(R.string.menu_wishlist));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind mRecycler is null, so it must not be used once the view is destroyed.
        ButterKnife.unbind(this);
    }

    private void setupRecyclerWishlist() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getDimension returns the margin in pixels as a float, and the cast drops the fraction,
        // so 6.75 becomes 6.
        mRecycler.addItemDecoration(new GridSpaceItemDecoration(1,0,(int) getResources().getDimension(R.dimen.margin_extra_small)));

        mAdapter = new WishlistAdapter(getActivity(), new ArrayList<>());
        mAdapter.setListener(this);

        mRecycler.setAdapter(mAdapter);
    }

    protected abstract void showAddToShoppingListDialog();

    protected void setWishlistWarnMeSnackbar() {
        // Shows the email-notification message with no action listener attached, and colours the
        // action text with color_secondary.
        Snackbar sb = CustomSnackBar.getSnackBar(getActivity(), 0, getString(R.string.fragment_wishlist_item_send_email), null);
        sb.setActionTextColor(ContextCompat.getColor(getContext(), R.color.color_secondary));
        sb.show();
    }
}
