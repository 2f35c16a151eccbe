/*
 * Base for a fragment that shows a product's name, a list of description entries and an optional
 * price list inside the fragment_more_details layout. onCreateView inflates the layout and binds
 * the view fields. Subclasses then call setProductNameText, setDefinitionList and setPrices once
 * the view exists. onDestroyView unbinds, which sets the fields back to null after the view is
 * gone.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.HorizontalDLDT;
import br.com.dalvevo.posthaus.site.components.VerticalDefinitionList;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import java8.util.stream.StreamSupport;

public abstract class BaseMoreDetailsFragment extends BaseFragment {
    //================================================================================
    // Components
    //================================================================================
    @Bind(R.id.fragment_more_details_product_name)
    CustomTextView productName;
    @Bind(R.id.fragment_more_details_detailed_description)
    LinearLayout detailedDescription;
    @Bind(R.id.fragment_more_details_detailed_price_list)
    LinearLayout pricesListDescription;
    @Bind(R.id.fragment_more_details_prices_container)
    LinearLayout fragmentMoreDetailsPricesContainer;


    //================================================================================
    // Override methods
    //================================================================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View view= inflateFragment(R.layout.fragment_more_details,inflater, container);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so the protected setters below must not be called
        // once the view is destroyed.
        ButterKnife.unbind(this);
    }

    protected void setProductNameText (String name) {
        productName.setText(name);
    }

    /**
     * Appends one VerticalDefinitionList per model to detailedDescription in list order. Children
     * already present are kept, so a second call adds its entries after the first set, and an
     * empty list adds nothing.
     */
    protected void setDefinitionList (ArrayList<DefinitionListModel> arrayList) {
        for(DefinitionListModel item: arrayList) {
            VerticalDefinitionList definitionList = new VerticalDefinitionList(getActivity());
            definitionList.setData(item);
            detailedDescription.addView(definitionList);
        }
    }

    protected void setPrices (ArrayList<DefinitionListModel> list) {
        // The container starts hidden and is shown only when there is at least one entry, so an
        // empty list leaves out the whole price section. For example, two models make it visible
        // and add two HorizontalDLDT rows to pricesListDescription.
        fragmentMoreDetailsPricesContainer.setVisibility(View.GONE);

        if(list.size()>0) {
            fragmentMoreDetailsPricesContainer.setVisibility(View.VISIBLE);
            StreamSupport.stream(list).forEach(model->{
                HorizontalDLDT definitionList = new HorizontalDLDT(getActivity());
                definitionList.setupItem(model);
                pricesListDescription.addView(definitionList);
            });
        }
    }

}
