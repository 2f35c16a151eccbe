/*
 * Looks up the required main layout view in the source, casts it and stores it in the fragment's
 * mMainLayout field. unbind clears that field so the fragment keeps no view reference after its
 * view is torn down.
 */
package br.com.dalvevo.posthaus.site.fragments.companyInformation;

import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BaseCompanyInformationFragment$$ViewBinder<T extends BaseCompanyInformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the view id is absent, naming the field in the message, so a
    // layout without this id fails at bind time.
    view = finder.findRequiredView(source, R.id.fragment_company_information_main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.fragment_company_information_main_layout, "field 'mMainLayout'");
  }

  @Override public void unbind(T target) {
    target.mMainLayout = null;
  }
}
