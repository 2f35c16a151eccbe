/*
 * Looks up the four child views of a DiscountDefinitionList by id and casts each to its field's
 * declared type. unbind nulls those fields. findRequiredView makes each view mandatory, and the
 * quoted field name labels a lookup failure.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class DiscountDefinitionList$$ViewBinder<T extends DiscountDefinitionList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.component_discount_definition_list, "field 'mDefinitionList'");
    target.mDefinitionList = finder.castView(view, R.id.component_discount_definition_list, "field 'mDefinitionList'");
    view = finder.findRequiredView(source, R.id.component_discount_definition_list_add_discount_btn, "field 'mAddDiscountBtn'");
    target.mAddDiscountBtn = finder.castView(view, R.id.component_discount_definition_list_add_discount_btn, "field 'mAddDiscountBtn'");
    view = finder.findRequiredView(source, R.id.component_discount_definition_list_edit, "field 'mDefinitionListEdit'");
    target.mDefinitionListEdit = finder.castView(view, R.id.component_discount_definition_list_edit, "field 'mDefinitionListEdit'");
    // This field has no m prefix, unlike the others, and is bound under that exact name.
    view = finder.findRequiredView(source, R.id.component_discount_definition_list_remove, "field 'definitionListRemove'");
    target.definitionListRemove = finder.castView(view, R.id.component_discount_definition_list_remove, "field 'definitionListRemove'");
  }

  /**
   * After this, the target's bound fields are null; calling its show or hide helpers would throw
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mDefinitionList = null;
    target.mAddDiscountBtn = null;
    target.mDefinitionListEdit = null;
    target.definitionListRemove = null;
  }
}
