/*
 * Copies the recycler view and the footer out of the inflated shopping list layout into the target
 * fragment's fields on bind, and sets both fields back to null on unbind so the fragment keeps no
 * views after its view is gone.
 */
package br.com.dalvevo.posthaus.site.fragments.shoppingList;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.FooterCallToActionButtonDtDd;

import butterknife.ButterKnife;

public class BaseShoppingListFragment$$ViewBinder<T extends br.com.dalvevo.posthaus.site.fragments.shoppingList.BaseShoppingListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this field name in its message if the layout lacks the id, and
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.fragment_shopping_list_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.fragment_shopping_list_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_shopping_list_footer, "field 'mFooter'");
    target.mFooter = finder.castView(view, R.id.fragment_shopping_list_footer, "field 'mFooter'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mFooter = null;
  }
}
