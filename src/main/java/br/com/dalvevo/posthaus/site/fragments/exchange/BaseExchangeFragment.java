package br.com.dalvevo.posthaus.site.fragments.exchange;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.ExchangeListAdapter;
import br.com.dalvevo.posthaus.site.components.FooterPrimaryButton;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Views of the first exchange step: the orders with the products that can go back, and a footer
 * button whose click comes to the subclass as onFooterCallToActionButtonClick.
 */
public abstract class BaseExchangeFragment extends DeepLinkTargetFragment implements FooterPrimaryButton.FooterPrimaryButtonListener {

    @Bind(R.id.fragment_exchange_recycler)
    RecyclerView mRecycler;

    @Bind(R.id.fragment_exchange_footer_button)
    FooterPrimaryButton mButton;

    ExchangeListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_exchange, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; the subclass gives it the orders and the reasons with setData.
        mAdapter = new ExchangeListAdapter(getActivity(), new ArrayList<>());
        mRecycler.setAdapter(mAdapter);

        mButton.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.menu_my_exchanges));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
