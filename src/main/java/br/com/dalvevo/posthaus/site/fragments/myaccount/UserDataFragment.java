/*
 * Drives a sign-up and account-edit form whose mode comes from the inherited createUser flag. In
 * edit mode the form is filled from userData, which is either handed in through setResponseData or
 * fetched with the token-authorised service, and saving sends an update built from form fields
 * plus stored values. In create mode the form may be prefilled from a Facebook response, and
 * saving posts an anonymous creation request. The new account then logs in, after a fingerprint
 * offer on API 23 and later, and the host activity finishes with RESULT_OK. Progress and errors
 * are shown through setVisibleView and the inherited error handlers.
 */
package br.com.dalvevo.posthaus.site.fragments.myaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.requests.UserRequest;
import br.com.dalvevo.posthaus.site.models.requests.login.LoginRequest;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;
import br.com.dalvevo.posthaus.site.models.responses.user.LoginResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserCreationResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserFacebookResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.network.CancelableCallback;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.GTM.UtilsGTM;
import br.com.dalvevo.posthaus.site.utils.Helpers.DateHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.SoftKeyboardHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.login.FirebaseAccountProperties;
import br.com.dalvevo.posthaus.site.utils.analytics.domain.login.LoginTagger;
import br.com.dalvevo.posthaus.site.utils.fingerprint.FingerprintHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Uso comum para inserir novo usuário e editar um já existente.
 * A diferença é a funcão a ser executada, createUser ou updateUser
 * e a action bar.
 */
public class UserDataFragment extends BaseUserDataFragment implements FingerprintHandler.FingerprintLoginDialogListener {

    /**
     * Set only through newInstance(UserFacebookResponse); when non-null in create mode, its name,
     * email and gender prefill the form.
     */
    UserFacebookResponse mUserFacebookResponse;

    /**
     * Creates the fragment with no Facebook data; the mode is decided by the inherited createUser
     * flag, not here.
     */
    public static UserDataFragment newInstance() {
        return new UserDataFragment();
    }

    public static UserDataFragment newInstance(UserFacebookResponse userFacebookResponse) {
        UserDataFragment frag = new UserDataFragment();

        // Assigned directly on the new instance and read once, in onViewCreated.
        frag.mUserFacebookResponse = userFacebookResponse;

        return frag;
    }

    /**
     * Profile being edited; when already set before onViewCreated, the form is filled from it
     * without a network call, otherwise loadUserData fetches it. updateUser reads birth date,
     * password, cpf and address from it, so it must be non-null before saving in edit mode.
     */
    public UserResponse userData;

    //<editor-fold desc="Service">
    UserService mUserServiceAuth = ServiceGenerator.createService(UserService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);
    /**
     * Both clients use the same base URL: the one above sends the user token and serves profile
     * reads and updates, while this one is anonymous and serves creation and login. doLogin
     * replaces this field with a token-authorised client once login succeeds.
     */
    UserService mUserService = ServiceGenerator.createService(UserService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.ANONYMOUS);
    //</editor-fold>

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Edit mode reuses userData if present, otherwise fetches it; create mode only prefills
        // when Facebook data was supplied.
        if (!createUser) {
            if (userData != null) {
                fillFormData();
            } else {
                loadUserData();
            }
        } else {
            if (mUserFacebookResponse != null) {
                handleUserFacebookData();
            }
        }

        //busca automatica de endereço
        this.getCep().setFocusChangeListener(hasFocus -> {
            // Runs the address lookup when focus leaves the zip code field, passing the field's
            // clean text.
            if (!hasFocus && this.getCep() != null) {
                runAutocompleteWithCep(this.getCep().getCleanText());
            }
        });

        // The back-button setup is skipped when no drawer listener is attached.
        if (drawerListener != null) {
            drawerListener.setBackButtonActionBar();
        }

        setHasOptionsMenu(true);

