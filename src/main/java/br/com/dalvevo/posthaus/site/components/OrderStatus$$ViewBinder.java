/*
 * Connects OrderStatus to its inflated layout. bind looks up the status text view by id and
 * assigns it to mOrderStatus, and unbind clears that reference.
 */
package br.com.dalvevo.posthaus.site.components;

import android.view.View;

import br.com.dalvevo.posthaus.site.R;

import butterknife.ButterKnife;

public class OrderStatus$$ViewBinder<T extends OrderStatus> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		View view = finder.findRequiredView(source, R.id.component_order_status_text, "field 'mOrderStatus'");
		target.mOrderStatus = finder.castView(view, R.id.component_order_status_text, "field 'mOrderStatus'");
	}

	@Override
	public void unbind(T target)
	{
		target.mOrderStatus = null;
	}
}
