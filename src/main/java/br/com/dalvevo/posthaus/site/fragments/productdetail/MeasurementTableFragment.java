/*
 * Shows the body and product measurement tables handed in through newInstance, with a button that
 * opens a help screen. While the fragment is attached, it switches the host's action bar to a back
 * button and empties the options menu. On detach it restores the drawer action bar. Each resume is
 * reported as an open-screen event.
 */
package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import br.com.dalvevo.posthaus.site.activities.MenuActivity;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;

import java.util.List;

public class MeasurementTableFragment extends BaseMeasurementTableFragment {
    /**
     * These are plain fields set only by newInstance. An instance built any other way has both
     * null, and onViewCreated then leaves both tables untouched.
     */
    List<List<String>> mBodyMeasures;
    List<List<String>> mProductMeasures;
    MenuActivity.DrawerActionBarListener mDrawerListener;

    public static MeasurementTableFragment newInstance(List<List<String>> bodyMeasures, List<List<String>> productMeasures) {
        MeasurementTableFragment fragment = new MeasurementTableFragment();
        fragment.mBodyMeasures = bodyMeasures;
        fragment.mProductMeasures = productMeasures;
        return fragment;
    }

    //================================================================================
    // Override
    //================================================================================
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null list leaves its section as it is, while an empty list hides both its label and
        // its grid. For example, an empty body list with three product rows hides the body section
        // and passes the three rows to the product grid.
        if (mBodyMeasures != null) {
            if (mBodyMeasures.size() != 0) {
                mFragmentMeasurementBodyGrid.setData(mBodyMeasures);
            } else {
                mFragmentMeasurementBodyLabel.setVisibility(View.GONE);
                mFragmentMeasurementBodyGrid.setVisibility(View.GONE);
            }
        }

        if (mProductMeasures != null) {
            if (mProductMeasures.size() != 0) {
                mFragmentMeasurementProductGrid.setData(mProductMeasures);
            } else {
                mFragmentMeasurementProductLabel.setVisibility(View.GONE);
                mFragmentMeasurementProductGrid.setVisibility(View.GONE);
            }
        }

        // Relies on onAttach having stored the host as the listener; a host that does not
        // implement DrawerActionBarListener already fails at the cast there.
        mDrawerListener.setBackButtonActionBar();
        setHasOptionsMenu(true);
    }

    @Override
    protected void onButtonClick() {
        MeasurementHelpFragment measurementHelpFragment = MeasurementHelpFragment.newInstance();
        addDrawerContentTransaction(measurementHelpFragment,true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every inherited item, so this screen shows no menu entries.
        menu.clear();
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
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Detalhe do produto - Medidas");

    }
}
