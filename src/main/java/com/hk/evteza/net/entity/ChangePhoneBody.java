/*
 * JSON body holding only the new mobile number under the key mobileNumber; the String is stored as
 * given, with no format check here.
 */
package com.hk.evteza.net.entity;

import com.google.gson.annotations.SerializedName;

/*
* 修改手机号
* */
public class ChangePhoneBody {
    @SerializedName("mobileNumber")
    private String mobileNumber;

    public ChangePhoneBody(String number){
        mobileNumber=number;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
