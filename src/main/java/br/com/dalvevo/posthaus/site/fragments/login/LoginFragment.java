/*
 * Drives user sign-in by e-mail and password, Facebook, or credentials stored for fingerprint
 * unlock, and can start password recovery or registration. Each login request goes out on an
 * anonymous UserService, and a single callback then tags the attempt, saves the login data and may
 * offer fingerprint enrollment. After that, createService swaps in a user-token service, checks
 * the token, fetches user data and finishes the activity with RESULT_OK, opening checkout if the
 * launching intent asked for it. The fields mLoginMethod and usingFingerprint are set before
 * requests start and are read later in the asynchronous callbacks.
 */
package br.com.dalvevo.posthaus.site.fragments.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.CheckoutActivity;
import br.com.dalvevo.posthaus.site.fragments.myaccount.UserDataFragment;
import br.com.dalvevo.posthaus.site.models.requests.login.LoginFacebookRequest;
import br.com.dalvevo.posthaus.site.models.requests.login.LoginRequest;
import br.com.dalvevo.posthaus.site.models.responses.user.LoginResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserFacebookResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.GenericDialogFragment;
import br.com.dalvevo.posthaus.site.utils.Helpers.ActivityHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.Pair;
import br.com.dalvevo.posthaus.site.utils.UserCredentialsPreferences;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.login.FirebaseAccountProperties;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.login.LoginTagger;
import br.com.dalvevo.posthaus.site.utils.fingerprint.FingerprintDialog;
import br.com.dalvevo.posthaus.site.utils.fingerprint.FingerprintHandler;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * Entry Point para autenticar / inscrever novos usuários
 */

public class LoginFragment extends BaseLoginFragment implements Serializable, FingerprintHandler.FingerprintLoginDialogListener {
    /**
     * Compared against mLoginMethod in loginTag to decide whether an attempt is tagged as a
     * sign-up or as a login.
     */
    private final String FACEBOOK_METHOD = "Facebook";
    /**
     * Created in onViewCreated; onActivityResult dereferences it, so it must exist before the
     * Facebook login screen returns.
     */
    private transient CallbackManager callbackManager;
    /**
     * Holds either "Regular" or "Facebook", set just before a request starts and read by loginTag
     * when the callback fires.
     */
    private String mLoginMethod = "Regular";
    private boolean mGoToCheckout;
    /**
     * Starts with anonymous authorization for the login calls; createService replaces it with a
     * user-token service once login data has been saved.
     */
    private transient UserService mUserService = ServiceGenerator
            .createService(UserService.class, "https://api.shop.example", ServiceGenerator.AuthorizationMethod.ANONYMOUS);

    /**
     * True only while a login replayed from stored credentials is pending; handlerError uses it to
     * pick the stored-password dialog and then clears it.
     */
    private boolean usingFingerprint;

    public LoginFragment() {
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Pega extra referente ao intent de autenticação, para redirecionar o usuário logo após o login com sucesso
        mGoToCheckout = getActivity().getIntent().getBooleanExtra("goToCheckout", false);

        //Inicializa o Facebook Login

        //Cria um CallbackManager para comunicar as informações entre facebook e o app
        callbackManager = CallbackManager.Factory.create();

        //Registra o callback deste
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        //caso o fragment esteja anexado
                        if (isAdded()) {
                            // Facebook logins pass a null login and password to getLoginCallback,
                            // so no fingerprint enrollment is offered afterwards.
                            AccessToken facebookAccessToken = loginResult.getAccessToken();
                            //pega o token fornecido pelo firebase
                            String tokenFCM = UserHelper.getInstance(getContext()).getFCMUserToken();
                            //O loginFacebook junto ao token do firebase é realizado no webservice
                            mUserService.loginFacebook(
                                    new LoginFacebookRequest(facebookAccessToken.getToken(), facebookAccessToken.getUserId(), tokenFCM),
                                    getLoginCallback(null, null));
                        }
                    }

