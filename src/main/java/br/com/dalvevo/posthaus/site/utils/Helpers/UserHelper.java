/*
 * Holds the signed-in user's session in a single process-wide instance: the login response with
 * its tokens and expiry, the user profile, and a saved CEP. The constructor loads all three from
 * SharedPreferencesHelper. Each save or remove method updates both the cached field and the stored
 * copy, so reads are served from memory. Session validity is judged from the login expiry in
 * seconds, and executeAuthRequest uses the stored retoken to get a fresh login once it has lapsed.
 * The anonymous token and the notifications flag live in the same storage, and logout clears the
 * session, resets the bag count and logs out of Facebook.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.Context;

import br.com.dalvevo.posthaus.site.models.requests.ReloginRequest;
import br.com.dalvevo.posthaus.site.models.responses.user.LoginResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.UserService;

import com.facebook.login.LoginManager;
import com.onesignal.OneSignal;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Classe responsável por gerenciar as credenciaais de login do usuário.
 * Esta classe possui como principais responsabilidades salvar os dados do usuário e
 * fornecer a ele por meio de chamadas estáticas para os demais Fragments do App.
 *
 */
public class UserHelper {
    /**
     * Public so other code can read the same notifications flag; a missing value counts as
     * enabled.
     */
    public static final String NOTIFICATIONS_KEY = "kNotifications";

    /* Constantes para salvar dados em SharedPreferences */
    private static final String ANONYMOUS_KEY = "anonymousKey";
    private static final String USER_KEY = "userKey";
    private static final String USER_DATA_KEY = "userDataKey";
    private static final String USER_CEP_KEY = "userCepKey";

    /**
     * Created on the first getInstance call; the Context passed then is kept for every later call.
     */
    private static UserHelper mInstance = null;

    private LoginResponse mLoginResponse;
    private UserResponse mUserResponse;
    private Context mContext;
    private String mUserCEP;

    /**
     * Loads the cached state once; after that, the save and remove methods keep memory and storage
     * in step.
     */
    protected UserHelper(Context context) {
        this.mContext = context;

        mLoginResponse = (LoginResponse)loadObject(USER_KEY, LoginResponse.class);
        mUserResponse = (UserResponse)loadObject(USER_DATA_KEY, UserResponse.class);
        mUserCEP = (String)loadObject(USER_CEP_KEY, String.class );
    }

    public static UserHelper getInstance(Context context) {
        if (mInstance == null ) {
            mInstance = new UserHelper(context);
        }

        return mInstance;
    }

    private Object loadObject(String key, Class cls) {
        SharedPreferencesHelper preferencesHelper =  SharedPreferencesHelper.getInstance(mContext);

        return preferencesHelper.loadObj(key, cls);
    }

    private void saveObject(String key, Object obj) {
        SharedPreferencesHelper preferencesHelper =  SharedPreferencesHelper.getInstance(mContext);

        preferencesHelper.saveObj(key, obj);
    }

    private void removeObject(String key) {
        SharedPreferencesHelper preferencesHelper =  SharedPreferencesHelper.getInstance(mContext);

        preferencesHelper.removeObj(key);
    }

    public String getUserToken() {
        String token = "";
        // Returns an empty string rather than null when there is no login data; the token is
        // returned even if it has expired.
        token = mLoginResponse != null ? mLoginResponse.getToken() : "";
        return token;
    }

    public String getUserRetoken() {
        String retoken = "";

        retoken = mLoginResponse != null ? mLoginResponse.getRetoken() : "";

        return retoken;
    }

    public boolean isLogged() {
        String token = "";

        if (mLoginResponse != null) {
            // Current time in whole seconds; for example, 5,000,999 ms becomes 5000, so an expiry
            // of 5001 counts as logged in and 5000 does not.
            long timeStamp = (new Date().getTime() / 1000);
            if( mLoginResponse.getExpiration() > timeStamp) {
                token = mLoginResponse.getToken();
            }
        }

        // An empty token also counts as not logged in, even before expiry.
        return !token.isEmpty();
    }

