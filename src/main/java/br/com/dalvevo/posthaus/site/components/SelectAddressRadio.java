/*
 * A selectable checkout address row. It inflates its layout into itself and binds the child views.
 * It shows the name and address text from a CheckoutAddressModel and exposes its radio button and
 * clickable area through CustomRadioButtonGroupItem. The edit, delete and ship buttons start
 * hidden and appear only while the radio is checked. The checked handler reads mData, so setData
 * must come before the radio can be checked. Clicks on the three buttons are passed to a
 * SelectAddressRadioListener with this row and its model, and do nothing while no listener is set.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.CheckoutAddressModel;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SelectAddressRadio extends LinearLayout implements CustomRadioButtonGroupItem {

	@Bind(R.id.component_select_address_radio_radio)
	RadioButton mRadio;
	@Bind(R.id.component_select_address_radio_term) CustomTextView mTerm;
	@Bind(R.id.component_select_address_radio_horizontal_description) CustomLinkButton mEdit;
	@Bind(R.id.component_select_address_radio_horizontal_description_delete) CustomLinkButton mDelete;
	@Bind(R.id.component_select_address_radio_vertical_description) CustomTextView mVerticalDescription;
	@Bind(R.id.component_select_address_radio_clickable) View mClickable;
    @Bind(R.id.component_select_address_radio_ship_to_address_btn) CustomButton mShipBtn;

	private CheckoutAddressModel mData;
	private Context mContext;
	private SelectAddressRadioListener mListener;

    /**
     * Compared with the model's code when the radio becomes checked, to tell the main address
     * apart from the others.
     */
    public final int MAIN_ADDRESS_CODE = 0;
    /**
     * Read only when the radio becomes checked, so a change appears on the next check and not at
     * once.
     */
    private boolean isShipBtnVisible = true;

    public SelectAddressRadio(Context context) {
		super(context);
		initialSetup(context);
	}

	public SelectAddressRadio(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initialSetup(context);
	}

	public SelectAddressRadio(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialSetup(context);
	}

	/**
	 * Keeps the model for the click callbacks and the checked handler, and fills only the two text
	 * views without touching button visibility. A null model fails on the first getter.
	 */
	public void setData(CheckoutAddressModel data) {
		mData = data;

		mTerm.setText(data.getAddressName());
		mVerticalDescription.setText(data.getAddress());
	}

	private void initialSetup(Context context) {
		mContext = context;

		LayoutInflater mInflater = 
    			(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this adds the layout's children to the row itself, which is what lets
		// ButterKnife.bind(this) find them on the next line.
		mInflater.inflate(R.layout.component_select_address_radio, this, true);
		ButterKnife.bind(this);

		setOrientation(VERTICAL);
		setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));

		// Hides every button before the listeners exist, so a new, unchecked row shows none of
		// them.
		hideDeleteBtn();
		hideEditBtn();
		hideShipBtn();

		setupRadioListener();
		setupEditListener();
		setupDeleteListener();
        setupShipBtnListener();
	}

    /**
     * True makes the button INVISIBLE, which keeps its space in the layout. False makes it
     * VISIBLE. Neither case uses GONE, unlike hideDeleteBtn.
     */
    private void setDeleteButtonVisibility(boolean setDeleteButton) {
        if (setDeleteButton) {
            mDelete.setVisibility(INVISIBLE);
        }  else  {
            mDelete.setVisibility(VISIBLE);
        }
    }

    private void setupEditListener() {
		mEdit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mListener != null) {
					mListener.onEditClick(SelectAddressRadio.this, mData);
				}
			}
		});
	}

    private void setupShipBtnListener() {
        mShipBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onShipBtnClick(SelectAddressRadio.this, mData);
                }
            }
        });
    }

    private void setupDeleteListener() {
		mDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
            	if (mListener != null) {
            		mListener.onRemoveAddressClick(SelectAddressRadio.this, mData);
            	}
			}
		});
	}

    /**
     * Only stores the flag; the button itself changes the next time the radio becomes checked.
     */
    public void setShipBtnVisibility(boolean isShipBtnVisible) {
        this.isShipBtnVisible = isShipBtnVisible;
    }

	private void setupRadioListener() {
		mRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
                    // For example, a code of 0 leaves the delete button INVISIBLE, while a code of
                    // 5 makes it VISIBLE.
                    setDeleteButtonVisibility(mData.getCode() == MAIN_ADDRESS_CODE);
					showEditBtn();
                    // Even when checked, the ship button stays GONE if setShipBtnVisibility(false)
                    // was called earlier.
                    if (isShipBtnVisible) {
                        showShipBtn();
                    }  else {
                        hideShipBtn();
                    }
				} else {
                    // Unchecking collapses all three buttons with GONE, so they take no space.
                    hideShipBtn();
					hideDeleteBtn();
					hideEditBtn();
				}
			}
		});
	}

	public void hideDeleteBtn() {
		mDelete.setVisibility(GONE);
	}

    public void hideShipBtn() {
        mShipBtn.setVisibility(GONE);
    }

    public void hideEditBtn() {
		mEdit.setVisibility(GONE);
	}

	public void showEditBtn() {
		mEdit.setVisibility(VISIBLE);
	}

	/**
	 * Shows the button whatever the address code is, skipping the main-address rule used in the
	 * checked handler.
	 */
	public void showDeleteBtn() {
		mDelete.setVisibility(VISIBLE);
	}

    public void showShipBtn() {
        mShipBtn.setVisibility(VISIBLE);
    }

	public RadioButton getRadioButton() {
		return mRadio;
	}

	/**
	 * The view an outer radio group can use as a larger touch target for this row.
	 */
	public View getClickableView() {
		return mClickable;
	}

	public View getView() {
		return this;
	}

	public CheckoutAddressModel getData() {
		return mData;
	}

	public void setListener(SelectAddressRadioListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * Each callback receives the row and the model stored by setData, which is null if setData was
	 * never called.
	 */
	public interface SelectAddressRadioListener {
		void onEditClick(SelectAddressRadio address, CheckoutAddressModel addressModel);
		void onRemoveAddressClick(SelectAddressRadio selectAddressRadio, CheckoutAddressModel mData);
        void onShipBtnClick(SelectAddressRadio selectAddressRadio, CheckoutAddressModel mData);
    }
}