                    @Override
                    public void onCancel() {
                        //usuário cancelou o login
                        Log.i("onCancel", "onCancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        //caso ocorra algum erro, o mesmo é logado
                        Log.i("onError", exception.toString());
                    }
                });

        // Runs on every view creation, so the stored-credentials prompt reappears whenever the
        // view is rebuilt.
        verifyFingerprint();
    }

    private void verifyFingerprint() {
        // Fingerprint login needs API 23 (M) or later; on older devices the regular form is left
        // as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null result means no credentials are stored, and no dialog is shown; otherwise
            // first is the login and second the password.
            Pair<String, String> userCredentials = UserCredentialsPreferences.loadPreferences(getContext());

            if (userCredentials != null) {
                setLogin(userCredentials.getFirst());

                FingerprintDialog dialog = FingerprintDialog.newInstance(
                        false, new FingerprintDialog.FingerprintDialogListener() {
                            @Override
                            public void onCancelClick(boolean focusPassword) {
                                usingFingerprint = false;
                                // Cancelling with focusPassword keeps the prefilled login for
                                // typing a password by hand; otherwise the prefilled login is
                                // cleared.
                                if (focusPassword)
                                    focusPassword();
                                else{
                                    clearLogin();
                                }
                            }

                            @Override
                            public void onAuthenticated() {
                                // Replays the stored pair through the same path as a manual
                                // sign-in, so mLoginMethod becomes "Regular".
                                onSignInButtonClick(userCredentials.getFirst(), userCredentials.getSecond());
                            }
                        });
                // Set before the dialog shows, so an error from the replayed login gets the
                // fingerprint-specific handling in handlerError.
                usingFingerprint = true;
                dialog.show(getFragmentManager(), null);
            }
        }
    }

    @Override
    protected void onForgotPasswordDialogPositiveDismissed(String email) {
        // View 3 stays up while the request runs; success restores view 1 here and handlerError
        // restores it on failure.
        setVisibleView(3);
        //realiza a chamada no webservice para recuperar a senha
        mUserService.recoverPassword(email, new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void o, Response response) {
                setVisibleView(1);
                handlerSucessMessage(getString(R.string.activity_login_recover_password_success));
            }

            @Override
            public void onFailure(RetrofitError error) {
                handlerError(error);

            }
        });
    }

    @Override
    protected void onSignInButtonClick(String email, String password) {
        // Resetting the method keeps a previous Facebook attempt from mislabeling this login in
        // loginTag.
        mLoginMethod = "Regular";
        signInAction(email, password);
    }

    private void signInAction(String email, String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setCpfmail(email);
        loginRequest.setPass(password);
        String tokenFCM = UserHelper.getInstance(getContext()).getFCMUserToken();
        loginRequest.setTokenFCM(tokenFCM);
        setVisibleView(3);
        mUserService.login(loginRequest, getLoginCallback(email, password));
    }

    /**
     * login and password are non-null only for e-mail logins; that is what enables the fingerprint
     * offer on success.
     */
    private Callback<LoginResponse> getLoginCallback(String login, String password) {
        return new CancelableCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse, Response response) {
                // Tagging and the client code property are sent before the login data is saved.
                loginTag(true, loginResponse.getClientCode());
                sendClientCodeProperty(loginResponse);
                SoftKeyboardHelper.hideKeyboard(getActivity());
                setVisibleView(1);
                UserHelper.getInstance(getActivity()).saveLoginData(loginResponse);
                SoftKeyboardHelper.hideKeyboard(getActivity());

                // On API 23 and later the FingerprintHandler takes over and later calls
                // finishLogin or cancelFingerprint, both of which reach createService; otherwise
                // the session continues straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && login != null) {
                    new FingerprintHandler(getContext()).offerFingerprint(getFragmentManager(),login,password,LoginFragment.this);
                } else {
                    createService();
                }
            }

            @Override
            public void onFailure(RetrofitError error) {
                // Failed attempts are tagged with client code 0.
                loginTag(false, 0);
                // If the error body carries a userData object, the user is sent to
                // UserDataFragment prefilled with it instead of seeing an error.
                UserFacebookResponse userFacebookResponse = getUserFacebookResponse(error);
                if (userFacebookResponse != null) {
                    //substitui o conteúdo da activity pelo fragment
                    replaceActivityContentTransaction(UserDataFragment.newInstance(userFacebookResponse));
                } else {
                    handlerError(error);
                }
            }
        };
    }

    /**
     * The session goes on in the same way whether the user accepts fingerprint enrollment or
     * declines it.
     */
    @Override
    public void finishLogin() {
        createService();
    }

    @Override
    public void cancelFingerprint() {
        createService();
    }

    @Override
    public void handlerError(RetrofitError error){
        // Restored first so the form is usable on every failure path.
        setVisibleView(1);
        // Shows the fingerprint_dialog_password_changed message only for a replayed stored login
        // that the server rejects with error type PosthausClientNotFoundWSException; its OK button
        // moves focus to the password field.
        if(usingFingerprint && getErrorTypeMessage(error).equals("PosthausClientNotFoundWSException")){
            GenericDialogFragment genericDialogFragment = GenericDialogFragment.newDialog(
                    1, R.string.fingerprint_login_title,
                    R.string.fingerprint_dialog_password_changed, new int[]{R.string.ok}
            );
            genericDialogFragment.show(getFragmentManager(),(id, button) -> focusPassword());
        } else
            super.handlerError(error);
        usingFingerprint = false;
    }

    /**
     * Must run after saveLoginData, since the USER_TOKEN service authorizes with the token stored
     * there; a successful token check leads to getUserData.
     */
    private void createService() {
        //Se tiver tudo ok, cria o userservice
        mUserService = ServiceGenerator
                .createService(UserService.class, "https://api.shop.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

        //verifica se o token está válido
        mAuthCallback = new CancelableCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid, Response response) {
                //Se tiver ok, pega os dados do usuário
                getUserData();
            }

            @Override
            public void onFailure(RetrofitError error) {
            }
        };
        UserHelper.getInstance(getActivity()).executeAuthRequest(mAuthCallback);
    }

    /**
     * The isAdded guard avoids using getContext after the fragment has been detached, when it
     * would be null.
     */
    private void sendClientCodeProperty(LoginResponse loginResponse) {
        if (isAdded()) {
            FirebaseAccountProperties firebaseAccountProperties = new FirebaseAccountProperties(getContext(), loginResponse.getClientCode());
            firebaseAccountProperties.sendProperty();
        }
    }

    /**
     * Facebook attempts go to logSignUp and all others to logLogin, with the same success flag and
     * client code.
     */
    private void loginTag(boolean success, int codigoCliente) {
        if (isAdded()) {
            LoginTagger loginTagger = new LoginTagger(getContext());
            if (mLoginMethod.equals(FACEBOOK_METHOD)) {
                loginTagger.logSignUp(mLoginMethod, success, codigoCliente);
            } else
                loginTagger.logLogin(mLoginMethod, success, codigoCliente);

        }
    }

    @Nullable
    private UserFacebookResponse getUserFacebookResponse(RetrofitError error) {
        UserFacebookResponse userFacebookResponse = null;
        if (error.getResponse() != null && error.getResponse().getBody() != null) {
            // The cast assumes Retrofit buffered the error body as a TypedByteArray.
            byte[] bytes = ((TypedByteArray) error.getResponse().getBody()).getBytes();

            String err = new String(bytes);
            try {
                String userFace = JSONObjectInstrumentation.init(err).getString("userData");
                Gson gson = new Gson();

                if (gson instanceof Gson) {
                    userFacebookResponse = GsonInstrumentation.fromJson((Gson) gson, userFace, UserFacebookResponse.class);
                } else {
                    userFacebookResponse = gson.fromJson(userFace, UserFacebookResponse.class);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userFacebookResponse;
    }


    private void getUserData() {
        // Login completes whether or not this call succeeds; user data is saved only on success.
        mUserService.getUserData(new CancelableCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse userResponse, Response response) {
                UserHelper.getInstance(getActivity()).saveUserData(userResponse);
                finishLoginFragment();
            }

            @Override
            public void onFailure(RetrofitError error) {
                finishLoginFragment();
            }
        });
    }

    private void finishLoginFragment() {
        // finish() only schedules the close, so getActivity() stays usable for the calls that
        // follow.
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
        // The anonymous token is overwritten with an empty string once the user is logged in.
        UserHelper.getInstance(getActivity()).saveAnonymousToken("");

        if (mGoToCheckout) {
            ActivityHelper.startActivity(getActivity(), CheckoutActivity.class);
        }
    }

    @Override
    protected void onFacebookButtonClick() {
        // Set before the SDK opens, because the result comes back later through onActivityResult
        // and the callback registered in onViewCreated.
        mLoginMethod = "Facebook";
        //Abre o Facebook Login
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("public_profile", "email"));
    }

    @Override
    protected void onSignUpButtonClick() {
        //Abre a página de cadastro
        replaceActivityContentTransaction(UserDataFragment.newInstance());
    }

    @Override
    protected void onValidationFail(int type) {
        switch (type) {
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding to callbackManager is what fires onSuccess, onCancel or onError of the
        // registered FacebookCallback.
        super.onActivityResult(requestCode, resultCode, data);
        //Retorno do Facebook Login
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the "Login" screen-open event on every resume, including returns from the Facebook
        // screen.
        UtilsGTM.pushOpenScreenEvent(getActivity(), "Login");
    }
}
