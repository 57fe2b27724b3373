/*
 * Login request whose four values are set only through the constructor, since the package-private
 * fields have no setters, and are sent as Account, Pwd, Origin and Equipment.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

public class LoginBody {

    @SerializedName("Account")
    String Account;
    @SerializedName("Pwd")
    String Pwd;
    @SerializedName("Origin")
    String Origin;
    @SerializedName("Equipment")
    String Equipment;

    public LoginBody(String account,String password,String origin,String equipment) {
        Account=account;
        Pwd=password;
        Origin=origin;
        Equipment=equipment;
    }
}
