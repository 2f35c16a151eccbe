/*
 * Lists a customer's orders for an exchange, one row per order, and collects the products the user
 * picks into one shared ExchangeRequest. setData must run before rows are bound, since it creates
 * that request with its empty selection list and supplies the reasons. Each row's holder fills the
 * order labels and builds one product view per item after a short delay. It then attaches
 * listeners that add, update or remove entries in the request. Entries are matched by lot number,
 * sequence, product code and item number, all parsed as integers.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.ExchangeListItemMainInfo;
import br.com.dalvevo.posthaus.site.models.requests.ExchangeRequest;
import br.com.dalvevo.posthaus.site.models.requests.ItemSelectedExchangeRequest;
import br.com.dalvevo.posthaus.site.models.responses.exchange.ExchangeOrderProductReasonResponse;
import br.com.dalvevo.posthaus.site.models.view.ExchangeListModel.OrderProductExchangeModel;
import br.com.dalvevo.posthaus.site.models.view.ExchangeListModel.OrderProductExchangeModel.OrderProductItemExchangeModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ExchangeListAdapter extends RecyclerView.Adapter<ExchangeListAdapter.ViewHolder> {

    /**
     * Orders shown, one per row; getItemCount reads its size directly.
     */
    private ArrayList<OrderProductExchangeModel> mData;
    /**
     * Last selection entry created by any row's selection click; every click that opens a product
     * reassigns it, so it refers only to the most recent one.
     */
    private ItemSelectedExchangeRequest itemSelectedExchangeRequest;
    /**
     * Single request shared by all rows, made anew when the data is set and kept across row binds,
     * so it holds every selection the user made on the rows shown.
     */
    public ExchangeRequest exchangeRequest;
    /**
     * Reason choices handed unchanged to every product view; it is null until setData runs.
     */
    private ExchangeOrderProductReasonResponse[] mDataReason;

    public ExchangeListAdapter(Context context, ArrayList<OrderProductExchangeModel> mData) {
        this.mData = mData;
    }

    /**
     * Replaces orders and reasons and starts an empty request, dropping all earlier selections,
     * then redraws every row.
     */
    public void setData(ArrayList<OrderProductExchangeModel> mData, ExchangeOrderProductReasonResponse[] reasonList) {
        this.mData = mData;
        this.mDataReason = reasonList;
        exchangeRequest = new ExchangeRequest();
        exchangeRequest.setSelectedItems(new ArrayList<ItemSelectedExchangeRequest>());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ExchangeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                  int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_exchange_list_item, null);
        ViewHolder vH = new ViewHolder(v);
        return vH;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every bind passes the same reason array, so all product views offer the same reasons.
        holder.setData(mData.get(position), mDataReason);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.component_exchange_list_item_number)
        CustomTextView mNumber;

        @Bind(R.id.partial_exchange_description_list_order_date_definition)
        CustomTextView mCreationDate;

        @Bind(R.id.partial_exchange_description_list_total_value_definition)
        CustomTextView mTotalValue;

        @Bind(R.id.fragment_exchange_details_product_container)
        LinearLayout mProductContainer;

        @Bind(R.id.partial_exchange_description_list_erro)
        CustomTextView mErro;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final OrderProductExchangeModel data, final ExchangeOrderProductReasonResponse[] reasonList) {
            String typeOrder = "";
            // Only order type "3" gets the exchange suffix; any other type leaves the number
            // unchanged.
            if(data.getOrderType().equals("3")) {
                typeOrder = " - TROCA";
            }
            // Lot and sequence are joined with no separator: lot "12" and sequence "3" display as
            // the label text followed by "123", plus the suffix when it applies.
            mNumber.setText(itemView.getContext().getString(R.string.component_exchange_list_order) + data.getLotNumber() + data.getSequentialOrderNumber() + typeOrder);
            mCreationDate.setText(data.getCreationDate());
            mTotalValue.setText(data.getOrderValue());

            // Product views are built 100 ms later on the container's message queue, not during
            // the bind itself. The checks below therefore run after this method has returned.
            mProductContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(data != null && mProductContainer != null) {
                        // Clears product views left from a previous bind so a recycled holder does
                        // not show another order's items.
                        mProductContainer.removeAllViews();
                        ArrayList<OrderProductItemExchangeModel> products = data.getItems();

                        for (final OrderProductItemExchangeModel product : products) {
                            final ExchangeListItemMainInfo item = new ExchangeListItemMainInfo(itemView.getContext());
                            item.setData(product, reasonList);
                            // Choosing a reason stores the spinner position as the reason code on
                            // every entry matching this order and product. If the product was
                            // never opened by a selection click, no entry matches and nothing
                            // changes.
                            item.mReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    for (int i = 0; i < exchangeRequest.getSelectedItems().size(); i++) {
                                        if (exchangeRequest.getSelectedItems().get(i).getLoteNumber() == Integer.parseInt(data.getLotNumber())
                                                && exchangeRequest.getSelectedItems().get(i).getSequence() == Integer.parseInt(data.getSequentialOrderNumber())
                                                && exchangeRequest.getSelectedItems().get(i).getProductCode() == Integer.parseInt(item.data.getProductCodeWithDigit())
                                                && exchangeRequest.getSelectedItems().get(i).getItemNumber() == Integer.parseInt(item.data.getItemNumber())) {
                                            // The reason code is the position itself, so the first
                                            // reason in the list gives code 0, the same value a
                                            // new entry starts with.
                                            exchangeRequest.getSelectedItems().get(i).setReasonCode(position);
                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            // Counter changes update the exchange quantity of matching entries in
                            // the same way as reason changes.
                            item.mCounter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    for (int i = 0; i < exchangeRequest.getSelectedItems().size(); i++) {
                                        if (exchangeRequest.getSelectedItems().get(i).getLoteNumber() == Integer.parseInt(data.getLotNumber())
                                                && exchangeRequest.getSelectedItems().get(i).getSequence() == Integer.parseInt(data.getSequentialOrderNumber())
                                                && exchangeRequest.getSelectedItems().get(i).getProductCode() == Integer.parseInt(item.data.getProductCodeWithDigit())
                                                && exchangeRequest.getSelectedItems().get(i).getItemNumber() == Integer.parseInt(item.data.getItemNumber())) {
                                            // Positions are zero-based, so position 0 stores
                                            // quantity 1 and position 2 stores quantity 3.
                                            exchangeRequest.getSelectedItems().get(i).setQuantityExchange(position + 1);
                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            item.mSelected.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Visibility of the reason spinner doubles as the selected
                                    // state. Hidden means not yet chosen, so the click adds an
                                    // entry; visible means chosen, so the click removes it.
                                    if (item.mReason.getVisibility() == View.GONE) {
                                        item.mReason.setVisibility(View.VISIBLE);

                                        // A new entry starts with reason code 0 and the quantity
                                        // parsed from the counter's selected text, so a counter
                                        // showing "2" gives quantity 2.
                                        itemSelectedExchangeRequest = new ItemSelectedExchangeRequest(Integer.parseInt(data.getLotNumber()), Integer.parseInt(data.getSequentialOrderNumber()),
                                                Integer.parseInt(item.data.getProductCodeWithDigit()), Integer.parseInt(item.data.getItemNumber()), 0, Integer.parseInt(item.mCounter.getSelectedItem().toString()));
                                        exchangeRequest.getSelectedItems().add(itemSelectedExchangeRequest);
                                    }
                                    else {
                                        item.mReason.setVisibility(View.GONE);
                                        // Removes only the first matching entry. The break leaves
                                        // the loop right after removal, because continuing a
                                        // for-each loop over an ArrayList changed inside it would
                                        // throw ConcurrentModificationException.
                                        for (ItemSelectedExchangeRequest exchangeRequest1 : exchangeRequest.getSelectedItems()) {
                                            if (exchangeRequest1.getLoteNumber() == Integer.parseInt(data.getLotNumber()) && exchangeRequest1.getSequence() == Integer.parseInt(data.getSequentialOrderNumber())
                                                    && exchangeRequest1.getProductCode() == Integer.parseInt(item.data.getProductCodeWithDigit()) && exchangeRequest1.getItemNumber() == Integer.parseInt(item.data.getItemNumber())) {
                                                exchangeRequest.getSelectedItems().remove(exchangeRequest1);
                                                break;
                                            }
                                        }
                                    }
                                }
                            });
                            // Product views are appended in item order, each beneath those added
                            // earlier in the same run.
                            mProductContainer.addView(item);
                        }
                    }
                }
            }, 100);

            // The error label is shown for rows with an error and hidden otherwise, so a recycled
            // holder does not keep an error from an earlier row.
            if(data.getMessageError() != null) {
                mErro.setText(data.getMessageError());
                mErro.setVisibility(View.VISIBLE);
            } else {
                mErro.setVisibility(View.GONE);
            }
        }
    }
}
