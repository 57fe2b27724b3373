/*
 * Request body filled only through the constructor; Gson sends both strings under the keys
 * "oldPassword" and "newPassword".
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/*
 * 修改密码(新旧密码均为加密后的字符串)
 * */
public class ChangePwdBody {
    @SerializedName("oldPassword")
    private String oldPassword;
    @SerializedName("newPassword")
    private String newPassword;

    public ChangePwdBody(String oldPwd, String newPwd){
        oldPassword=oldPwd;
        newPassword=newPwd;
    }
}
