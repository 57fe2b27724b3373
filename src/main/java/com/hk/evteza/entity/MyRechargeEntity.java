/*
 * Holds one account ledger entry as Gson fills it: each public field takes the JSON key named in
 * its @SerializedName, and every getter and setter reads or writes that same field, so direct
 * field access and accessor calls share one state. Operate is an int code meant to be compared
 * with the OPERATE_* constants. Amount and both validity dates stay as the text received, and
 * nothing here parses them.
 */
package com.hk.evteza.entity;

import com.google.gson.annotations.SerializedName;

public class MyRechargeEntity {

    /**
     * 充值 1
     * 返款 2
     * 扫款 3
     * 结算 4
     * 提现 5
     * 转帐 6
     * 红包 7
     * 平台余额变动 8
     * */
    public static final int OPERATE_CZ = 1;
    public static final int OPERATE_FK = 2;
    public static final int OPERATE_SK = 3;
    public static final int OPERATE_JS = 4;
    public static final int OPERATE_TX = 5;
    public static final int OPERATE_ZZ = 6;
    public static final int OPERATE_HB = 7;
    /**
     * The codes run 1 through 8 with no gaps; a value Gson reads outside that range matches none
     * of these constants.
     */
    public static final int OPERATE_DS = 8;

    /**
     * 流水号
     */
    @SerializedName("SerialNo")
    public String SerialNo;
    /**
     * 细目名称
     */
    @SerializedName("DetailName")
    public String DetailName;
    /**
     * 交易金额
     */
    @SerializedName("Amount")
    public String Amount;
    /**
     * 支付方式
     */
    @SerializedName("PaymentMethod")
    public int PaymentMethod;
    /**
     * 操作
     */
    @SerializedName("Operate")
    public int Operate;
    /**
     * 描述
     */
    @SerializedName("Description")
    public String Description;
    /**
     * 备注
     */
    @SerializedName("Notes")
    public String Notes;
    /**
     * 交易帐号
     */
    @SerializedName("PayAccount")
    public String PayAccount;
    /**
     * 交易帐号(被操作人或机构的名)
     */
    @SerializedName("PayAccountName")
    public String PayAccountName;

    /**
     * ValidityDateS and ValidityDateE are stored as raw strings with no format check; an absent
     * key leaves each null.
     */
    @SerializedName("ValidityDateS")
    public String ValidityDateS;

    @SerializedName("ValidityDateE")
    public String ValidityDateE;

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getDetailName() {
        return DetailName;
    }

    public void setDetailName(String detailName) {
        DetailName = detailName;
    }

    /**
     * Returns the amount text unparsed, so a caller doing arithmetic must convert it and handle
     * null when the key was missing.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    /**
     * PaymentMethod is a primitive int, so an absent key yields 0 rather than null.
     */
    public int getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    /**
     * An absent Operate key leaves 0, which equals none of the OPERATE_* codes.
     */
    public int getOperate() {
        return Operate;
    }

    public void setOperate(int operate) {
        Operate = operate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getPayAccount() {
        return PayAccount;
    }

    public void setPayAccount(String payAccount) {
        PayAccount = payAccount;
    }

    public String getPayAccountName() {
        return PayAccountName;
    }

    public void setPayAccountName(String payAccountName) {
        PayAccountName = payAccountName;
    }

    public String getValidityDateS() {
        return ValidityDateS;
    }

    public void setValidityDateS(String validityDateS) {
        ValidityDateS = validityDateS;
    }

    public String getValidityDateE() {
        return ValidityDateE;
    }

    public void setValidityDateE(String validityDateE) {
        ValidityDateE = validityDateE;
    }
}
