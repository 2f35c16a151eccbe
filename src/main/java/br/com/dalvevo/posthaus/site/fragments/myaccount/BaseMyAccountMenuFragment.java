/*
 * Builds the shared my-account menu screen. It inflates the menu layout, binds its views, routes
 * taps and switch changes to abstract hooks that concrete subclasses fill in, and shows two help
 * dialogs itself. onCreateView binds the fields, onViewCreated tints the notification help icon
 * and attaches this fragment as click listener, and onDestroyView unbinds them, so the fields are
 * usable only between those points. Subclasses also get getSavedLogin, setWishlistBadge and
 * disableFingerprintAccess as helpers.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomTextView;
import br.com.dalvevo.posthaus.site.components.MenuItem;
import br.com.dalvevo.posthaus.site.fragments.BaseFragment;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.Pair;
import br.com.dalvevo.posthaus.site.utils.UserCredentialsPreferences;

import butterknife.Bind;
import butterknife.ButterKnife;

public abstract class BaseMyAccountMenuFragment extends BaseFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Log tag for the invalid-view message in onClick, taken from the class's full name.
     */
    private static final String BASE_MY_ACCOUNT_MENU_FRAGMENT_TAG = BaseMyAccountMenuFragment.class.getName();

    @Bind(R.id.fragment_my_account_menu_user_data)
    MenuItem mUserData;

    @Bind(R.id.fragment_my_account_menu_user_address)
    MenuItem mUserAddress;

    @Bind(R.id.fragment_my_account_menu_change_email)
    MenuItem mChangeEmail;

    @Bind(R.id.fragment_my_account_menu_change_password)
    MenuItem mChangePassword;

    @Bind(R.id.fragment_my_account_menu_notification_switch)
    Switch mNotificationSwitch;

    @Bind(R.id.fragment_my_account_menu_logout)
    CustomTextView mLogout;

    @Bind(R.id.fragment_my_account_menu_notification_question)
    ImageView mNotificationQuestion;

    @Bind(R.id.fragment_my_account_menu_notification_text)
    CustomTextView mNotificationText;

    @Bind(R.id.fragment_my_account_menu_orders)
    MenuItem mOrders;

    @Bind(R.id.fragment_my_account_menu_wishlist)
    MenuItem mWishlist;

    @Bind(R.id.fragment_my_account_menu_exchange)
    MenuItem mExchange;

    @Bind(R.id.fragment_my_account_menu_fingerprint_container)
    RelativeLayout mFingerprintContainer;

    @Bind(R.id.fragment_my_account_menu_fingerprint_text)
    CustomTextView mFingerprintText;

    @Bind(R.id.fragment_my_account_menu_fingerprint_question)
    ImageView mFingerprintQuestion;

    @Bind(R.id.fragment_my_account_menu_fingerptin_switch)
    Switch mFingerprintSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflateFragment(R.layout.fragment_my_account_menu, inflater, container);
        // Binding has to follow inflation, since the lookups search mView; onViewCreated then
        // relies on the fields being set.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNotificationQuestion.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_gray_darkest));
        // Listeners are attached here, after binding, because setupClickListeners reads every
        // bound field.
        setupClickListeners();
    }

    /**
     * Returns the stored login only when it still belongs to the current user: the first element
     * of the saved credentials pair must equal either the user's CPF or e-mail. For example, a
     * saved login equal to the user's e-mail is returned, while one matching neither value yields
     * null. With no saved credentials the result is also null.
     */
    protected String getSavedLogin() {
        Pair<String, String> credentials = UserCredentialsPreferences.loadPreferences(getContext());
        UserResponse result = UserHelper.getInstance(getContext()).getUserData();
        String savedLogin = null;
        if (credentials != null) {
            savedLogin = credentials.getFirst();
            if (!savedLogin.equals(result.getCpf()) && !savedLogin.equals(result.getEmail())) {
                savedLogin = null;
            }
        }
        return savedLogin;
    }

    private void setupClickListeners() {
        // For MenuItem rows the listener goes on getClickableView(), not on the row itself, so
        // onClick must compare against those same inner views. The help icons, their texts and
        // logout are plain views and are used directly.
        View[] buttons = {mUserData.getClickableView(), mUserAddress.getClickableView(),
                mChangeEmail.getClickableView(), mChangePassword.getClickableView(), mOrders.getClickableView(),
                mWishlist.getClickableView(), mExchange.getClickableView(), mNotificationQuestion,
                mNotificationText, mFingerprintQuestion, mFingerprintText, mLogout};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so coming back from another screen restores it.
        setActionBarTitle(getString(R.string.menu_my_account));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so setWishlistBadge and the other helpers must not
        // be called once the view is destroyed.
        ButterKnife.unbind(this);
    }

    protected void setWishlistBadge(String badgeContent) {
        mWishlist.setBadgeContent(badgeContent);
    }

    @Override
    public void onClick(View view) {
        // Dispatch compares by reference against the exact views registered in
        // setupClickListeners. A view with no match below falls through to the log branch.
        if (view == mUserData.getClickableView()) {
            onUserDataClick();
        } else if (view == mUserAddress.getClickableView()) {
            onUserAddressClick();
        } else if (view == mChangeEmail.getClickableView()) {
            onChangeEmailClick();
        } else if (view == mChangePassword.getClickableView()) {
            onChangePasswordClick();
        } else if (view == mLogout) {
            onLogoutClick();
        } else if (view == mWishlist.getClickableView()) {
            onWishlistClick();
        } else if (view == mExchange.getClickableView()) {
            onExchangeClick();
        } else if (view == mOrders.getClickableView()) {
            onOrdersClick();
        } else if (view == mNotificationQuestion || view == mNotificationText) {
            showNotificationMsgDialog();
        } else if (view == mFingerprintText || view == mFingerprintQuestion) {
            showFingerPrintHelpDialog();
        } else {
            Log.e(BASE_MY_ACCOUNT_MENU_FRAGMENT_TAG, "Invalid view: " + view);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the two switches are recognized; any other button is ignored without logging.
        if (compoundButton == mNotificationSwitch) {
            onNotificationSwitchCheckedChanged(compoundButton, isChecked);
        } else if (compoundButton == mFingerprintSwitch) {
            onFingerprintSwitchCheckedChanged(compoundButton, isChecked);
        }
    }

    protected final void disableFingerprintAccess() {
        // setChecked notifies the switch's OnCheckedChangeListener when one is set and the state
        // actually changes. If this fragment is registered, that reaches
        // onFingerprintSwitchCheckedChanged with isChecked false.
        mFingerprintSwitch.setChecked(false);
    }

    /*
     ***************************************************************
        FINGERPRINT
     ***************************************************************
     */

    protected abstract void onFingerprintSwitchCheckedChanged(CompoundButton compoundButton, boolean isChecked);

    private void showFingerPrintHelpDialog() {
        // The dialog has a single OK button with no listener, which just dismisses it.
        AlertDialogBuilderFactory.getBuilder(getContext())
            .setTitle(getContext().getString(R.string.fragment_my_account_menu_fingerprint))
            .setMessage(getContext().getString(R.string.fragment_my_account_menu_fingerprint_message))
            .setPositiveButton(R.string.ok, null)
            .show();
    }

    /*
     ***************************************************************
        NOTIFICATION MSG
     ***************************************************************
     */

    protected abstract void onNotificationSwitchCheckedChanged(CompoundButton buttonView, boolean isChecked);

    private void showNotificationMsgDialog() {
        AlertDialogBuilderFactory.getBuilder(getContext())
            .setTitle(getContext().getString(R.string.fragment_my_account_menu_notification))
            .setMessage(getContext().getString(R.string.fragment_my_account_menu_notif_message))
            .setPositiveButton(R.string.ok, null)
            .show();
    }

    /*
     ***************************************************************
        CALLBACKS
     ***************************************************************
     */

    protected abstract void onOrdersClick();

    protected abstract void onWishlistClick();

    protected abstract void onExchangeClick();

    protected abstract void onLogoutClick();

    protected abstract void onChangePasswordClick();

    protected abstract void onChangeEmailClick();

    protected abstract void onUserAddressClick();

    protected abstract void onUserDataClick();

}
