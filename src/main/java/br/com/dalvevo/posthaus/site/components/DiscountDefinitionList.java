/*
 * A checkout block that shows either an add-discount button or a discount grid with edit and
 * remove links, depending on the items it is given. Tapping add or edit opens an alert with a code
 * field. Its OK button is rewired after show so the dialog stays open until the field validates;
 * then the code goes to the DiscountDefinitionListListener. Remove opens a GenericDialogFragment
 * with this view as its callback, and a positive answer reaches the
 * DiscountDefinitionListRemoveListener. Both listeners are optional and are skipped while null.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.view.DefinitionListModel;
import br.com.dalvevo.posthaus.site.utils.GenericDialogFragment;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.FadeEffectHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

public class DiscountDefinitionList extends LinearLayout implements GenericDialogFragment.OnDialogClick {

    @Bind(R.id.component_discount_definition_list)
    HorizontalDLGrid mDefinitionList;
    @Bind(R.id.component_discount_definition_list_add_discount_btn)
    CustomButton mAddDiscountBtn;
    @Bind(R.id.component_discount_definition_list_edit)
    CustomLinkButton mDefinitionListEdit;
    @Bind(R.id.component_discount_definition_list_remove)
    CustomLinkButton definitionListRemove;

    /**
     * Receives the validated code from the add/edit dialog; it may stay null, in which case valid
     * input just closes the dialog.
     */
    private DiscountDefinitionListListener mListener;
    private DiscountDefinitionListRemoveListener removeListener;

    public DiscountDefinitionList(Context context) {
        super(context);
        init(context);
    }

    public DiscountDefinitionList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DiscountDefinitionList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters here. Inflate first, then bind, then attach click handlers to the bound views,
     * and finally start in the no-discount state.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_discount_definition_list, this, true);

        ButterKnife.bind(this);

        setupRemoveDiscountListener();
        setupDiscountListener();
        setupDiscountListRemoveListener();

        showAddButton();
    }

    private void setupDiscountListRemoveListener() {
        definitionListRemove.setOnClickListener(v -> createRemoveCouponDialog());
    }

    /**
     * Builds the same code-entry alert as showAddDiscountAlert, with the same validation-gated OK
     * button.
     */
    private void showRemoveDiscountListDialog() {

        final View alertDialogView = LayoutInflater.from(getContext()).inflate(R.layout.alert_view_discount_form, null);
        final AlertDialog dialog = AlertDialogBuilderFactory
                .getBuilder(getContext())
                .setMessage(getContext().getString(R.string.fragment_checkout_step_three_alert_dialog_message))
                .setView(alertDialogView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) { }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();

        dialog.show();
        SoftKeyboardHelper.showKeyboardForAlertDialog(dialog);

        setupPositiveButtonToAvoidDismiss(alertDialogView, dialog);
    }

    private void setupRemoveCouponListener() {
        definitionListRemove.setOnClickListener(v -> createRemoveCouponDialog());
    }

    /**
     * The dialog id is 0, and the buttons are OK then Cancel. If the context is not a
     * FragmentActivity, no fragment manager is available and nothing is shown.
     */
    private void createRemoveCouponDialog() {

        GenericDialogFragment removeCouponDialog = GenericDialogFragment.newDialog(0,
                R.string.fragment_checkout_step_three_alert_dialog_remove_coupon_title,
                R.string.fragment_checkout_step_three_alert_dialog_remove_coupon_message,
                new int[]{R.string.ok, R.string.cancel});

        if (getContext() instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) getContext();
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            removeCouponDialog.show(fragmentManager, this);
        }
    }

    /**
     * Despite its name, this wires the edit link to open the add-discount dialog, so editing means
     * entering a new code.
     */
    private void setupRemoveDiscountListener() {
        mDefinitionListEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDiscountAlert();
            }
        });
    }

    private void setupDiscountListener() {
        mAddDiscountBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDiscountAlert();
            }
        });
    }

    /**
     * The positive button gets an empty handler here only so that it is created. Its real click
     * listener is set afterwards on the button view, because the builder's handler would close the
     * dialog on every tap.
     */
    private void showAddDiscountAlert() {
        final View alertDialogView = LayoutInflater.from(getContext()).inflate(R.layout.alert_view_discount_form, null);
        final AlertDialog dialog = AlertDialogBuilderFactory
                .getBuilder(getContext())
                .setMessage(getContext().getString(R.string.fragment_checkout_step_three_alert_dialog_message))
                .setView(alertDialogView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) { }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();

        // show must come before getButton, because the dialog's buttons do not exist until it has
        // been shown.
        dialog.show();
        SoftKeyboardHelper.showKeyboardForAlertDialog(dialog);

        setupPositiveButtonToAvoidDismiss(alertDialogView, dialog);
    }

    private void setupPositiveButtonToAvoidDismiss(final View alertDialogView, final AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomLabelEditTextCaption textfield = (CustomLabelEditTextCaption) alertDialogView
                        .findViewById(R.id.alert_view_discount_input);

                // Invalid input leaves the dialog open so the user can correct the code. Only
                // valid input is passed to the listener and closes the dialog.
                if (textfield.validate()) {
                    if (mListener != null) {
                        mListener.onAddDiscountDialogPositiveDismissed(textfield.getText());
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * With an empty list, the grid keeps whatever items it had but is hidden behind the add
     * button. On checkout step three, a non-empty list shows only the grid, with edit and remove
     * hidden. A null list throws a NullPointerException.
     */
    public void setItems(List<DefinitionListModel> items, boolean isCheckoutStepThree) {
        if (items.size() == 0) {
            showAddButton();
            setDiscountEditHidden(true);
        } else {
            mDefinitionList.setItems(items);
            showDiscount();

            if (isCheckoutStepThree){
                setDiscountEditHidden(true);
                setDiscountRemoveHidden(true);
            }
        }
    }

    public void setListener(DiscountDefinitionListListener listener) {
        mListener = listener;
    }

    public void setRemoveListener(DiscountDefinitionListRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    /**
     * This state and showDiscount are opposites: either the add button alone is visible, or the
     * grid with its edit and remove links.
     */
    private void showAddButton() {
        setAddDiscountButtonHidden(false);
        setDiscountContainerHidden(true);
        setDiscountEditHidden(true);
        setDiscountRemoveHidden(true);
    }

    private void showDiscount() {
        setAddDiscountButtonHidden(true);
        setDiscountContainerHidden(false);
        setDiscountEditHidden(false);
        setDiscountRemoveHidden(false);
    }

    private void setDiscountEditHidden(boolean hidden) {
        setViewHidden(mDefinitionListEdit, hidden);
    }

    private void setAddDiscountButtonHidden(boolean hidden) {
        setViewHidden(mAddDiscountBtn, hidden);
    }

    private void setDiscountContainerHidden(boolean hidden) {
        setViewHidden(mDefinitionList, hidden);
    }

    private void setDiscountRemoveHidden(boolean hidden) {
        setViewHidden(definitionListRemove, hidden);
    }

    /**
     * Hiding is immediate with GONE, so the view takes no space. Showing goes through a fade-in
     * helper instead of setting VISIBLE directly.
     */
    private void setViewHidden(View view, boolean hidden) {
        if (hidden) {
            view.setVisibility(View.GONE);
        } else {
            FadeEffectHelper.fadeInView(view);
        }
    }

    @Override
    public void oFragmentDialogClick(int id, int button) {

        if (button == AlertDialog.BUTTON_POSITIVE) {
            if (removeListener != null) {
                removeListener.onRemoveDiscountDialogPositiveDismissed();
            }
        }
    }

    public interface DiscountDefinitionListListener {
        void onAddDiscountDialogPositiveDismissed(String code);
    }

    public interface DiscountDefinitionListRemoveListener {
        void onRemoveDiscountDialogPositiveDismissed();
    }
}
