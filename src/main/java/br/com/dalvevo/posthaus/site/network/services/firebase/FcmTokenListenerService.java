/*
 * Reacts when Firebase issues a new instance-ID token by posting it to the backend through a
 * Retrofit-generated FCMService. That service uses the user's current authorization method. The
 * token is stored in shared preferences under TOKEN_PREFERENCES only after the server answers with
 * success, so a failed request leaves the stored value as it was.
 */
package br.com.dalvevo.posthaus.site.network.services.firebase;

import android.util.Log;

import br.com.dalvevo.posthaus.site.models.requests.FCMTokenRequest;
import br.com.dalvevo.posthaus.site.models.responses.BaseResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.FCMService;
import br.com.dalvevo.posthaus.site.utils.Helpers.SharedPreferencesHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import retrofit.RetrofitError;
import retrofit.client.Response;

@SuppressWarnings("unused")
public class FcmTokenListenerService extends FirebaseInstanceIdService {

    /**
     * Shared-preferences key that holds the last token the server accepted.
     */
    public static final String TOKEN_PREFERENCES = "tokenFCM";

    @Override
    public void onTokenRefresh() {
        //Pegando o token atual do firebase
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("POSTHAUS TOKEN", "Token refreshed");

        //Enviar o token para API.
        sendRegistrationTokenToServer(refreshedToken);
    }

    private void sendRegistrationTokenToServer(final String refreshedToken) {
        createTokenFcmService();
        FCMService service = createTokenFcmService();
        FCMTokenRequest tokenRequest = new FCMTokenRequest(refreshedToken);
        service.sendFCMToken(tokenRequest, new CancelableCallback<BaseResponse>() {
            // refreshedToken is final so this anonymous callback, which runs after the request
            // completes, can capture it.
            @Override
            public void onSuccess(BaseResponse baseResponse, Response response) {
                //Caso requisição seja um sucesso, salvar o token no shared preferences.
                SharedPreferencesHelper.getInstance(getApplicationContext()).saveObj(TOKEN_PREFERENCES, refreshedToken);
            }

            @Override
            public void onFailure(RetrofitError error) {
            }
        });
    }

    private FCMService createTokenFcmService() {
        Class<FCMService> serviceClass = FCMService.class;
        // The authorization method is read at call time, so the request carries whatever login
        // state the user has when the token refreshes.
        ServiceGenerator.AuthorizationMethod authorizationMethod = UserHelper.getInstance(this).getAuthorizationMethod();
        return ServiceGenerator.createService(serviceClass, "https://ws.storefront.example", authorizationMethod);
    }

}
