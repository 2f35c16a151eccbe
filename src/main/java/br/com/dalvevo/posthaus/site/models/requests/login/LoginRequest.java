/*
 * Login body holding cpfmail, pass and tokenFCM, each filled through its own setter after
 * construction; any field left unset stays null, next to the os value from BaseLogin.
 */
package br.com.dalvevo.posthaus.site.models.requests.login;

public class LoginRequest extends BaseLogin {
    private String cpfmail, pass, tokenFCM;

    public void setCpfmail(String cpfmail) {
        this.cpfmail = cpfmail;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setTokenFCM(String tokenFCM) {
        this.tokenFCM = tokenFCM;
    }
}
