package br.com.dalvevo.posthaus.site;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.requests.UserRequest;
import br.com.dalvevo.posthaus.site.models.requests.login.LoginRequest;
import br.com.dalvevo.posthaus.site.models.responses.user.LoginResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserCreationResponse;
import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;
import br.com.dalvevo.posthaus.site.network.ServiceGenerator;
import br.com.dalvevo.posthaus.site.network.services.UserService;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.UserCredentialsPreferences;

import java.util.function.Consumer;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shared by the account tests: a clean session, customers of their own on the shop server
 * stand-in, requests answered in place, and finding shown texts.
 */
public final class AccountTestSupport {

    public static final String MARIA = "maria@exemplo.example";
    public static final String PASSWORD = "senha123";

    private AccountTestSupport() {
    }

    /** The server, and no login, credentials or anonymous bag left from an earlier test. */
    public static void cleanSession(Context context) {
        ShopTest.server();
        UserHelper session = UserHelper.getInstance(context);
        session.removeLoginData();
        session.removeUserData();
        session.saveAnonymousToken("");
        UserCredentialsPreferences.deletePreferences(context);
    }

    /** A new customer (password senha123, one address); answers its e-mail. */
    public static String newCustomer() {
        long n = System.nanoTime();
        Address address = new Address();
        address.setZipcode("89010000");
        address.setStreet("Rua XV de Novembro");
        address.setNumber(100);
        address.setNeighborhood("Centro");
        address.setCity("Blumenau");
        address.setState("SC");
        address.setMobilePhoneCode(47);
        address.setMobilePhoneNumber(988887777);
        String email = "ana" + n + "@exemplo.example";
        UserRequest user = new UserRequest();
        user.setName("Ana Teste");
        user.setEmail(email);
        user.setCpf(cpf(n % 1000000000L));
        user.setPassword(PASSWORD);
        user.setSex("F");
        user.setPrincipalAddress(address);
        UserService service = ServiceGenerator.createService(UserService.class, "https://ws.store.example",
                ServiceGenerator.AuthorizationMethod.ANONYMOUS);
        AccountTestSupport.<UserCreationResponse>call(cb -> service.createUser(user, cb));
        return email;
    }

    /** Logs in as the login screen does: the session and then the user's data. */
    public static void login(Context context, String login) {
        LoginRequest request = new LoginRequest();
        request.setCpfmail(login);
        request.setPass(PASSWORD);
        UserService anonymous = ServiceGenerator.createService(UserService.class, "https://ws.store.example",
                ServiceGenerator.AuthorizationMethod.ANONYMOUS);
        UserHelper session = UserHelper.getInstance(context);
        session.saveLoginData(AccountTestSupport.<LoginResponse>call(cb -> anonymous.login(request, cb)));
        UserService logged = ServiceGenerator.createService(UserService.class, "https://ws.store.example",
                ServiceGenerator.AuthorizationMethod.USER_TOKEN);
        session.saveUserData(AccountTestSupport.<UserResponse>call(logged::getUserData));
    }

    /** The user's data as the server has it now. */
    public static UserResponse serverUser() {
        UserService logged = ServiceGenerator.createService(UserService.class, "https://ws.store.example",
                ServiceGenerator.AuthorizationMethod.USER_TOKEN);
        return call(logged::getUserData);
    }

    /** A CPF with valid check digits for the nine given digits. */
    public static String cpf(long base) {
        StringBuilder digits = new StringBuilder(String.format("%09d", base));
        for (int length = 9; length <= 10; length++) {
            int sum = 0;
            for (int i = 0; i < length; i++) {
                sum += (digits.charAt(i) - '0') * (length + 1 - i);
            }
            int check = 11 - sum % 11;
            digits.append(check >= 10 ? 0 : check);
        }
        return digits.toString();
    }

    /** Runs a request of the app's services and waits for its answer; a failure throws it. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Consumer<Callback<T>> request) {
        Object[] answer = new Object[1];
        request.accept(new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                answer[0] = t == null ? Boolean.TRUE : t;
            }

            @Override
            public void failure(RetrofitError error) {
                answer[0] = error;
            }
        });
        if (!ShopTest.idleUntil(() -> answer[0] != null)) throw new AssertionError("no answer");
        if (answer[0] instanceof RetrofitError) throw (RetrofitError) answer[0];
        return answer[0] == Boolean.TRUE ? null : (T) answer[0];
    }

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view holding the text, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
