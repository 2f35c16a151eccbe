package br.com.dalvevo.posthaus.site.fragments.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.adapters.CategoryListAdapter;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.models.view.CategoryListSectionHeaderModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Shared layout of the category screens: one expandable list of headers (categories) with their
 * items (subcategories). Subclasses build the headers and handle the clicks.
 */
public abstract class BaseCategoryListFragment extends BaseFragment
        implements CategoryListAdapter.CategoryListAdapterListener {

    @Bind(R.id.fragment_category_list_recycler_view)
    RecyclerView mRecyclerView;

    protected CategoryListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_category_list, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Shows the headers; isCategoryParent keeps the indent of a missing header image (the top
     * level shows category images, the second level none).
     */
    protected void setData(ArrayList<CategoryListSectionHeaderModel> data, boolean isCategoryParent) {
        mAdapter = new CategoryListAdapter(data, isCategoryParent);
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }
}
