package br.com.dalvevo.posthaus.site.fragments.orders;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.OrderListAdapter;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.utils.Helpers.GridSpaceItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Views of the order list: a one-column list of order rows whose taps come to the subclass
 * through OrderListAdapterListener.
 */
public abstract class BaseMyOrdersFragment extends DeepLinkTargetFragment implements OrderListAdapter.OrderListAdapterListener {

    @Bind(R.id.fragment_my_orders_recycler)
    RecyclerView mRecycler;

    OrderListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_my_orders, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.menu_my_orders));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The adapter starts empty; the subclass fills it with setData once the orders are known.
     */
    private void setupRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.addItemDecoration(new GridSpaceItemDecoration(1, 0, (int) getResources().getDimension(R.dimen.margin_extra_small)));

        mAdapter = new OrderListAdapter(getActivity(), new ArrayList<>());
        mAdapter.setListener(this);
        mRecycler.setAdapter(mAdapter);
    }
}
