/*
 * Base for the first checkout step: it shows the delivery address, an optional freight note and a
 * radio group of delivery modes, and it forwards the change-address and footer clicks to
 * subclasses. onCreateView inflates and binds the views, onViewCreated wires the listeners, and
 * onResume sets the title and refreshes the three step labels after a short delay. Subclasses pass
 * loaded data to setData, which fills the texts and builds the radio options. Failed requests go
 * through handlerErrorWithSpecificPlaceholder, which for one server exception type replaces this
 * screen with address selection and asks the user to edit the address, and otherwise shows a
 * snackbar and the placeholder.
 */
package br.com.dalvevo.posthaus.site.fragments.checkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CheckoutFooter;
import br.com.dalvevo.posthaus.site.components.CheckoutStep;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.CustomPlaceholder;
import br.com.dalvevo.posthaus.site.components.CustomRadioButtonGroup;
import br.com.dalvevo.posthaus.site.components.CustomRadioButtonGroupItem;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.DeliveryModeRadio;
import br.com.dalvevo.posthaus.site.components.FooterPrimaryButton;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.fragments.address.SelectAddressFragment;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.view.CheckoutStepOneModel;
import br.com.dalvevo.posthaus.site.models.view.DeliveryModeModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

public abstract class BaseCheckoutStepOneFragment extends BaseFragment implements FooterPrimaryButton.FooterPrimaryButtonListener {

    /**
     * Log tag built from the fully qualified class name, so it stays the same when a subclass logs
     * through it.
     */
    static final String BASE_CHECKOUT_STEP_ONE_FRAGMENT_TAG = BaseCheckoutStepOneFragment.class.getName();
    /**
     * Not assigned in this class; whatever value subclasses leave here is what the zip-code error
     * path hands to the address screen.
     */
    protected Address mSelectedAddress;
    /**
     * Held in a field so the dialog's button listener reaches the same selection screen that was
     * just shown.
     */
    protected SelectAddressFragment selectAddressFragment;

    @Bind(R.id.fragment_checkout_step_one_delivery_address_section_title)
    CustomTextView mDeliveryAddressSectionTitle;

    @Bind(R.id.fragment_checkout_step_one_delivery_address_name)
    CustomTextView mDeliveryAddressName;

    @Bind(R.id.fragment_checkout_step_one_delivery_address)
    CustomTextView mDeliveryAddress;

    @Bind(R.id.fragment_checkout_step_one_delivery_change_address)
    CustomButton mDeliveryChangeAddress;

    @Bind(R.id.fragment_checkout_step_one_delivery_mode_title)
    CustomTextView mDeliveryDeliveryModeTitle;

    @Bind(R.id.fragment_checkout_step_one_radio)
    CustomRadioButtonGroup mRadio;

    @Bind(R.id.fragment_checkout_step_one_footer)
    CheckoutFooter mCheckoutFooter;

    @Bind(R.id.fragment_checkout_step_one_freight_info)
    CustomTextView freightInfo;

    @Bind(R.id.component_checkout_step_group_1)
    CheckoutStep checkoutStep1;

    @Bind(R.id.component_checkout_step_group_2)
    CheckoutStep checkoutStep2;

    @Bind(R.id.component_checkout_step_group_3)
    CheckoutStep checkoutStep3;

    /*==============================================================================================
     *      SUPERCLASSES METHODS OVERRIDE
     *==============================================================================================*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding right after inflation fills every @Bind field before onViewCreated uses them in
        // setupListeners.
        View view = inflateFragment(R.layout.fragment_checkout_step_one, inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
    }

    @Override public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.fragment_checkout_step_one_title));
        resetCheckoutSteps();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super, which nulls every view field set in onCreateView.
        ButterKnife.unbind(this);
    }

    private void resetCheckoutSteps() {
        // new Handler() uses the calling thread's looper, which is the main thread because
        // onResume runs there, so the Runnable may touch views. The labels are written 100 ms
        // after each resume. isAdded is checked first because the fragment may be removed during
        // that delay, and getString would then throw IllegalStateException.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BaseCheckoutStepOneFragment.this.isAdded()) {
                    checkoutStep1.getStepName().setText(getString(R.string.component_checkout_step_group_address));
                    checkoutStep2.getStepName().setText(getString(R.string.component_checkout_step_group_payment));
                    checkoutStep3.getStepName().setText(getString(R.string.component_checkout_step_group_confirmation));
                }
            }
        }, 100);
    }

    /*==============================================================================================
     *      VIEW WIDGETS METHODS
     *==============================================================================================*/

    protected abstract void onChangeAddressClick();

