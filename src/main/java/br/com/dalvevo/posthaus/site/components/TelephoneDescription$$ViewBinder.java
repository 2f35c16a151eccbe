/*
 * Looks up the description text view and the phone button of a TelephoneDescription by id among
 * source's views, casting each to its field's type, and clears both fields on unbind. A missing id
 * or a view of the wrong type stops the binding with an error naming the field.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class TelephoneDescription$$ViewBinder<T extends TelephoneDescription> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_telephone_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.component_telephone_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.component_telephone_number, "field 'mPhoneButton'");
    target.mPhoneButton = finder.castView(view, R.id.component_telephone_number, "field 'mPhoneButton'");
  }

  @Override public void unbind(T target) {
    target.mDescription = null;
    target.mPhoneButton = null;
  }
}
