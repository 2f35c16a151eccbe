/*
 * Stores one saved login and password pair, plus per-login fingerprint flags. All of them live in
 * the same private preferences file, "MyPrefsFile", opened with mode 0. isCurrentUserSaved
 * compares the saved login against a user's CPF or email to tell whether that user's credentials
 * are the ones kept.
 */
package br.com.dalvevo.posthaus.site.utils;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.dalvevo.posthaus.site.models.responses.user.UserResponse;

public class UserCredentialsPreferences {

    private static final String PREF_LOGIN = "preferences_login";
    private static final String PREF_PASSWORD = "preferences_password";

    /**
     * The class has only static methods, so no instance is ever made.
     */
    private UserCredentialsPreferences() {
        //Hidden constructor
    }

    /**
     * Saving replaces any earlier pair, because both keys are overwritten. apply writes to disk
     * asynchronously.
     */
    public static void savePreferences(Context context, String login, String senha) {
        SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_LOGIN, login);
        editor.putString(PREF_PASSWORD, senha);
        editor.apply();
    }

    /**
     * Returns null when no login is stored. A stored login with no password gives a pair whose
     * second value is null.
     */
    public static Pair<String, String> loadPreferences(Context context) {
        SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", 0);
        if (settings.getString(PREF_LOGIN, null) != null) {
            return new Pair<>(
                    settings.getString(PREF_LOGIN, null),
                    settings.getString(PREF_PASSWORD, null));
        }
        return null;
    }

    /**
     * Only the two credential keys are removed. Fingerprint flags saved under login keys stay in
     * place.
     */
    public static void deletePreferences(Context context) {
        SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(PREF_LOGIN);
        editor.remove(PREF_PASSWORD);
        editor.apply();
    }


    /**
     * The login string itself is used as the preference key, so each login has its own true flag
     * in the same file.
     */
    public static void saveFingerprintOption (Context context, String login){
        SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(login, true);
        editor.apply();
    }

    /**
     * Reads false for a login that was never saved or whose flag was deleted.
     */
    public static boolean getFingerprintOption (Context context, String login){
        SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", 0);
        return settings.getBoolean(login, false);
    }

    public static void deleteFingerprintOption (Context context, String login){
        SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(login);
        editor.apply();
    }

    /**
     * The saved login is non-null whenever a pair comes back, so calling equals on it cannot fail.
     * A match on either CPF or email counts as saved.
     */
    public static boolean isCurrentUserSaved (Context context, UserResponse userResponse) {
        Pair<String, String> savedUserCredentials = UserCredentialsPreferences.loadPreferences(context);
        return (savedUserCredentials != null && (savedUserCredentials.getFirst().equals(userResponse.getCpf())
                || savedUserCredentials.getFirst().equals(userResponse.getEmail())));
    }
}
