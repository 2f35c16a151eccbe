package br.com.dalvevo.posthaus.site.fragments.productdetail;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTable;

import butterknife.ButterKnife;

/**
 * Binds the measurement tables, their labels and the help button. Every id is required.
 */
public class BaseMeasurementTableFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.productdetail.BaseMeasurementTableFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_measurement_body_label, "field 'mFragmentMeasurementBodyLabel'");
    target.mFragmentMeasurementBodyLabel = finder.<View>castView(view, R.id.fragment_measurement_body_label, "field 'mFragmentMeasurementBodyLabel'");
    view = finder.findRequiredView(source, R.id.fragment_measurement_body_grid, "field 'mFragmentMeasurementBodyGrid'");
    target.mFragmentMeasurementBodyGrid = finder.<CustomTable>castView(view, R.id.fragment_measurement_body_grid, "field 'mFragmentMeasurementBodyGrid'");
    view = finder.findRequiredView(source, R.id.fragment_measurement_product_label, "field 'mFragmentMeasurementProductLabel'");
    target.mFragmentMeasurementProductLabel = finder.<View>castView(view, R.id.fragment_measurement_product_label, "field 'mFragmentMeasurementProductLabel'");
    view = finder.findRequiredView(source, R.id.fragment_measurement_product_grid, "field 'mFragmentMeasurementProductGrid'");
    target.mFragmentMeasurementProductGrid = finder.<CustomTable>castView(view, R.id.fragment_measurement_product_grid, "field 'mFragmentMeasurementProductGrid'");
    view = finder.findRequiredView(source, R.id.fragment_measurement_help_button, "field 'mHelpButton'");
    target.mHelpButton = finder.<View>castView(view, R.id.fragment_measurement_help_button, "field 'mHelpButton'");
  }

  @Override public void unbind(T target) {
    target.mFragmentMeasurementBodyLabel = null;
    target.mFragmentMeasurementBodyGrid = null;
    target.mFragmentMeasurementProductLabel = null;
    target.mFragmentMeasurementProductGrid = null;
    target.mHelpButton = null;
  }
}
