/*
 * Holds the data sent for sign-up and profile update. It is filled only through setters and has no
 * getters, so its fields can be read only by reflection. Unset fields stay null, or 0 and false
 * for birthDate and the two opt-ins.
 */
package br.com.dalvevo.posthaus.site.models.requests;

import br.com.dalvevo.posthaus.site.models.commons.Address;

/**
 * Body of sign-up and profile update; the same fields as UserResponse.
 */
public class UserRequest {
    private String name;
    private String email;
    private String cpf;
    private String password;
    private String sex;
    private long birthDate;
    private boolean optinEmail;
    private boolean optinSms;
    private Address principalAddress;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public void setOptinEmail(boolean optinEmail) {
        this.optinEmail = optinEmail;
    }

    public void setOptinSms(boolean optinSms) {
        this.optinSms = optinSms;
    }

    /**
     * Stores the reference, not a copy, so later changes to that Address show up in this request.
     */
    public void setPrincipalAddress(Address principalAddress) {
        this.principalAddress = principalAddress;
    }
}
