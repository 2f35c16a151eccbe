/*
 * Drives the account menu: each entry opens a drawer fragment or an activity, and two switches
 * manage notifications and fingerprint login. The fingerprint row is hidden below Android M or
 * when no sensor is found; otherwise its switch shows whether a saved login exists. Turning it on
 * asks for the password, checks it with an anonymous login using the user's CPF, then offers
 * fingerprint setup through FingerprintHandler; a failed login or a cancel calls
 * disableFingerprintAccess. Turning it off deletes remembered credentials only when they belong to
 * the current user. Logout fires the server call, clears the local session and returns to
 * MainActivity.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.ExchangeActivity;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.activities.MenuActivity;
import br.com.dalvevo.posthaus.site.fragments.orders.MyOrderListFragment;
import br.com.dalvevo.posthaus.site.fragments.wishlist.WishlistFragment;
import br.com.dalvevo.posthaus.site.models.requests.login.LoginRequest;
import br.com.dalvevo.posthaus.site.models.responses.user.LoginResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.ActivityHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.AlertDialogBuilderFactory;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.UserCredentialsPreferences;
import br.com.dalvevo.posthaus.site.utils.fingerprint.EditTextDialog;
import br.com.dalvevo.posthaus.site.utils.fingerprint.FingerprintHandler;

import java.io.Serializable;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyAccountMenuFragment extends BaseMyAccountMenuFragment implements Serializable {


    public MyAccountMenuFragment() {
        // Required empty public constructor
    }


    public static MyAccountMenuFragment newInstance() {
        return new MyAccountMenuFragment();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The options menu is requested only when a drawer listener is attached.
        if (drawerListener != null) {
            drawerListener.setDrawerActionBar();
            setHasOptionsMenu(true);
        }
        // Both switches get their initial state before their listeners are set, so these
        // setChecked calls do not fire the change handlers, such as the password dialog.
        mNotificationSwitch.setChecked(UserHelper.getInstance(getActivity()).isNotificationsEnabled());
        checkFingerprint();
        mNotificationSwitch.setOnCheckedChangeListener(this);
        mFingerprintSwitch.setOnCheckedChangeListener(this);
    }

    private void checkFingerprint() {
        // FingerprintManager exists only from API 23 (M), so older devices never query it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mFingerprintContainer.setVisibility(View.GONE);
        } else {
            FingerprintManager fingerprintManager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
            if(fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                // The switch is on exactly when getSavedLogin returns a non-null value.
                if (getSavedLogin() == null) {
                    mFingerprintSwitch.setChecked(false);
                } else {
                    mFingerprintSwitch.setChecked(true);
                }
            } else {
                mFingerprintContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onUserDataClick() {
        replaceDrawerContentTransaction(UserDataFragment.newInstance());
    }

    @Override
    protected void onUserAddressClick() {
        replaceDrawerContentTransaction(AddressListFragment.newInstance());
    }

    @Override
    protected void onChangeEmailClick() {
        replaceDrawerContentTransaction(ChangeEmailFragment.newInstance());
    }

    @Override
    protected void onChangePasswordClick() {
        replaceDrawerContentTransaction(ChangePasswordFragment.newInstance());
    }

    @Override
    protected void onLogoutClick() {
        // Logout runs only on the positive button; the cancel button has no listener and just
        // dismisses the dialog.
        AlertDialog dialog = AlertDialogBuilderFactory.getBuilder(getContext())
                .setMessage(R.string.alert_view_logout_text)
                .setPositiveButton(R.string.yes, (dialogInterface, whichButton) -> logout())
                .setNegativeButton(R.string.cancel, null).create();
        dialog.show();
    }


    private void logout() {
        UserService userService = ServiceGenerator.createService(UserService.class, "https://ws.shop-service.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
        // Both outcomes are ignored; local logout and navigation proceed without waiting for the
        // server.
        userService.logout(new Callback<Void>() {
            @Override
            public void success(Void aVoid, Response response) {
                // Não faz nada, pois o logout local já foi feito
            }

            @Override
            public void failure(RetrofitError error) {
                // Não faz nada, pois o logout local já foi feito
            }
        });
        // After the call is made: Retrofit reads the session's token when the call is made
        UserHelper.getInstance(getActivity()).logout();
        goHome();
        // Only the drawer screen has a menu to update; MyAccountMenuActivity shows the menu without one.
        if (getActivity() instanceof MenuActivity) {
            ((MenuActivity) getActivity()).updateMenuItems();
        }
    }

    private void goHome(){
        Intent intentHome = new Intent(getContext(), MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so back
        // does not return to account screens.
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentHome);
    }

    @Override
    protected void onWishlistClick() {
        replaceDrawerContentTransaction(WishlistFragment.newInstance());
    }

    @Override
    protected void onOrdersClick() {
        replaceDrawerContentTransaction(MyOrderListFragment.newInstance());
    }

    @Override
    protected void onExchangeClick() {
        ActivityHelper.startActivity(getActivity(), ExchangeActivity.class);
    }

    @Override
    protected void onNotificationSwitchCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Acts only when the switch differs from the stored setting, so the preference is not
        // rewritten with the same value.
        if (UserHelper.getInstance(getActivity()).isNotificationsEnabled() != b) {
            if(b) {
                UserHelper.getInstance(getActivity()).enableNotifications();
            } else {
                UserHelper.getInstance(getActivity()).disableNotifications();
            }
        }
    }

    @Override
    protected void onFingerprintSwitchCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Read at toggle time; the CPF from this data is the login used to verify the password.
        UserResponse userResponse = UserHelper.getInstance(getContext()).getUserData();
        if(b) {
            EditTextDialog dialog = new EditTextDialog();
            dialog.show(getFragmentManager(), new EditTextDialog.EditTextDialogListener() {
                @Override
                public void onOkClick(String password) {
                    signInAction(userResponse.getCpf(), password);
                }

                @Override
                public void onCancelClick() {
                    // Unchecking here fires this handler again with b false, which deletes
                    // credentials only if they are saved for the current user.
                    compoundButton.setChecked(false);
                }
            });
        } else if(UserCredentialsPreferences.isCurrentUserSaved(getContext(), userResponse)){
            // Credentials saved for a different user are kept.
            UserCredentialsPreferences.deletePreferences(getContext());
        }
    }

    /**
     * @param login Email ou cpf
     * @param pass  Senha do usuário
     */
    private void signInAction(String login, String pass) {
        // Uses anonymous authorization because this is a fresh login, not a call under the current
        // session.
        UserService mUserService = ServiceGenerator.createService(UserService.class, "https://ws.shop-service.example", ServiceGenerator.AuthorizationMethod.ANONYMOUS);

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setCpfmail(login);
        loginRequest.setPass(pass);
        // The FCM token is sent with the login request.
        String tokenFCM =  UserHelper.getInstance(getContext()).getFCMUserToken();
        loginRequest.setTokenFCM(tokenFCM);
        // The view state set here is switched back with setVisibleView(1) in the success callback.
        setVisibleView(3);
        mUserService.login(loginRequest, getLoginCallback(login, pass));
    }


    private Callback<LoginResponse> getLoginCallback(String login, String password) {
        return new CancelableCallback<LoginResponse>() {

            @Override
            public void onSuccess(LoginResponse loginResponse, retrofit.client.Response response) {
                setVisibleView(1);
                // FingerprintHandler relies on the M-only fingerprint APIs, so the version is
                // checked again before creating it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    FingerprintHandler fingerprintHandler = new FingerprintHandler(getContext());
                    // The login and password just verified are handed on for the fingerprint setup
                    // offer.
                    fingerprintHandler.offerFingerprintUpdate(getFragmentManager(), login, password, new FingerprintHandler.FingerprintLoginDialogListener() {
                        @Override
                        public void finishLogin() {

                        }

                        @Override
                        public void cancelFingerprint() {
                            disableFingerprintAccess();
                        }
                    });
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                // Fingerprint access is disabled before the error is reported, so a wrong password
                // never leaves it enabled.
                disableFingerprintAccess();
                handlerError(error);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen-open event is pushed on every resume, including returns from sub-screens.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Minha conta");
    }

}
