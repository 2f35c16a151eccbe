/*
 * Shows a radio group offering credit card, bank billet or Samsung Pay, and reports the total that
 * matches the current choice. The constructors inflate the layout, bind the buttons, pre-select
 * the card and forward every selection change to an optional listener. The caller then passes the
 * available payment models to setup, which records each total, hides options that are absent or
 * unsupported on this device, and calls the empty listener when neither card nor billet exists.
 * After that, the is*Checked queries and the totalInstallment pair read the group's current
 * selection against the values setup stored.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.TypePaymentModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import java8.util.function.Consumer;
import java8.util.stream.StreamSupport;

public class RadioPaymentType extends FrameLayout {

    /**
     * May stay null; the group listener checks for null before calling it.
     */
    private OnChangePaymentListener onChangePaymentListener;

    @Bind(R.id.component_radio_payment_type_credit_card)
    RadioButton creditCardRadio;

    @Bind(R.id.component_radio_payment_type_bill)
    RadioButton bankBillRadio;

    @Bind(R.id.component_radio_payment_type_spay)
    RadioButton spayRadio;

    @Bind(R.id.component_radio_payment_type_radio)
    RadioGroup paymentRadioGroup;

    /**
     * Filled only by setup from the type 0 entry; before setup, or with no such entry, it stays
     * null (text) and 0 (value).
     */
    private String totalValueCardText;
    private float totalValueCard;

    /**
     * Filled only from the type 1 entry; otherwise null and 0.
     */
    private String totalValueBilletText;
    private float totalValueBillet;

    private String totalValueSpayText;
    /**
     * Taken from the type 0 entry in setup, since Samsung Pay uses the card values.
     */
    private float totalValueSpay;

    /**
     * Set to true by setup and never reset, so a second setup call keeps flags from earlier lists.
     */
    private boolean hasCard;
    private boolean hasBill;
    private boolean hasSpay;

    public RadioPaymentType(@NonNull Context context) {
        super(context);
        initialSetup();
    }

    public RadioPaymentType(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialSetup();
    }

    public RadioPaymentType(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSetup();
    }

    /**
     * The card is checked before the change listener exists, so this first selection fires no
     * onPaymentChanged.
     */
    private void initialSetup() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.component_radio_payment_type, this, true);

        ButterKnife.bind(this);

        creditCardChecked();

        // Every later check, including the ones setup makes, runs through this listener, so a
        // registered listener hears those as well.
        paymentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (onChangePaymentListener != null) {
                    onChangePaymentListener.onPaymentChanged();
                }
            }
        });
    }

    public void setOnChangePaymentListener (OnChangePaymentListener listener) {
        onChangePaymentListener = listener;
    }

    /**
     * Each model is read by its type code; any code other than 0 or 1 is ignored, and when a code
     * repeats, the last entry's totals win.
     */
    public void setup(List<TypePaymentModel> typePayment, final EmptyPaymentTypes emptyListener) {

        StreamSupport.stream(typePayment).forEach(new Consumer<TypePaymentModel>() {
            @Override
            public void accept(TypePaymentModel typePaymentModel) {
                // type 0: credit card (also enables Samsung Pay), type 1: bank billet
                if (typePaymentModel.type()  == 0) {
                    totalValueCardText = typePaymentModel.totalText();
                    totalValueCard = typePaymentModel.total();
                    totalValueSpayText = typePaymentModel.totalText();
                    totalValueSpay = typePaymentModel.total();
                    hasCard = true;
                    hasSpay = true;
                }
                if (typePaymentModel.type()  == 1) {
                    totalValueBilletText = typePaymentModel.totalText();
                    totalValueBillet = typePaymentModel.total();
                    hasBill = true;
                }
            }
        });

        // With no card, the billet is checked. If the billet is missing too, the next block checks
        // the card again, so an empty list ends with the hidden card radio selected.
        if (!hasCard) {
            hideCreditCard();
            billChecked();
        }

        if (!hasBill) {
            hideBill();
            creditCardChecked();
        }

        // Samsung Pay is only offered alongside a card entry and is then dropped unless the device
        // and OS qualify.
        if (hasSpay) {
            Log.d("SAMSUNG_PAY_BRAND", Build.BRAND);
            // It survives only when the brand equals "samsung" ignoring case and also contains
            // lowercase "sung"; for example "samsung" passes, "LGE" fails.
            if (!Build.BRAND.equalsIgnoreCase("samsung")
                    || !Build.BRAND.contains("sung")) {
                hasSpay = false;
            }
            // API level 23 is the lowest accepted here; anything below removes the option.
            if (Build.VERSION.SDK_INT < 23) {
                hasSpay = false;
            }
        }

        if (!hasSpay) {
            hideSpay();
        }

        // Samsung Pay is not counted here, because it can only be present when a card entry was
        // present.
        if (!hasBill && !hasCard) {
            hidePaymentGroup();
            emptyListener.emptyPayment();
        }
    }

    private void hidePaymentGroup() {
        paymentRadioGroup.setVisibility(GONE);
    }

    private void creditCardChecked() {
        creditCardRadio.setChecked(true);
    }

    private void billChecked() {
        bankBillRadio.setChecked(true);
    }

    private void hideBill() {
        bankBillRadio.setVisibility(GONE);
    }

    private void hideSpay() {
        spayRadio.setVisibility(GONE);
    }

    private void hideCreditCard() {
        creditCardRadio.setVisibility(GONE);
    }

    /**
     * These compare the group's checked id with each button's id; when nothing is checked the
     * group returns -1 and all three are false.
     */
    public boolean isCardChecked() {
        return paymentRadioGroup.getCheckedRadioButtonId() == creditCardRadio.getId();
    }

    public boolean isBillChecked() {
        return paymentRadioGroup.getCheckedRadioButtonId() == bankBillRadio.getId();
    }

    public boolean isSpayChecked() {
        return paymentRadioGroup.getCheckedRadioButtonId() == spayRadio.getId();
    }

    /**
     * Reads the flags as setup left them, including the device checks applied to Samsung Pay.
     */
    public boolean hasPaymentType() {
        return hasBill || hasCard || hasSpay;
    }

    /**
     * Card wins first, then Samsung Pay; any other state, including nothing checked, falls through
     * to the billet text.
     */
    public String totalInstallmentText() {
        return isCardChecked() ? totalValueCardText : isSpayChecked() ? totalValueSpayText: totalValueBilletText;
    }

    /**
     * Same order as the text version; e.g. with the Samsung Pay radio checked it returns the value
     * copied from the type 0 entry.
     */
    public float totalInstallment() {
        return isCardChecked() ? totalValueCard : isSpayChecked() ? totalValueSpay: totalValueBillet;
    }

    public interface OnChangePaymentListener{
        void onPaymentChanged();
    }

    public interface EmptyPaymentTypes{
        void emptyPayment();
    }
}
