/*
 * Shows one saved address as a tappable definition list with a remove link, and forwards taps to a
 * listener. Construction inflates the layout into this view and binds the child views. setData
 * then fills the list and installs click handlers that capture the given model. The listener is
 * read when a tap happens, so it can be set before or after setData, and taps with no listener are
 * dropped.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.CheckoutAddressModel;

import butterknife.Bind;
import butterknife.ButterKnife;

public class AddressListItem extends LinearLayout {
    @Bind(R.id.component_address_list_item_elements)
    VerticalDefinitionList mVerticalDefinitionList;

    @Bind(R.id.component_address_list_item_remove_button)
    CustomLinkButton mRemoveAddressBtn;

    /**
     * Both click handlers read this at tap time; when it is null, taps do nothing.
     */
    private AddressListItemListener mListener;


    public AddressListItem(Context context) {
        super(context);
        init();
    }

    public AddressListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddressListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here, so the bound fields are non-null once construction returns.
     * Passing true as the attach argument makes the layout's root a child of this item.
     */
    public void init(){
        // inflating the layout into this view
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_address_list_item, this, true);
        setOrientation(VERTICAL);

        // binding all the views
        ButterKnife.bind(this);

    }

    private void setupRemoveAddressBtn(final CheckoutAddressModel addressModel) {

        //An address with code 0 cannot be removed.
        if (addressModel.getCode() == 0){
            // INVISIBLE rather than GONE keeps the link's space, so rows with and without a remove
            // link line up the same way.
            mRemoveAddressBtn.setVisibility(INVISIBLE);
        }else {
            mRemoveAddressBtn.setVisibility(VISIBLE);
            mRemoveAddressBtn.setText(getResources().getText(R.string.component_address_list_item_remove_button_txt));
            mRemoveAddressBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null){
                        mListener.onRemoveClick(addressModel);
                    }
                }
            });
        }
    }

    private void setupEditAddress(final CheckoutAddressModel addressModel) {
        mVerticalDefinitionList.setClickable(true);
        mVerticalDefinitionList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAddressClick(addressModel);
                }
            }
        });
    }


    public void setListener(AddressListItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Each call replaces both click handlers, so a reused item reports the model from its latest
     * setData call.
     */
    public void setData(CheckoutAddressModel address) {
        mVerticalDefinitionList.setData(address.getAddressName(), address.getAddress());
        setupRemoveAddressBtn(address);
        setupEditAddress(address);
    }

    public interface AddressListItemListener {
        void onRemoveClick(CheckoutAddressModel model);
        void onAddressClick(CheckoutAddressModel model);
    }
}
