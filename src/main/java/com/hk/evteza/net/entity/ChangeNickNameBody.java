/*
 * JSON body with a single newNickName key, filled by the constructor; a null argument stays null,
 * which Gson by default leaves out.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/*
 * 修改昵称
 * */
public class ChangeNickNameBody {
    @SerializedName("newNickName")
    private String newNickName;

    public ChangeNickNameBody(String nickName){
        newNickName=nickName;
    }

    public String getNewNickName() {
        return newNickName;
    }

    public void setNewNickName(String newNickName) {
        this.newNickName = newNickName;
    }
}