    /**
     * Runs once per created view. The change-address click goes to the subclass's
     * onChangeAddressClick, and the footer reports its clicks to this fragment through
     * FooterPrimaryButtonListener, which the concrete subclass implements.
     */
    private void setupListeners() {
        mDeliveryChangeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChangeAddressClick();
            }
        });
        mCheckoutFooter.setOnClickListener(this);
    }

    /**
     * Needs at least one delivery mode, because get(0) throws on an empty list and a null list
     * throws as well. If the first mode is not named exactly "Entrega normal", that is only
     * logged; the radios are still built in the model's order.
     */
    private void setupRadioOptions(CheckoutStepOneModel data) {

        //region ASSERTION
        //noinspection ConstantConditions
        if (!Objects.equals(data.getDeliveryModes().get(0).getName(), "Entrega normal")) {
            Log.e(BASE_CHECKOUT_STEP_ONE_FRAGMENT_TAG, "The first option should always be 'entrega normal'");
        }
        //endregion

        ArrayList<CustomRadioButtonGroupItem> radios = new ArrayList<>();

        //noinspection ConstantConditions
        for (DeliveryModeModel item: data.getDeliveryModes()) {
            // One radio per mode, in list order, built with the activity as context; the group
            // receives the whole list at once.
            DeliveryModeRadio radio = new DeliveryModeRadio(getActivity());
            radio.setData(item);
            radios.add(radio);
        }

        mRadio.setData(radios);

    }

    /**
     * Subclasses call this once the step-one model is loaded, and only while the views are bound,
     * between onCreateView and onDestroyView. The radio setup runs last, so an empty mode list
     * throws after the address texts and freight note are already set.
     */
    protected void setData(CheckoutStepOneModel data) {
        mDeliveryAddressName.setText(data.getAddressName());
        mDeliveryAddress.setText(data.getAddress());
        setFreightInfo(data);
        setupRadioOptions(data);
    }

    private void setFreightInfo(CheckoutStepOneModel data){
        // Makes the note visible only when it has text; with null or empty text the view keeps the
        // visibility the layout or an earlier call gave it.
        if(!TextUtils.isEmpty(data.freightInfo())) {
            freightInfo.setVisibility(View.VISIBLE);
            freightInfo.setText(data.freightInfo());
        }
    }

    protected void redirectFragment(BaseFragment baseFragment){
        // Replaces this fragment in its own container, found through getId().
        // commitNowAllowingStateLoss runs the transaction synchronously and does not throw if
        // state is already saved, so the new fragment is attached by the time the caller
        // continues.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(getId(), baseFragment);
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Returns the server's exceptionTypeName, or an empty string when there is no response or
     * body, when the body is not valid JSON, or when the key is missing, since getString throws a
     * JSONException that is caught below. The body is cast to TypedByteArray and decoded with the
     * platform default charset; a body of {"exceptionTypeName":"X"} yields "X".
     */
    @Override
    protected String getErrorTypeMessage(RetrofitError error){
        String typeError = "";
        if ((error.getResponse() != null) && (error.getResponse().getBody()!=null)) {
            final byte[] bytes = ((TypedByteArray) error.getResponse().getBody()).getBytes();
            String erro = new String(bytes);
            try {
                JSONObject obj = JSONObjectInstrumentation.init(erro);
                    typeError = obj.getString("exceptionTypeName");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return typeError;
    }

    @Override
    public void handlerErrorWithSpecificPlaceholder(RetrofitError retrofitError, int customPlaceholderType, final CustomPlaceholder.PlaceholderListener onCompleted) {
        if (isAdded()) {

            // An empty message falls back to the generic request error and switches the
            // placeholder to the given type; a non-empty server message leaves the placeholder
            // type as it was.
            String message = getErrorMessage(retrofitError);
            if (message.isEmpty()) {
                message = getActivity().getString(R.string.request_simple_error_message);
                getPlaceholder().setPlaceholderType(customPlaceholderType);
            }

            String typeException = getErrorTypeMessage(retrofitError);

            // Case-insensitive match on the exception type. An empty type never matches, so it
            // takes the snackbar path.
            if(typeException.toUpperCase().equals("PosthausZipCodeCanceledWSException".toUpperCase())){



                // Order matters here: the synchronous replace runs first, so selectAddressFragment
                // is attached and its getContext() below is not null. onAddressSaved then receives
                // the current mSelectedAddress.
                selectAddressFragment = new SelectAddressFragment();
                redirectFragment(selectAddressFragment);
                selectAddressFragment.onAddressSaved(mSelectedAddress);
                // Overwrites any message computed above; this text appears only in the dialog.
                message = "Os Correios nos informaram que o seu CEP selecionado mudou.\nAtualize o seu cadastro.";
                AlertDialog.Builder builder = new AlertDialog.Builder(selectAddressFragment.getContext());
                builder.setMessage(message);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                // OK opens the edit screen for the same address on the selection fragment that is
                // already shown.
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton)
                    {

                        selectAddressFragment.goToEditAddress(mSelectedAddress);
                    }}
                );
                builder.show();

            }else {
                // Without the zip-code exception the error stays on this screen: a snackbar, a
                // switch of the visible view, and the caller's onCompleted attached to the
                // placeholder.
                showSnackBarMessage(1, message);
                setVisibleView(2);
                getPlaceholder().setListener(onCompleted);
            }
        }
    }

}
