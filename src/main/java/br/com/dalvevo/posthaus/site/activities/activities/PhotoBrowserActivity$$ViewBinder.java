/*
 * Connects a PhotoBrowserActivity to its layout: bind finds the pager and the button by resource
 * id, casts each one and stores it in the activity's field, and unbind sets both fields back to
 * null.
 */
package br.com.dalvevo.posthaus.site.activities.activities;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.HackyViewPager;

import butterknife.ButterKnife;

public class PhotoBrowserActivity$$ViewBinder<T extends PhotoBrowserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when source has no view with that
    // id, so a layout without either view breaks binding.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.view_pager_button, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.view_pager_button, "field 'mButton'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mButton = null;
  }
}
