/*
 * Fills the more-details screen from its fragment arguments: the product name, the description
 * lines as definition entries with an empty term, and the price history as date and price pairs.
 * onViewCreated injects the arguments and only then builds the lists, so these fields stay unset
 * until the view exists. While attached, the fragment shows a back button and an empty menu, and
 * it restores the drawer action bar on detach.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import br.com.dalvevo.posthaus.site.activities.MenuActivity;
import br.com.dalvevo.posthaus.site.models.commons.HistoryPrices;
import br.com.dalvevo.posthaus.site.models.mock.SampleDefinitionListModel;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

@FragmentWithArgs
public class MoreDetailsFragment extends BaseMoreDetailsFragment {
    /**
     * This String hides the inherited productName view field, so inside this class the name refers
     * to the argument text, not the view.
     */
    @Arg
    private String productName;

    @Arg(bundler = ParcelerArgsBundler.class)
    List<String> detailedDescription;

    @Arg (bundler = ParcelerArgsBundler.class)
    List<HistoryPrices> prices;

    MenuActivity.DrawerActionBarListener mDrawerListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the setup calls, which read the injected fields.
        FragmentArgs.inject(this);
        setupProductName();
        setupDefinitionList();
        setupPrices();
        mDrawerListener.setBackButtonActionBar();
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }
    //================================================================================
    // Method
    //================================================================================
    private void setupProductName() {
        setProductNameText(productName);
    }
    private void setupDefinitionList() {

        ArrayList<DefinitionListModel> arrayList = new ArrayList<>();

        if(detailedDescription!=null) {
            for(String detail : detailedDescription) {
                // Each line becomes a model with an empty term and the line as its definition. A
                // null list yields an empty list and therefore no entries.
                DefinitionListModel model = new SampleDefinitionListModel("", detail);
                arrayList.add(model);
            }
        }

        setDefinitionList(arrayList);
    }
    private void setupPrices() {

        ArrayList<DefinitionListModel> arrayList = new ArrayList<>();

        // Each HistoryPrices entry maps, in list order, to a pair of its date text and its price
        // text. An empty list makes setPrices hide the price section.
        StreamSupport.stream(prices).forEach(model -> {
            DefinitionListModel dataModel = new SampleDefinitionListModel(model.getDateText(), model.getPriceText());
            arrayList.add(dataModel);

        });
        setPrices(arrayList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mDrawerListener = (MenuActivity.DrawerActionBarListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mDrawerListener.setDrawerActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Detalhe do produto - Mais detalhes");

    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
