package br.com.dalvevo.posthaus.site.models.responses.user;

import br.com.dalvevo.posthaus.site.models.commons.Address;
import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;

/**
 * The customer's profile from the client service. It is also the payload of the "my account"
 * deep link, hence a DeepLinkModel. sex is "M", "F" or "O"; birthDate is in milliseconds since
 * the epoch.
 */
public class UserResponse extends DeepLinkModel {
    private int clientCode;
    private String name;
    private String email;
    private String cpf;
    private String password;
    private String sex;
    private long birthDate;
    private boolean optinEmail;
    private boolean optinSms;
    private Address principalAddress;

    public int getClientCode() {
        return clientCode;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCpf() {
        return cpf;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSex() {
        return sex;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public boolean isOptinEmail() {
        return optinEmail;
    }

    public boolean isOptinSms() {
        return optinSms;
    }

    public Address getPrincipalAddress() {
        return principalAddress;
    }
}
