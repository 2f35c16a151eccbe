/*
 * Lets a logged-in user change their e-mail. It shows the current address from the stored user
 * data and, on a valid save, sends the new one to the user service. On success it updates and
 * stores the local user copy, hides the keyboard and returns the drawer to the my-account menu.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangeEmailFragment extends BaseChangeEmailFragment {


    public static ChangeEmailFragment newInstance() {
        ChangeEmailFragment frag = new ChangeEmailFragment();
        return frag;
    }

    UserResponse mUserResponse;
    /**
     * Uses USER_TOKEN authorization, so the request carries the logged-in user's token.
     */
    UserService mUserService = ServiceGenerator.createService(UserService.class, "https://ws.shopservice.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in a field because the success callback later updates and saves this same object.
        mUserResponse = UserHelper.getInstance(getActivity()).getUserData();
        mChangeEmailOld.setText(mUserResponse.getEmail());
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }
        setHasOptionsMenu(true);

    }

    @Override
    protected void onSaveButtonClick(boolean isValid, final String newEmail) {
        // An invalid entry sends nothing; no request or message is issued here.
        if (isValid) {
            setVisibleView(3);
            mUserService.updateEmail(newEmail, new CancelableCallback<Void>() {
                @Override
                public void onSuccess(Void bool, Response response) {

					setVisibleView(1);
                    handlerSucessMessage(getString(R.string.fragment_change_email_success_message));
                    // The local copy changes only after the server accepts the update, and it is
                    // saved afterwards so the stored data carries the new e-mail.
                    mUserResponse.setEmail(newEmail);
                    SoftKeyboardHelper.hideKeyboard(getActivity());
					UserHelper.getInstance(getActivity()).saveUserData(mUserResponse);
					replaceDrawerContentTransaction(MyAccountMenuFragment.newInstance());

                }

                @Override
                public void onFailure(RetrofitError error) {
                    handlerError(error);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen-open event on every resume, not only on first display.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Minha conta - Alterar Email");
    }

    @Override
    public void setResponseData(DeepLinkModel responseData) {

    }
}
