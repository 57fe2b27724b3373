/*
 * JSON body carrying only the new login name, set through the constructor and sent under the key
 * newLoginName; the setter can replace it afterwards.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/*
 * 修改登录用户名请求类
 * */
public class ChangeLoginNameBody {
    @SerializedName("newLoginName")
    private String newLoginName;

    public ChangeLoginNameBody(String loginName){
        newLoginName=loginName;
    }

    public String getNewLoginName() {
        return newLoginName;
    }

    public void setNewLoginName(String newLoginName) {
        this.newLoginName = newLoginName;
    }
}
