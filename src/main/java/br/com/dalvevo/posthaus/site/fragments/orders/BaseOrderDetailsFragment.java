/*
 * Fills the order-details screen from an OrderListItemModel. onCreateView inflates the layout and
 * binds the view fields, then onViewCreated attaches the button listeners and sets the default
 * visibility of the description-list rows. Subclasses then pass a model to the protected setters,
 * which fill each section: products, description list, progress, address, payment mode, payment
 * change and review. Each setter shows or hides its views based on the model. Navigation is left
 * to the two abstract redirect methods, which run when the change-payment and review buttons are
 * clicked.
 */
package br.com.dalvevo.posthaus.site.fragments.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.ProductDetailActivity;
import br.com.dalvevo.posthaus.site.components.BankBill;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.HorizontalDLGrid;
import br.com.dalvevo.posthaus.site.components.OrderStatus;
import br.com.dalvevo.posthaus.site.components.ShoppingListItemMainInfo;
import br.com.dalvevo.posthaus.site.fragments.DeepLinkTargetFragment;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;
import br.com.dalvevo.posthaus.site.models.view.OrderListItemModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOrderDetailsFragment extends DeepLinkTargetFragment implements BankBill.BankBillListener {
	/**
	 * Used only as the log tag when setPaymentMode meets an unknown payment option.
	 */
	private static final String BASE_ORDER_DETAILS_FRAGMENT_TAG = BaseOrderDetailsFragment.class.getName();

	/**
	 * Holds one ShoppingListItemMainInfo per product. setProducts rebuilds it from scratch on
	 * every call.
	 */
	@Bind(R.id.fragment_order_details_product_container) LinearLayout mProductContainer;

	// STATUS
	@Bind(R.id.partial_order_description_list_status_term) CustomTextView mStatusTerm;
	/**
	 * Each row in the description list has a term, a definition and a Space. Setters hide all
	 * three together so that no gap stays where a row was removed.
	 */
	@Bind(R.id.partial_order_description_list_status_definition) OrderStatus mStatusDefinition;
	@Bind(R.id.partial_order_description_list_status) Space mStatus;

	// ORDER DATE CONFIRMATION
	@Bind(R.id.partial_order_description_list_order_date_term) CustomTextView mOrderDateTerm;
	@Bind(R.id.partial_order_description_list_order_date_definition) CustomTextView mOrderDateDefinition;
	@Bind(R.id.partial_order_description_list_order_date) Space mOrderDate;

	// DELIVERY DATE
	@Bind(R.id.partial_order_description_list_delivery_date_term) CustomTextView mDeliveryDateTerm;
	@Bind(R.id.partial_order_description_list_delivery_date_definition) CustomTextView mDeliveryDateDefinition;
	@Bind(R.id.partial_order_description_list_delivery_date) Space mDeliveryDate;

	// ORDER FREIGHT TYPE
	@Bind(R.id.partial_order_description_list_freight_type_term) CustomTextView mFreightTypeTerm;
	@Bind(R.id.partial_order_description_list_freight_type_definition) CustomTextView mFreightTypeDefinition;
	@Bind(R.id.partial_order_description_list_freight_type) Space mFreightType;

	// ORDER FREIGHT VALUE
	@Bind(R.id.partial_order_description_list_freight_value_term) CustomTextView mFreightValueTerm;
	@Bind(R.id.partial_order_description_list_freight_value_definition) CustomTextView mFreightValueDefinition;
	@Bind(R.id.partial_order_description_list_freight_value) Space mFreightValue;

	// ORDER DISCOUNT
	@Bind(R.id.partial_order_description_list_discount_dl) HorizontalDLGrid mDiscountDefinition;
	@Bind(R.id.partial_order_description_list_discount) Space mDiscount;

	// TOTAL ORDER VALUE
	@Bind(R.id.partial_order_description_list_total_value_term) CustomTextView mTotalValueTerm;
	@Bind(R.id.partial_order_description_list_total_value_definition) CustomTextView mTotalValueDefinition;

	// ORDER PAYMENT TYPE
	@Bind(R.id.partial_payment_mode_dl_payment_mode_dt) CustomTextView mPaymentModeDt;
	@Bind(R.id.partial_payment_mode_dl_payment_mode_dd) CustomTextView mPaymentModeDd;
	@Bind(R.id.partial_payment_mode_dl_payment_mode_img) ImageView mPaymentModeImg;

	// DELIVERY ADDRESS
	@Bind(R.id.fragment_order_details_delivery_address_name) CustomTextView mDeliveryAddressName;
	@Bind(R.id.fragment_order_details_delivery_address) CustomTextView mDeliveryAddress;

	// ORDER PAYMENT TYPE
	@Bind(R.id.partial_order_description_list_payment_term) CustomTextView mPaymentTerm;
	@Bind(R.id.partial_order_description_list_payment_definition) CustomTextView mPaymentDefinition;
	@Bind(R.id.partial_order_description_list_payment) Space mPayment;

	// BANK BILL
	@Bind(R.id.fragment_order_details_bank_bill) BankBill mBankBill;

	// ORDER TRACKING
	@Bind(R.id.fragment_order_details_order_tracking_dl) HorizontalDLGrid mOrderTrackingDl;

	// PAYMENT OPTION
	@Bind(R.id.fragment_order_details_change_payment_button) CustomButton changePaymentButton;

	// ORDER REVIEW
	@Bind(R.id.fragment_order_details_review_order_label) CustomTextView mReviewOrderTextView;
	@Bind(R.id.fragment_order_details_review_order_button) CustomButton mReviewOrderButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The layout must contain every id bound below, because binding throws on the first id it
		// cannot find.
		View view = inflateFragment(R.layout.fragment_order_details, inflater, container);

		// Binding has to happen here, before onViewCreated, because every setup step there
		// dereferences these fields.
		ButterKnife.bind(this, view);

		return view;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Registering the fragment makes onBilletCopied the callback. It does nothing here, so
		// subclasses override it to react to a copied billet.
		mBankBill.setListener(this);

		setupChangePaymentListener();
		setupReviewOrderListener();
		// These visibility defaults run on every view creation. If a subclass calls
		// setOrderDescriptionList before this point, the discount rows it hid would be shown
		// again, so the setters need to run afterwards.
		setupVisibleOnOrderDescriptionListElements();
		setupHiddenOnOrderDescriptionListElements();
	}

	private void setupChangePaymentListener() {
		changePaymentButton.setOnClickListener(view -> redirectToOrderPaymentTypeActivity());
	}

	private void setupReviewOrderListener() {
		mReviewOrderButton.setOnClickListener(view -> redirectToOrderReviewActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after the superclass and nulls every bound field. Deferred work such as the product
		// runnable has to tolerate these fields being null.
		ButterKnife.unbind(this);
	}

	private void setupVisibleOnOrderDescriptionListElements() {
		View[] viewToShow = {
				mFreightTypeDefinition, mFreightTypeTerm, mFreightType,
				mDiscountDefinition, mDiscount,
				mFreightValueDefinition, mFreightValueTerm, mFreightValue
		};

		for (View v : viewToShow) {
			v.setVisibility(View.VISIBLE);
		}
	}

	private void setupHiddenOnOrderDescriptionListElements() {
		View[] viewToHide = {
				mPaymentTerm, mPaymentDefinition, mPayment
		};

		for (View view : viewToHide) {
			view.setVisibility(View.GONE);
		}
	}

	protected void setProducts(OrderListItemModel model) {
		// The rows are built 100 ms later on the view's message queue. By then the view may be
		// destroyed and unbound, so the runnable re-reads the field and returns early if it is
		// null. A null model is likewise ignored only at that later point.
		mProductContainer.postDelayed(() -> {
			if (model == null || mProductContainer == null) {
				return;
			}

			// Clearing first means a second call replaces the product rows instead of adding
			// duplicates after them.
			mProductContainer.removeAllViews();

			ArrayList<OrderListItemModel.OrderProductModel> products = model.getProducts();

			for (OrderListItemModel.OrderProductModel product : products) {
				ShoppingListItemMainInfo item = new ShoppingListItemMainInfo(getActivity());
				item.setData(product);
				// Each lambda captures its own product, so tapping the image of the second product
				// opens the detail screen with that product's code.
				item.setImageListener(v -> startActivity(ProductDetailActivity.newInstance(getActivity(), product.getCode())));
				mProductContainer.addView(item);
			}
		}, 100);
	}

	protected void setOrderDescriptionList(OrderListItemModel model) {

		mStatusDefinition.setStatus(model.getOrderStatus());

		mOrderDateDefinition.setText(model.getOrderDate());

		// If the estimate is empty, the whole delivery row is hidden. The non-empty branch only
		// sets the text and never makes the row visible again.
		if (model.getDeliveryDateEstimation().isEmpty()) {
			mDeliveryDateTerm.setVisibility(View.GONE);
			mDeliveryDateDefinition.setVisibility(View.GONE);
			mDeliveryDate.setVisibility(View.GONE);
		} else {
			mDeliveryDateDefinition.setText(model.getDeliveryDateEstimation());
		}

		// A non-empty discount list shows the grid and fills it. An empty one hides both the grid
		// and its spacer, and the spacer is shown again only by the defaults in onViewCreated.
		if (!model.getDiscount().isEmpty()) {
			mDiscountDefinition.setVisibility(View.VISIBLE);
			mDiscountDefinition.setItems(model.getDiscount());
		} else {
			mDiscountDefinition.setVisibility(View.GONE);
			mDiscount.setVisibility(View.GONE);
		}

		mFreightTypeDefinition.setText(model.getFreightMode());
		mFreightValueDefinition.setText(model.getFreightValue());

		mTotalValueDefinition.setText(model.getTotalValue());
	}

	protected void setOrderProgress(OrderListItemModel model) {
		// Each progress step becomes one grid entry, with the step's date as the term and its text
		// as the description.
		List<DefinitionListModel> dlList = getDefinitionListModelsFromOrderProgresses(model);
		mOrderTrackingDl.setItems(dlList);
	}

	protected void setAddressSection(OrderListItemModel model) {
		mDeliveryAddressName.setText(model.getAddressName());
		mDeliveryAddress.setText(model.getAddress());
	}

	void setPaymentChangeButton(OrderListItemModel model) {
		// Package-private, unlike the other setters. The button is shown only when the model
		// allows a payment change.
		int visibility = model.isChangePaymentAllowed()
				? View.VISIBLE
				: View.GONE;
		changePaymentButton.setVisibility(visibility);
	}

	protected void setPaymentMode(OrderListItemModel model) {
		// The option codes 0 to 4 choose the title. Only code 0 also fills the detail text, with
		// the installment. Code 1 keeps the bank bill visible. For example, option 2 shows the
		// transfer title, hides the bank bill, and leaves mPaymentModeDd as it was. Any other
		// value only logs an error.
		switch (model.getPaymentOption()) {
			case 0: {
				mPaymentModeDt.setText(R.string.fragment_order_details_payment_mode_credit_card);
				mPaymentModeDd.setText(model.getInstallment());
				hideBilletSection();
				break;
			}
			case 1: {
				mPaymentModeDt.setText(R.string.fragment_order_details_payment_mode_billet);
				break;
			}
			case 2: {
				mPaymentModeDt.setText(R.string.fragment_order_details_payment_mode_transfer);
				hideBilletSection();
				break;
			}
			case 3: {
				mPaymentModeDt.setText(R.string.fragment_order_details_payment_mode_prepayment);
				hideBilletSection();
				break;
			}
			case 4: {
				mPaymentModeDt.setText(R.string.fragment_order_details_payment_mode_debit_card);
				hideBilletSection();
				break;
			}
			default: {
				Log.e(BASE_ORDER_DETAILS_FRAGMENT_TAG, "Invalid payment option");
			}
		}

	}

	protected void setReviewOrderButton(OrderListItemModel model) {
		// The label and button are shown only when the model exists, is delivered and is open for
		// review. A null model or a failure of either condition hides both.
		if (model == null || !model.isDelivered() || !model.isAvailableToReview()) {
			mReviewOrderButton.setVisibility(View.GONE);
			mReviewOrderTextView.setVisibility(View.GONE);
		} else {
			mReviewOrderButton.setVisibility(View.VISIBLE);
			mReviewOrderTextView.setVisibility(View.VISIBLE);
		}
	}

	protected void hideBilletSection() {
		mBankBill.setVisibility(View.GONE);
	}

	@Override
	public void onBilletCopied(CharSequence text) {
	}

	@NonNull
	private List<DefinitionListModel> getDefinitionListModelsFromOrderProgresses(
			OrderListItemModel model) {
		// The list size is read once before the loop, and each step is then fetched by index.
		int arrayLength = model.getProgresses().size();
		List<DefinitionListModel> dlList = new ArrayList<>();

		for (int i = 0; i < arrayLength; i++) {
			OrderListItemModel.OrderProgressItemModel progressItem =
					model.getProgresses().get(i);

			// The anonymous model reads from progressItem on every call instead of copying the
			// date and text, so the grid sees whatever that item returns at the time it reads.
			dlList.add(new DefinitionListModel() {

				@Override public String getDefinitionTerm() {
					return progressItem.getDate();
				}

				@Override public String getDefinitionDescription() {
					return progressItem.getText();
				}
			});
		}
		return dlList;
	}

	/**
	 * Called from the change-payment button's click listener. Subclasses decide where to navigate.
	 */
	protected abstract void redirectToOrderPaymentTypeActivity();

	/**
	 * Called from the review button's click listener. That button is visible only when
	 * setReviewOrderButton allows it.
	 */
	protected abstract void redirectToOrderReviewActivity();
}
