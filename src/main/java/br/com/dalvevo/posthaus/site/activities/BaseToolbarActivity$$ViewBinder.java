/*
 * Connects BaseToolbarActivity's toolbar and fragment container fields to their views for
 * ButterKnife: bind fills both from the inflated layout, and unbind sets both back to null.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class BaseToolbarActivity$$ViewBinder<T extends BaseToolbarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent and puts the quoted field name in its
        // message; castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.activity_base_toolbar_layout_toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.activity_base_toolbar_layout_toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.activity_base_toolbar_layout_fragment_container, "field 'mFragmentContainer'");
        target.mFragmentContainer = finder.castView(view, R.id.activity_base_toolbar_layout_fragment_container, "field 'mFragmentContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the activity's references to the views it no longer uses.
        target.mToolbar = null;
        target.mFragmentContainer = null;
    }
}
