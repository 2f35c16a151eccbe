/*
 * Shows a fixed layout that loads no data of its own. Once the view exists, it switches the action
 * bar to the back arrow and joins the options menu only to empty it. Each time it resumes, it
 * reports the screen to analytics.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;

/**
 * Static "how to measure" page opened from the measurement tables, with the back arrow in the
 * action bar while it is shown.
 */
public class MeasurementHelpFragment extends BaseFragment {

    public static MeasurementHelpFragment newInstance() {
        return new MeasurementHelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateFragment(R.layout.fragment_measurement_help, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a drawer listener the page still shows, but the back arrow is left unset.
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing removes any items the activity or earlier screens put in the menu, so this page
        // shows none.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Detalhe do produto - Como medir");
    }
}
