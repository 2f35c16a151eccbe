package br.com.dalvevo.posthaus.site.models.requests;

/**
 * Body of the password change: the new password and the current one.
 */
public class ChangePasswordRequest {
    private String newPassword;
    private String oldPassword;

    public ChangePasswordRequest(String newPassword, String oldPassword) {
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }
}
