/*
 * Shows shopping-list items as ShoppingListItem rows followed by one footer row with CEP, price
 * and delivery-deadline freight info, and passes user actions to a single
 * ShoppingListAdapterListener. Item count and view type both come from mArrayList's size plus
 * FOOTER_COUNT, so the footer is always the last position and is not shown at all when the list is
 * empty. onCreateViewHolder builds a holder for each view type, and onBindViewHolder fills it from
 * mArrayList or mFooterData and attaches new listeners on every bind. setListData and
 * setFooterData replace state and refresh every row; every callback checks mListener for null, so
 * setListener may come at any time.
 */
package br.com.dalvevo.posthaus.site.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomLinkButton;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.ShoppingListItem;
import br.com.dalvevo.posthaus.site.models.view.ShoppingListFooterModel;
import br.com.dalvevo.posthaus.site.models.view.ShoppingListItemModel;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ShoppingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these two values and onCreateViewHolder switches on them.
     */
    private static final int   VIEW_TYPE_CELL   = 0;
    private static final int   VIEW_TYPE_FOOTER = 1;
    /**
     * Number of extra rows after the items; getItemCount and lastIndex both add it.
     */
    private        int   FOOTER_COUNT    = 1;

    private Context mContext;

	/**
	 * Stored as given by the constructor or setListData; it must not be null, because getItemCount
	 * calls size on it.
	 */
	private ArrayList<ShoppingListItemModel> mArrayList;
    /**
     * Null until setFooterData is called, and the footer treats null as having no freight data.
     */
    private ShoppingListFooterModel mFooterData;

    private ShoppingListAdapterListener mListener;

	public ShoppingListAdapter(Context context, ArrayList<ShoppingListItemModel> items){
		super();
        mArrayList = items;
        mContext = context;
	}
	
	@Override
	public int getItemCount() {
        int itemsCount = mArrayList.size();
        // For example, 3 items give 4 positions, and 0 items give 0, so the footer never appears
        // alone.
        return (itemsCount > 0) ? mArrayList.size() + FOOTER_COUNT : 0;
	}

    @Override
    public int getItemViewType(int position) {
        // With 3 items lastIndex is 3, so positions 0 to 2 are cells and 3 is the footer.
        boolean isFooter = position == lastIndex();
        return (!isFooter) ? VIEW_TYPE_CELL : VIEW_TYPE_FOOTER;
    }

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, and a cell's position indexes mArrayList directly, which
        // holds because the footer comes after every item.
        if(holder instanceof ShoppingListAdapter.ViewHolder) {
            ((ViewHolder) holder).setData(mArrayList.get(position));
            // Listeners are set again on each bind so that they capture the position now being
            // shown.
            setupViewHolderListeners((ViewHolder)holder, position);
        }else if(holder instanceof  ShoppingListAdapter.FooterViewHolder) {
            ((FooterViewHolder) holder).setData(mFooterData);
            setupFooterListeners((FooterViewHolder)holder);
            }
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants.
        RecyclerView.ViewHolder vH = null;

        switch(viewType){
            case VIEW_TYPE_CELL:
                // The cell view is built in code rather than inflated, and ViewHolder casts
                // itemView back to ShoppingListItem.
                View v = new ShoppingListItem(mContext);
                vH = new ShoppingListAdapter.ViewHolder(v);
                break;
            case VIEW_TYPE_FOOTER:
                // v reuses the declaration from the cell case, because all cases of a switch share
                // one scope.
                v = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.component_shopping_list_footer, null);
                vH = new ShoppingListAdapter.FooterViewHolder(v);
                break;
        }

        return vH;
	}

    public void setFooterData(ShoppingListFooterModel data){
        mFooterData = data;
        // A full refresh rebinds the footer so that setData can switch between its two visibility
        // states.
        notifyDataSetChanged();
    }

    public void setListData(ArrayList<ShoppingListItemModel> array){
        // Item count and footer position follow the new list's size after the refresh.
        mArrayList = array;
        notifyDataSetChanged();
    }

    private int lastIndex(){
        // For example, 5 items give 4 + 1 = 5, the position just after the last item.
        int lastIndex = (mArrayList.size() - 1) + FOOTER_COUNT;
        return lastIndex;
    }

    /**
     * Each callback reports the position captured at bind time and reads the item from mArrayList
     * only when it fires.
     */
    private void setupViewHolderListeners(ViewHolder holder, final int position){
        holder.setCounterListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int spinnerPosition, long id) {
                if(mListener != null)
                    mListener.onCounterValueChanged(this, position, mArrayList.get(position), spinnerPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        holder.setExcludeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exclusion is reported only after the user confirms with the positive button; the
                // cancel button has no listener and only closes the dialog.
                AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(mContext)
                        .setMessage(R.string.alert_view_exclude_item_text)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if(mListener != null)
                                    mListener.onExcludeButtonClick(ShoppingListAdapter.this, position, mArrayList.get(position));
                            }
                        }).setNegativeButton(R.string.cancel, null).create();
                dialog.show();
            }
        });

        holder.setImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null)
                    mListener.onImageClick(ShoppingListAdapter.this, position, mArrayList.get(position));
            }
        });
    }

    /**
     * Footer callbacks carry no arguments, since the footer holds no item.
     */
    private void setupFooterListeners(FooterViewHolder holder){
        holder.setComputeFreightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onComputeFreightClick();
            }
        });

        holder.setChangeCepButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onChangeCepClick();
            }
        });

        holder.setSellContractClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null)
                    mListener.onSellContractClick();
            }
        });

    }


    /**
     * One listener serves all holders, and null turns every callback off.
     */
    public void setListener(ShoppingListAdapterListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The counter callback passes the spinner's selected position as value, and the other item
     * callbacks pass the adapter, the index and the item.
     */
    public interface ShoppingListAdapterListener{
        void onChangeCepClick();
        void onComputeFreightClick();
        void onCounterValueChanged(AdapterView.OnItemSelectedListener sender, int index, ShoppingListItemModel item, int value);
        void onExcludeButtonClick(ShoppingListAdapter sender, int index, ShoppingListItemModel item);
        void onImageClick(ShoppingListAdapter sender, int index, ShoppingListItemModel item);
        void onSellContractClick();
    }

	/**
	 * itemView must be a ShoppingListItem; each setter hands its work to that view.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder{
		ShoppingListItem mShoppingListItem;
		
		public ViewHolder(View itemView) {
			super(itemView);
            ButterKnife.bind(this, itemView);

            // Throws ClassCastException if any other kind of view is passed in.
            mShoppingListItem = (ShoppingListItem)itemView;
		}

		public void setData(ShoppingListItemModel data){
			mShoppingListItem.setData(data);
		}

        public void setCounterListener(AdapterView.OnItemSelectedListener listener){
            mShoppingListItem.setCounterListener(listener);
        }

        public void setExcludeButtonListener(View.OnClickListener listener){
            mShoppingListItem.setExcludeButtonListener(listener);
        }

        public void setImageListener(View.OnClickListener listener){
            mShoppingListItem.setShoppingListImageListener(listener);
        }
	}

    /**
     * Fields are filled by ButterKnife.bind in the constructor, and the setters below depend on
     * them being set.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.component_shopping_list_footer_freight_info)
        RelativeLayout mFreightInfo;
        @Bind(R.id.component_shopping_list_footer_compute_freight)
        CustomButton mComputeFreight;
        @Bind(R.id.component_shopping_list_footer_change_cep)
        CustomLinkButton mChangeCep;
        @Bind(R.id.component_shopping_list_footer_cep)
        CustomTextView mCep;
        @Bind(R.id.component_shopping_list_footer_price)
        CustomTextView mPrice;
        @Bind(R.id.component_shopping_list_footer_deadline_value)
        CustomTextView mDeadlineValue;
        @Bind(R.id.component_shopping_list_footer_contract)
        CustomLinkButton contractLink;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setComputeFreightButtonOnClickListener(View.OnClickListener listener){
            mComputeFreight.setOnClickListener(listener);
        }

        public void setChangeCepButtonOnClickListener(View.OnClickListener listener){
            mChangeCep.setOnClickListener(listener);
        }

        public void setSellContractClick(View.OnClickListener listener){
            contractLink.setOnClickListener(listener);
        }

        public void setData(ShoppingListFooterModel data){
            // For example, a CEP with an empty price still counts as empty, and then only the
            // compute-freight button is shown.
            boolean isDataEmpty = (data == null) ||
                                  isNullOrEmpty(data.getCEP()) ||
                                  isNullOrEmpty(data.getDeliveryInfo()) ||
                                  isNullOrEmpty(data.getPrice());

            // Exactly one of two states is shown: the compute-freight button alone, or the freight
            // info together with the change-CEP link.
            if(isDataEmpty){
                mFreightInfo.setVisibility(View.GONE);
                mChangeCep.setVisibility(View.GONE);
                mComputeFreight.setVisibility(View.VISIBLE);
            }else{
                mFreightInfo.setVisibility(View.VISIBLE);
                mChangeCep.setVisibility(View.VISIBLE);
                mComputeFreight.setVisibility(View.GONE);

                // Text is set only in this branch; in the empty branch the old values stay but are
                // hidden with mFreightInfo.
                mCep.setText(data.getCEP());
                mDeadlineValue.setText(data.getDeliveryInfo());
                mPrice.setText(data.getPrice());
            }
        }

        private boolean isNullOrEmpty(String string){
            return string == null || string.isEmpty();
        }

    }
	
}
