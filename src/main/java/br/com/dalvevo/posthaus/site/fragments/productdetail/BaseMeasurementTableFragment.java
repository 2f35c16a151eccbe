package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTable;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Views of the measurement screen: the body and product tables with their labels, and the "how to
 * measure" button that the subclass answers.
 */
public abstract class BaseMeasurementTableFragment extends BaseFragment {

    @Bind(R.id.fragment_measurement_body_label)
    View mFragmentMeasurementBodyLabel;
    @Bind(R.id.fragment_measurement_body_grid)
    CustomTable mFragmentMeasurementBodyGrid;
    @Bind(R.id.fragment_measurement_product_label)
    View mFragmentMeasurementProductLabel;
    @Bind(R.id.fragment_measurement_product_grid)
    CustomTable mFragmentMeasurementProductGrid;
    @Bind(R.id.fragment_measurement_help_button)
    View mHelpButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragment(R.layout.fragment_measurement_table, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHelpButton.setOnClickListener(v -> onButtonClick());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected abstract void onButtonClick();
}