        //se estiver criando o usuário
        //focar no primeiro campo
        if (createUser) {
            // Only create mode focuses here; in edit mode fillFormData focuses the first field
            // after filling.
            focusOnFirstField();
        }
    }

    /**
     * Copies name and email as given. A gender of exactly "male" selects index 1, which the save
     * switch maps to "M", and any other non-null value selects index 0, mapped to "F"; a null
     * gender leaves the picker unchanged.
     */
    private void handleUserFacebookData() {

        this.getFullNameEditText().setText(mUserFacebookResponse.getName());
        this.getEmailEditText().setText(mUserFacebookResponse.getEmail());

        if (mUserFacebookResponse.getGender() != null) {
            if (mUserFacebookResponse.getGender().equals("male")) {
                this.getGenderPicker().setSelectedItemIndex(1);
            } else {
                this.getGenderPicker().setSelectedItemIndex(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs the screen-open event and sets the title on every resume, choosing the edit or
        // sign-up text by mode.
        if (!createUser) {
            //tag gm
            UtilsGTM.pushOpenScreenEvent(getActivity(), "Minha conta - Alterar dados pessoais");
            setActionBarTitle(getString(R.string.fragment_signup_edit_title));
        } else {
            //tag gm
            UtilsGTM.pushOpenScreenEvent(getActivity(), "Sign up");
            setActionBarTitle(getString(R.string.fragment_signup_title));
        }
    }

    /**
     * Validation failures need no extra handling in this subclass.
     */
    @Override
    protected void onValidationFail(int validationFailType) { }

    /**
     * Builds an empty request and lets the mode-specific method fill it; an invalid form sends
     * nothing.
     */
    @Override
    protected void onSaveButtonClick(boolean isValid) {

        UserRequest userRequest = new UserRequest();

        if (isValid) {
            //seta como visible o loader
            setVisibleView(3);

            if (!createUser) {
                this.updateUser(userRequest);
            } else {
                this.createUser(userRequest);
            }
        }
    }


    /**
     * Metodo usado para atualizar o cadastro do usuário
     */
    private void updateUser(UserRequest userRequest) {

        //data de nascimento vem dos dados já cadastrados
        userRequest.setBirthDate(userData.getBirthDate());
        // Name, gender, email and opt-ins come from the form, while birth date, password, cpf and
        // principal address come from userData.
        userRequest.setName(this.getFullNameEditText().getText());

        // Picker index 0 maps to "F", 1 to "M" and 2 to "O"; any other index leaves sex unset on
        // the request.
        switch (getGenderPicker().getSelectedItemIndex()) {
            case 0:
                userRequest.setSex("F");
                break;
            case 1:
                userRequest.setSex("M");
                break;
            case 2:
                userRequest.setSex("O");
                break;
        }

        userRequest.setEmail(getEmailEditText().getText());

        Address principalAddress = userData.getPrincipalAddress();
        userRequest.setPrincipalAddress(principalAddress);

        //setando password
        userRequest.setPassword(userData.getPassword());

        userRequest.setCpf(userData.getCpf());

        //mailing e sms
        userRequest.setOptinEmail(this.getNewsCheckBox().isChecked());
        userRequest.setOptinSms(this.getSmsCheckBox().isChecked());

        Address address = userData.getPrincipalAddress();

        // Adequa o numero de telefone
        if (this.getCellPhoneEditText().getText().length() > 10) {
            // Phones are replaced only when the field text is longer than 10 characters; otherwise
            // the stored numbers stay. For clean text "(11)987654321", substring(1, 3) gives code
            // "11" and substring(4) gives number "987654321". Integer.valueOf throws
            // NumberFormatException if either slice holds non-digits.
            String cellPhone = this.getCellPhoneEditText().getCleanText();
            principalAddress.setMobilePhoneNumber(Integer.valueOf(cellPhone.substring(4)));
            principalAddress.setMobilePhoneCode(Integer.valueOf(cellPhone.substring(1, 3)));
        }

        // The home phone follows the same length rule and slicing as the mobile phone above.
        if (this.getPhoneEditText().getText().length() > 10) {
            String phone = this.getPhoneEditText().getCleanText();
            principalAddress.setHomePhoneNumber(Integer.valueOf(phone.substring(4)));
            principalAddress.setHomePhoneCode(Integer.valueOf(phone.substring(1, 3)));
        }

        // The request's address is set again from userData, after the phone fields were written
        // onto the address fetched from it.
        userRequest.setPrincipalAddress(address);

        // On success shows a confirmation and goes back; on failure scrolls to the top and hands
        // the error to the inherited handler, keeping the form as entered.
        mUserServiceAuth.updateUser(userRequest, new CancelableCallback<UserResponse>() {

            @Override
            public void onSuccess(UserResponse userResponse, Response response) {
                UserDataFragment.this.handlerSucessMessage(UserDataFragment.this.getString(R.string.fragment_signup_update_success_message));
                UserDataFragment.this.getActivity().onBackPressed();
            }

            @Override
            public void onFailure(RetrofitError error) {
                UserDataFragment.this.scrollToTop();
                UserDataFragment.this.handlerError(error);
            }
        });
    }


    //<editor-fold desc="Create User">

    /**
     * Metodo usado para criar um novo cadastro de usuário
     */
    private void createUser(UserRequest userRequest) {

        // The birth date text is parsed by DateHelper, and getTime() converts the result for the
        // request.
        userRequest.setBirthDate(DateHelper.parseFromLongDate(this.getBirthdateDateText().getText()).getTime());
        userRequest.setName(this.getFullNameEditText().getText());

        switch (getGenderPicker().getSelectedItemIndex()) {
            case 0:
                userRequest.setSex("F");
                break;
            case 1:
                userRequest.setSex("M");
                break;
            case 2:
                userRequest.setSex("O");
                break;
        }

        userRequest.setEmail(this.getEmailEditText().getText());

        Address address = new Address();

        // Unlike the update path, this check uses clean text longer than 4 characters. The slicing
        // is the same, so "(11)987654321" gives code 11 and number 987654321.
        if (this.getCellPhoneEditText().getCleanText().length() > 4) {
            address.setMobilePhoneNumber(Integer.valueOf(this.getCellPhoneEditText().getCleanText().substring(4)));
            address.setMobilePhoneCode(Integer.valueOf(this.getCellPhoneEditText().getCleanText().substring(1, 3)));
        }


        if (this.getPhoneEditText().getCleanText().length() > 4) {
            address.setHomePhoneNumber(Integer.valueOf(this.getPhoneEditText().getCleanText().substring(4)));
            address.setHomePhoneCode(Integer.valueOf(this.getPhoneEditText().getCleanText().substring(1, 3)));
        }

        //endereço
        address.setCity(this.getCity().getText());
        address.setComplement(this.getComplement().getText());
        address.setNeighborhood(this.getNeighborhood().getText());
        address.setState(this.getState().getText());
        address.setStreet(this.getAddress().getText());

        // The zip code is set only when non-empty, so an empty field leaves it unset.
        if (this.getCep().getCleanText().length() > 0) {
            address.setZipcode(this.getCep().getCleanText());
        }

        // The number field must hold only digits; an empty or non-numeric value makes
        // Integer.valueOf throw before any request is sent.
        address.setNumber(Integer.valueOf(this.getNumber().getText()));

        //seta o address criado acima para o usuário que será criado
        userRequest.setPrincipalAddress(address);

        //cpf
        userRequest.setCpf(this.getCpfEditText().getCleanText());

        //mailing e sms
        userRequest.setOptinEmail(this.getNewsCheckBox().isChecked());
        userRequest.setOptinSms(this.getSmsCheckBox().isChecked());

        // The password is sent as typed; doLogin later reads the same field for the automatic
        // login.
        userRequest.setPassword(this.getPasswordEditText().getText());

        //retrofit de criação do usuário.
        mUserService.createUser(userRequest, new CancelableCallback<UserCreationResponse>() {

            //response do retrofit de criação do usuário.
            @Override
            public void onSuccess(UserCreationResponse userResponse, Response response) {

                //salva o usuário automaticamente após o cadastro
                UserHelper.getInstance(getActivity()).saveUserData(userResponse.getClient());

                //Fecha o teclado
                SoftKeyboardHelper.hideKeyboard(getActivity());

                //push tagger
                signUpTag(true, userResponse.getClient().getClientCode());

                // Credentials from the creation response go only to the fingerprint offer; doLogin
                // builds its request from the form fields.
                String login = userResponse.getClient().getEmail();
                String password = userResponse.getClient().getPassword();

                // Below API 23 (M) the code logs in directly. From M on, the fingerprint handler
                // is offered first, and either listener callback, finishLogin or
                // cancelFingerprint, leads to doLogin.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    doLogin();
                } else {
                    FingerprintHandler fingerprintHandler = new FingerprintHandler(getContext());
                    fingerprintHandler.offerFingerprint(getFragmentManager(), login, password, UserDataFragment.this);
                }
            }

            //response do retrofit de criação do usuário.
            @Override
            public void onFailure(RetrofitError error) {
                //push tagger
                signUpTag(false, 0);

                //volta a tela para o topo
                UserDataFragment.this.scrollToTop();

                //exibe o error
                UserDataFragment.this.handlerError(error);
            }
        });
    }

    /**
     * Both fingerprint outcomes end in the same login.
     */
    @Override
    public void finishLogin() {
        doLogin();
    }

    @Override
    public void cancelFingerprint() {
        doLogin();
    }

    /**
     * Metodo usado para atualizar informações do usuário no Firebase após retorno de login bem sucedido
     */
    private void sendClientCodeProperty(LoginResponse userResponse) {

        // Skips when the fragment is detached, since callbacks can arrive after it has left its
        // activity and getContext would then be unavailable.
        if (isAdded()) {
            FirebaseAccountProperties firebaseAccountProperties = new FirebaseAccountProperties(getContext(), userResponse.getClientCode());
            firebaseAccountProperties.sendProperty();
        }

    }

    /**
     * Metodo usado para chamar o tagger de "SignUp"
     */
    private void signUpTag(boolean success, int codigoCliente) {
        // Uses the same detached guard; the failure path passes 0 as the client code because no
        // client was created.
        if (isAdded()) {
            LoginTagger loginTagger = new LoginTagger(getContext());
            loginTagger.logSignUp("Regular", success, codigoCliente);
        }
    }

    /**
     * Metodo usado para realizar login do usuário recém cadastrado.
     */
    private void doLogin() {

        // Logs in with the cpf and password still in the form, not with the values returned by
        // creation, and adds the stored FCM token.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setCpfmail(this.getCpfEditText().getCleanText());
        loginRequest.setPass(this.getPasswordEditText().getText());

        //incluindo o token FCM para as notificações
        String token = UserHelper.getInstance(getContext()).getFCMUserToken();
        loginRequest.setTokenFCM(token);

        mUserService.login(loginRequest, new CancelableCallback<LoginResponse>() {
            //response do retrofit de login.

            @Override
            public void onSuccess(LoginResponse loginResponse, Response response) {
                UserDataFragment.this.setVisibleView(1);

                //Enviar as informações de usuario cadastrado para o firebase
                sendClientCodeProperty(loginResponse);

                UserHelper.getInstance(getActivity()).saveLoginData(loginResponse);
                // After the login data is saved, replaces the anonymous client with a user-token
                // one so later calls through this field are authorised.
                UserDataFragment.this.mUserService = ServiceGenerator.createService(UserService.class, "https://ws.store.example", ServiceGenerator.AuthorizationMethod.USER_TOKEN);

                // Returns RESULT_OK with an empty intent to the caller and closes the activity; on
                // failure the activity stays open with the error shown.
                getActivity().setResult(Activity.RESULT_OK, new Intent());
                getActivity().finish();

            }

            //response do retrofit de login.
            @Override
            public void onFailure(RetrofitError error) {
                UserDataFragment.this.handlerError(error);
            }
        });
    }

    //</editor-fold>


    /**
     * Metodo usado para buscar os dados de usuário para preencher os campos apenas se estiver editando
     */
    private void loadUserData() {
        // Shows the loader while the profile is fetched. Success stores the profile, fills the
        // form and calls setVisibleView(1); failure shows the error through a placeholder.
        setVisibleView(3);

        mUserServiceAuth.getUserData(new CancelableCallback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse userResponse, Response response) {
                UserDataFragment.this.userData = userResponse;
                UserDataFragment.this.fillFormData();

                UserDataFragment.this.setVisibleView(1);
            }

            @Override
            public void onFailure(RetrofitError error) {
                UserDataFragment.this.handleErrorWithPlaceholder(error);
            }
        });
    }

    //preenche os campos
    private void fillFormData() {
        // Does nothing when userData is null.
        if (this.userData != null) {

            this.getEmailEditText().setText(userData.getEmail());

            // The cpf is shown through String.valueOf, whatever type it holds.
            this.getCpfEditText().setText(String.valueOf(userData.getCpf()));

            this.getFullNameEditText().setText(userData.getName());

            this.getPasswordEditText().setText(userData.getPassword());

            // The birth date is treated as epoch milliseconds and formatted by DateHelper.
            Calendar birthDayCalendar = new GregorianCalendar();
            birthDayCalendar.setTime(new Date(userData.getBirthDate()));

            this.getBirthdateDateText().setText(DateHelper.parseDateToString(birthDayCalendar));

            //seta o valor do sexo
            switch (userData.getSex()) {
                // A sex value other than M, F or O leaves the picker unchanged.
                case "M":
                    this.getGenderPicker().setMaleDefaultOptionPicker();
                    break;
                case "F":
                    this.getGenderPicker().setFemaleDefaultOptionPicker();
                    break;
                case "O":
                    this.getGenderPicker().setOtherDeFaultOptionPicker();
                    break;
            }

            //fim seta sexo

            //set mailing e sms
            this.getSmsCheckBox().setChecked(userData.isOptinSms());
            this.getNewsCheckBox().setChecked(userData.isOptinEmail());

            //INICIO SETA ENDEREÇO
            this.getNumber().setText(String.valueOf(userData.getPrincipalAddress().getNumber()));

            Address principalAddress = userData.getPrincipalAddress();

            // Phones are shown as "(code)number", so code 11 and number 987654321 become
            // "(11)987654321", the shape updateUser slices back. A phone is skipped if its code or
            // number is null.
            if (principalAddress.getMobilePhoneNumber() != null && principalAddress.getMobilePhoneCode() != null) {
                this.getCellPhoneEditText().setText("(" + principalAddress.getMobilePhoneCode() + ")" + principalAddress.getMobilePhoneNumber());
            }

            if (principalAddress.getHomePhoneNumber() != null && principalAddress.getHomePhoneCode() != null) {
                this.getPhoneEditText().setText("(" + principalAddress.getHomePhoneCode() + ")" + principalAddress.getHomePhoneNumber());
            }

            this.getCep().setText(String.valueOf(principalAddress.getZipcode()));

            this.getNumber().setText(String.valueOf(principalAddress.getNumber()));
            this.getAddress().setText(principalAddress.getStreet());
            this.getComplement().setText(principalAddress.getComplement());
            this.getNeighborhood().setText(principalAddress.getNeighborhood());
            this.getState().setText(principalAddress.getState());

            //focar no primeiro campo
            focusOnFirstField();
        }
    }

    @Override
    public void setResponseData(DeepLinkModel responseData) {
        // The cast requires the deep-link response to be a UserResponse, otherwise it throws
        // ClassCastException; the stored value lets onViewCreated skip the fetch.
        userData = (UserResponse) responseData;
    }
}
