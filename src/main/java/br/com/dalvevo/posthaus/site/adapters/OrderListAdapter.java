/*
 * Shows a list of orders in a RecyclerView, one row per OrderListItemModel, and reports row taps
 * to an optional listener. onCreateViewHolder inflates the row layout and the holder binds its
 * view fields through ButterKnife, then onBindViewHolder fills that row from the model at its
 * position and attaches a click handler to the row's clickable view. setData swaps the whole list
 * and redraws every row. The click handler reads mListener only when a tap happens, so setListener
 * may be called before or after rows are bound.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.OrderStatus;
import br.com.dalvevo.posthaus.site.components.OrderSummaryGrid;
import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    /**
     * Kept by reference, so changes made to the caller's list show on screen only after setData or
     * a notify call; it must not be null, because getItemCount calls size on it.
     */
    private ArrayList<OrderListItemModel> mArrayList;
    /**
     * Null until setListener is called; taps made while it is null do nothing.
     */
    private OrderListAdapterListener mListener;

    public OrderListAdapter(Context context, ArrayList<OrderListItemModel> arrayList) {
        mArrayList = arrayList;
    }

    /**
     * Replaces the list reference and asks the RecyclerView to rebind every visible row, since no
     * finer change is reported.
     */
    public void setData(ArrayList<OrderListItemModel> data) {
        mArrayList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    @Override
    public OrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_orders_list_item, null);
        ViewHolder vH = new ViewHolder(v);
        return(vH);
    }

    @Override
    public void onBindViewHolder(OrderListAdapter.ViewHolder holder,
            final int position) {
        // Fills every field of the reused row from this position's model, so nothing from the
        // row's previous order is left in the views this method sets.
        holder.setData(mArrayList.get(position));
        // A new handler is attached on every bind, and it replaces the one left from the row's
        // previous position, so a recycled row reports only its current order.
        holder.getClickableView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Passes the adapter, the position and the model taken from the current list,
                    // so the listener gets all three without holding its own copy of the list.
                    mListener.onOrderListItemClick(OrderListAdapter.this, position, mArrayList.get(position));
                }
            }
        });
    }

    public void setListener(OrderListAdapterListener listener) {
        mListener = listener;
    }

    /**
     * An inner class, so each holder belongs to an adapter instance; its fields are set by the
     * matching ViewBinder from the inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Log tag equal to the holder's fully qualified class name.
         */
        final String ORDER_LIST_ADAPTER_VIEW_HOLDER_TAG = ViewHolder.class.getName();
        @Bind(R.id.component_orders_list_item_images) OrderSummaryGrid mImages;
        @Bind(R.id.component_orders_list_item_number) CustomTextView mNumber;
        @Bind(R.id.partial_order_description_list_status_term) CustomTextView mStatusTerm;
        @Bind(R.id.partial_order_description_list_status_definition) OrderStatus mStatusDefinition;
        @Bind(R.id.partial_order_description_list_status) Space mStatus;
        @Bind(R.id.partial_order_description_list_order_date_term) CustomTextView mOrderDateTerm;
        @Bind(R.id.partial_order_description_list_order_date_definition) CustomTextView mOrderDateDefinition;
        @Bind(R.id.partial_order_description_list_order_date) Space mOrderDate;
        @Bind(R.id.partial_order_description_list_delivery_date_term) CustomTextView mDeliveryDateTerm;
        @Bind(R.id.partial_order_description_list_delivery_date_definition) CustomTextView mDeliveryDateDefinition;
        @Bind(R.id.partial_order_description_list_delivery_date) Space mDeliveryDate;
        @Bind(R.id.partial_order_description_list_total_value_term) CustomTextView mTotalValueTerm;
        @Bind(R.id.partial_order_description_list_payment_term) CustomTextView mPaymentTerm;
        @Bind(R.id.partial_order_description_list_payment_definition) CustomTextView mPaymentDefinition;
        @Bind(R.id.partial_order_description_list_payment) Space mPayment;
        @Bind(R.id.partial_order_description_list_total_value_definition) CustomTextView mTotalValueDefinition;
        @Bind(R.id.component_orders_list_item_container) LinearLayout mContainer;
        @Bind(R.id.component_orders_list_item_clickable) View mClickable;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(OrderListItemModel data) {
            // Collects one image string per product, in product order; for example, an order with
            // three products gives the grid a list of three entries, and an order with no products
            // gives it an empty list.
            ArrayList<String> images = new ArrayList<>();

            for (OrderListItemModel.OrderProductModel product : data.getProducts()) {
                images.add(product.getImage());
            }

            mImages.setImages(images);
            // Joins the localized label and the order number into one text, for example the label
            // followed by 1234.
            mNumber.setText(itemView.getContext().getString(R.string.component_orders_list_order) + data.getOrderNumber());
            mStatusDefinition.setStatus(data.getOrderStatus());
            mOrderDateDefinition.setText(data.getOrderDate());

            // An empty estimate hides the term, the definition and the spacer together; the other
            // branch makes all three visible again, because a recycled row may have been hidden by
            // an earlier order.
            if (data.getDeliveryDateEstimation().isEmpty()) {
                mDeliveryDateTerm.setVisibility(View.GONE);
                mDeliveryDateDefinition.setVisibility(View.GONE);
                mDeliveryDate.setVisibility(View.GONE);
            } else {
                mDeliveryDateDefinition.setText(data.getDeliveryDateEstimation());
                mDeliveryDateTerm.setVisibility(View.VISIBLE);
                mDeliveryDateDefinition.setVisibility(View.VISIBLE);
                mDeliveryDate.setVisibility(View.VISIBLE);
            }

            mTotalValueDefinition.setText(data.getTotalValue());
            setPaymentOption(data);
        }

        // Maps the model's numeric payment option code to its label
        private void setPaymentOption(OrderListItemModel data) {
            // Codes 0 to 4 each pick one payment label; for example, code 1 shows the billet
            // label, while any other code only logs an error and sets no text.
            switch (data.getPaymentOption()) {
                case 0:
                    mPaymentDefinition.setText(R.string.fragment_order_details_payment_mode_credit_card);
                    break;
                case 1:
                    mPaymentDefinition.setText(R.string.fragment_order_details_payment_mode_billet);
                    break;
                case 2:
                    mPaymentDefinition.setText(R.string.fragment_order_details_payment_mode_transfer);
                    break;
                case 3:
                    mPaymentDefinition.setText(R.string.fragment_order_details_payment_mode_prepayment);
                    break;
                case 4:
                    mPaymentDefinition.setText(R.string.fragment_order_details_payment_mode_debit_card);
                    break;
                default:
                    Log.e(ORDER_LIST_ADAPTER_VIEW_HOLDER_TAG, "Invalid payment option");
            }
        }

        /**
         * Used by onBindViewHolder to attach the tap handler to the row's clickable area.
         */
        public View getClickableView() {
            return mClickable;
        }
    }

    /**
     * Implemented by the screen that owns the list, to react to a tap on an order row.
     */
    public interface OrderListAdapterListener {
        public void onOrderListItemClick(OrderListAdapter orderListAdapter, int position, OrderListItemModel model);
    }
}
