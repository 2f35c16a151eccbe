/*
 * Lets the signed-in user change their password. submitRequest rejects a new password that equals
 * the current one; otherwise it sends both to the user service under the user's token. On success
 * it updates and saves the cached user data and rewrites any remembered login credentials for this
 * user. After a one-second delay it swaps the drawer content back to the account menu. The cached
 * user is read in onViewCreated, so a submit depends on that having run first.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.components.CustomSnackBar;
import br.com.dalvevo.posthaus.site.models.requests.ChangePasswordRequest;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.Pair;
import br.com.dalvevo.posthaus.site.utils.UserCredentialsPreferences;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangePasswordFragment extends BaseChangePasswordFragment {

    /**
     * Built once per fragment instance with user-token authorization, so the password update is
     * sent as the signed-in session.
     */
    UserService mUserService = ServiceGenerator.createService(UserService.class, "https://ws.shop-service.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    UserResponse mUserResponse;

    public ChangePasswordFragment() {
        // Required empty public constructor
    }

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Snapshot of the stored user; the success callback sets the new password on this same
        // object and writes it back through UserHelper.
        mUserResponse = UserHelper.getInstance(getActivity()).getUserData();
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }
        setHasOptionsMenu(true);
    }

    @Override
    protected void submitRequest() {
        final String oldPassword = mCurrentPassword.getText();
        final String newPassword = mNewPassword.getText();

        // Exact string comparison: identical passwords never reach the network and only show the
        // snackbar in the else branch.
        if (!oldPassword.equals(newPassword)) {
            setVisibleView(3);
            ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(newPassword, oldPassword);
            mUserService.updatePassword(changePasswordRequest, new CancelableCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid, Response response) {
                    setVisibleView(1);
                    handlerSucessMessage(getString(R.string.fragment_change_password_success_message));
                    mUserResponse.setPassword(newPassword);
                    SoftKeyboardHelper.hideKeyboard(getActivity());
                    // Saving here, before saveNewPassword, means that method's fresh read of user
                    // data already holds the new password.
                    UserHelper.getInstance(getActivity()).saveUserData(mUserResponse);

                    saveNewPassword(newPassword);

                    Handler handler = new Handler();
                    // The swap to the menu runs 1000 ms later, after the success message has been
                    // shown.
                    handler.postDelayed(() -> replaceDrawerContentTransaction(MyAccountMenuFragment.newInstance()), 1000);


                }

                @Override
                public void onFailure(RetrofitError error) {
                    handlerError(error);

                }
            });
        } else {
            CustomSnackBar.show(getActivity(), 1, getString(R.string.fragment_change_password_error_message));
        }
    }


    /**
     * Rewrites remembered credentials only when some exist and their login equals this user's CPF
     * or email, checked in that order. For example, a saved login equal to the email is stored
     * again as (email, new password). Credentials for any other login are left untouched.
     */
    private void saveNewPassword(String password) {
        UserResponse userResponse = UserHelper.getInstance(getContext()).getUserData();
        String cpf = userResponse.getCpf();
        String email = userResponse.getEmail();
        Pair<String, String> userCredentials = UserCredentialsPreferences.loadPreferences(getContext());
        if (userCredentials != null) {
            String login;
            if (userCredentials.getFirst().equals(cpf)) {
                login = cpf;
            } else if(userCredentials.getFirst().equals(email)){
                login = email;
            } else {
                return;
            }
            UserCredentialsPreferences.savePreferences(getContext(), login, password);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on resume because returning to this fragment can leave the action bar in
        // another state.
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Minha conta - Alterar senha");
    }

    /**
     * Deep-link data is ignored on this screen.
     */
    @Override
    public void setResponseData(DeepLinkModel responseData) {

    }
}
