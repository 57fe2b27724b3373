/*
 * Coupon model parsed by Gson from capitalised JSON keys and passed between components as a
 * Parcelable. Gson and the Parcel constructor each fill all eight fields, and writeToParcel and
 * the Parcel constructor must keep the same field order. ShowImg is stored raw and turned into a
 * URL by NetUrls.getImageUrl on each getShowImg call.
 */
package com.hk.evteza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

/**
 * 优惠券实体类
 */
public class CouponEntity implements Parcelable {

    @SerializedName("ID")
    private long ID;//,--优惠券ID
    @SerializedName("Code")
    private String Code;//,--优惠券编码
    @SerializedName("Name")
    private String Name;//,--优惠券名称
    @SerializedName("Description")
    private String Description;//,--描述
    @SerializedName("Category")
    private String Category;//,--分类名称
    /**
     * A double, so a missing key reads as 0.0.
     */
    @SerializedName("Amount")
    private double Amount;//,--金额
    @SerializedName("ShowImg")
    private String ShowImg;//,--图片
    /**
     * Holds HTML markup, so it needs HTML-aware rendering to show as formatted text.
     */
    @SerializedName("Remark")
    private String Remark;//,--使用须知(html)

    public CouponEntity() {
    }

    public long getID() {
        return ID;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getShowImg() {
        return NetUrls.getImageUrl(ShowImg);
    }

    public String getRemark() {
        return Remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a long, five strings, a double, then two strings, and the Parcel
        // constructor reads in exactly this order. A new field must go in at the same place on
        // both sides.
        dest.writeLong(this.ID);
        dest.writeString(this.Code);
        dest.writeString(this.Name);
        dest.writeString(this.Description);
        dest.writeString(this.Category);
        dest.writeDouble(this.Amount);
        // Writes the raw value, not getShowImg, so the rebuilt coupon converts it in its own
        // getter.
        dest.writeString(this.ShowImg);
        dest.writeString(this.Remark);
    }

    protected CouponEntity(Parcel in) {
        this.ID = in.readLong();
        this.Code = in.readString();
        this.Name = in.readString();
        this.Description = in.readString();
        this.Category = in.readString();
        this.Amount = in.readDouble();
        this.ShowImg = in.readString();
        this.Remark = in.readString();
    }

    /**
     * Android uses this to rebuild single coupons and arrays from a Parcel.
     */
    public static final Creator<CouponEntity> CREATOR = new Creator<CouponEntity>() {
        @Override
        public CouponEntity createFromParcel(Parcel source) {
            return new CouponEntity(source);
        }

        @Override
        public CouponEntity[] newArray(int size) {
            return new CouponEntity[size];
        }
    };
}
