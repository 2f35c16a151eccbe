package br.com.dalvevo.posthaus.site.fragments.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.FeaturedAdapter;
import br.com.dalvevo.posthaus.site.adapters.typefactory.FeaturedTypeFactoryImp;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Shared layout of the news and promotions screens: one list of featured cards (image, image with
 * text, or text) whose taps go to onFeaturedListItemClick.
 */
public abstract class BaseFeaturedFragment extends DeepLinkTargetFragment
        implements FeaturedAdapter.FeaturedAdapterListener {

    @Bind(R.id.fragment_featured_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The view type of each card is its layout id, which FeaturedTypeFactoryImp maps to a holder.
     */
    protected FeaturedAdapter adapter = new FeaturedAdapter(new FeaturedTypeFactoryImp());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_featured, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter binds its rows only once it has a listener.
        adapter.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
