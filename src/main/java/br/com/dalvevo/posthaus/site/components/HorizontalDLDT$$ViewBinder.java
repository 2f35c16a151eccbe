/*
 * Fills dlValue and dtValue of a HorizontalDLDT from views found in source, and nulls both on
 * unbind. Both lookups are required, so bind fails if either id is absent from the inflated
 * layout.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class HorizontalDLDT$$ViewBinder<T extends HorizontalDLDT> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_custom_horizontal_dl_value, "field 'dlValue'");
    target.dlValue = finder.castView(view, R.id.component_custom_horizontal_dl_value, "field 'dlValue'");
    view = finder.findRequiredView(source, R.id.component_custom_horizontal_dt_value, "field 'dtValue'");
    target.dtValue = finder.castView(view, R.id.component_custom_horizontal_dt_value, "field 'dtValue'");
  }

  @Override public void unbind(T target) {
    target.dlValue = null;
    target.dtValue = null;
  }
}
