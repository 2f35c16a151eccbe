package br.com.dalvevo.posthaus.site.models.responses.user;

/**
 * The Facebook profile the server sends back (as "userData" of the error body) when a Facebook
 * login finds no account; it prefills the sign-up form. gender is Facebook's "male"/"female".
 */
public class UserFacebookResponse {
    private String name;
    private String email;
    private String gender;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }
}