    public void executeAuthRequest(final CancelableCallback<Void> callback) {
        //Sem dados no login, retornar
        if (mLoginResponse == null) {
            // Failure is reported with a null error when there is no login data to refresh from.
            callback.failure(null);
            return;
        }

        //Token válido, executar o callback de sucesso
        if ( this.isLogged() ) {
            // Success is called synchronously with null arguments, and no network call is made.
            callback.onSuccess(null, null);

            return;
        }

        String wsURL = "https://ws.shopservice.example";
        UserService service = ServiceGenerator.createService(UserService.class, wsURL, ServiceGenerator.AuthorizationMethod.USER_TOKEN);

        String retoken = mLoginResponse.getRetoken();

        ReloginRequest reloginRequest = new ReloginRequest(retoken);

        // The reply is saved through the singleton, so both the cached session and the stored copy
        // change before the caller hears of success.
        service.reLogin(reloginRequest, new CancelableCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse, Response response) {
                UserHelper.getInstance(mContext).saveLoginData(loginResponse);

                callback.onSuccess(null, null);
            }
            @Override
            public void onFailure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    public String getAnonymousToken() {
        String token = (String)loadObject(ANONYMOUS_KEY, String.class);
        // A missing value becomes an empty string.
        token = (token == null) ? "" : token;

        return token;
    }

    public String saveAnonymousToken(String token) {
        saveObject(ANONYMOUS_KEY, token);
        return token;
    }

    public ServiceGenerator.AuthorizationMethod getAuthorizationMethod() {
        UserHelper userHelper = UserHelper.getInstance(mContext);

        // Falls back to AUTO whenever the session has expired or the token is empty.
        return ((userHelper.isLogged())
                && (!userHelper.getUserToken().isEmpty())) ?
                ServiceGenerator.AuthorizationMethod.USER_TOKEN :
                ServiceGenerator.AuthorizationMethod.AUTO;
    }

    /**
     * Resgata o token FCM do usuário.
     *
     * @return Token FCM
     */
    public String getFCMUserToken() {
        // Reads a literal key that this class never writes.
        return (String)loadObject("tokenFCM", String.class);
    }

    public void saveLoginData(LoginResponse loginData) {
        mLoginResponse = loginData;
        saveObject(USER_KEY, loginData);
        // loginData must not be null, since its tags are read at once.
        AssignTagOneSignal(loginData.getTags());
    }

    public void saveUserCep(String CEP) {
        mUserCEP = CEP;
        saveObject(USER_CEP_KEY, mUserCEP);
    }

    public String getUserCEP() {
        return mUserCEP;
    }

    public void removeLoginData() {
        // Leaves the stored user data under USER_DATA_KEY in place; only removeUserData deletes
        // it, and logout calls both.
        removeObject(USER_KEY);
        removeObject(USER_CEP_KEY);

        mUserResponse = null;
        mLoginResponse = null;
        mUserCEP = null;
    }

    public UserResponse getUserData() {
        return mUserResponse;
    }

    public void saveUserData(UserResponse userData) {
        mUserResponse = userData;
        saveObject(USER_DATA_KEY, mUserResponse);
    }

    public void removeUserData() {
        removeObject(USER_DATA_KEY);
        mUserResponse = null;
    }

    public void enableNotifications() {
        saveObject(NOTIFICATIONS_KEY, true);
    }

    public void disableNotifications() {
        saveObject(NOTIFICATIONS_KEY, false);
    }

    public boolean isNotificationsEnabled() {
        Boolean isEnabled = (Boolean)loadObject(UserHelper.NOTIFICATIONS_KEY, Boolean.class);
        if (isEnabled != null) {
            return isEnabled;
        }
        // Nothing saved yet means notifications are on.
        return true;
    }

    public void logout() {
        // Remove user data
        removeLoginData();
        // The anonymous token is overwritten with an empty string rather than removed, and
        // getAnonymousToken reports that as empty.
        saveAnonymousToken("");

        removeUserData();

        //Reset bag count
        CartHelper.getInstance(mContext).saveBagCount(0);

        //Log out from Facebook
        LoginManager.getInstance().logOut();
    }

    public void AssignTagOneSignal(List<LoginResponse.Tag> lista) {
        JSONObject tags = new JSONObject();

        try {
            // A null list sends nothing, and an empty list sends an empty tag object. Repeated
            // keys keep the last value, since JSONObject.put replaces it.
            if (lista != null) {
                for (LoginResponse.Tag tag : lista) {
                    tags.put(tag.getKey(), tag.getValue());
                }
                OneSignal.sendTags(tags);
            }
        } catch (JSONException e) {
            // A JSON error aborts the whole batch, so no tags are sent.
            e.printStackTrace();
        }
    }
}
