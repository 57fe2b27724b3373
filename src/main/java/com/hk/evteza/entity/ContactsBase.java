/*
 * Holds one local contact's ID, name and mobile number. The class offers only setters, so the
 * values put in cannot be read back through it.
 */
package com.hk.evteza.entity;

/**
 * 本地联系人
 */
public class ContactsBase {

    private long ID;//联系人ID
    private String Name;//姓名
    private String MobilePhone;//手机号

    public void setID(long ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }
}
