/*
 * Connects OrderSummaryGrid to its inflated layout. bind finds the grid view by id, casts it to
 * GridView and stores it in mOrderSummaryGridView, and unbind nulls that field so the view is no
 * longer referenced.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;
import android.widget.GridView;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class OrderSummaryGrid$$ViewBinder<T extends OrderSummaryGrid> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		View view = finder.findRequiredView(source, R.id.component_order_summary_grid, "field 'mOrderSummaryGridView'");
		target.mOrderSummaryGridView = finder.<GridView>castView(view, R.id.component_order_summary_grid, "field 'mOrderSummaryGridView'");
	}

	@Override
	public void unbind(T target)
	{
		target.mOrderSummaryGridView = null;
	}
}
