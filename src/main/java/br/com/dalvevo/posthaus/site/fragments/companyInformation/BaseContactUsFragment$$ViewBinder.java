/*
 * Assigns BaseContactUsFragment's mMainLayout from the fragment_contact_us_main_layout view on
 * bind and nulls it on unbind, which runs in onDestroyView, so the fragment holds no destroyed
 * layout.
 */
package br.com.dalvevo.posthaus.site.fragments.companyInformation;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BaseContactUsFragment$$ViewBinder<T extends BaseContactUsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_contact_us_main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.fragment_contact_us_main_layout, "field 'mMainLayout'");
  }

  @Override public void unbind(T target) {
    target.mMainLayout = null;
  }
}
