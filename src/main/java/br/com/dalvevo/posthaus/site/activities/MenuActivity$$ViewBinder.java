/*
 * Binds MenuActivity's toolbar, custom menu, drawer layout and fragment container fields to the
 * views found in source by resource id, and unbind clears those same four fields again.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.view.View;

import butterknife.ButterKnife;

public class MenuActivity$$ViewBinder<T extends br.com.dalvevo.posthaus.site.activities.MenuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with a message naming the field when an id is missing from source.
   * castView then converts the view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.activity_menu_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.activity_menu_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.activity_menu_custom_menu, "field 'mCustomMenu'");
    target.mCustomMenu = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.activity_menu_custom_menu, "field 'mCustomMenu'");
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.activity_menu_drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.activity_menu_drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, br.com.dalvevo.posthaus.site.R.id.activity_menu_fragment_container, "field 'mFragmentContainer'");
    target.mFragmentContainer = finder.castView(view, br.com.dalvevo.posthaus.site.R.id.activity_menu_fragment_container, "field 'mFragmentContainer'");
  }

  /**
   * Setting the fields to null drops the target's references to the bound views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mCustomMenu = null;
    target.mDrawerLayout = null;
    target.mFragmentContainer = null;
  }
}
