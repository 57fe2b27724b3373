/*
 * Models a sellable project that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor
 * reads them back in exactly that sequence with matching types. CREATOR gives the platform its
 * entry point to rebuild instances and arrays. The two paths must stay in step: adding, removing
 * or reordering a field on one side without the other shifts every later read. Getters are
 * pass-throughs except getShowImg, which resolves the stored image value through
 * NetUrls.getImageUrl.
 */
package com.hk.evteza.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.hk.evteza.utils.NetUrls;

public class ProjectEntity implements Parcelable {

    /**
     * Plain int constants 2 and 1; no method in this class reads them.
     */
    public static final int COUNT = 2, MONEY = 1;

    @SerializedName("ID")
    private long ID;
    @SerializedName("Code")
    private String Code;
    @SerializedName("Name")
    private String Name;
    @SerializedName("CateID")
    private long CateID;
    @SerializedName("BrandID")
    private long BrandID;
    @SerializedName("ExchangeMode")
    private int ExchangeMode;
    @SerializedName("SalesTimes")
    private int SalesTimes;
    /**
     * The three prices and SaleCount are boxed so a missing key stays null; the parcel code keeps
     * that null through writeValue and readValue.
     */
    @SerializedName("ShopPrice")
    private Double ShopPrice;

    @SerializedName("MarketPrice")
    private Double MarketPrice;
    @SerializedName("Price")
    private Double Price;
    @SerializedName("IsBest")
    private boolean IsBest;
    @SerializedName("IsHot")
    private boolean IsHot;
    @SerializedName("IsNew")
    private boolean IsNew;
    @SerializedName("SaleCount")
    private Long SaleCount;

    @SerializedName("ShowImg")
    private String ShowImg;

    @SerializedName("BusinessID")
    private long BusinessID;

    @SerializedName("IsFree")
    private boolean IsFree;
    @SerializedName("IsFreeBooking")
    private boolean IsFreeBooking;
    @SerializedName("IsHolidayUsed")
    private boolean IsHolidayUsed;

    @SerializedName("Description")
    private String Description;
    @SerializedName("Specification")
    private String Specification;

    /**
     * Gson builds instances through a no-argument constructor when one exists; this one leaves
     * every field at its default.
     */
    public ProjectEntity() {
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public long getCateID() {
        return CateID;
    }

    public void setCateID(long cateID) {
        CateID = cateID;
    }

    public long getBrandID() {
        return BrandID;
    }

    public void setBrandID(long brandID) {
        BrandID = brandID;
    }

    public int getExchangeMode() {
        return ExchangeMode;
    }

    public void setExchangeMode(int exchangeMode) {
        ExchangeMode = exchangeMode;
    }

    public int getSalesTimes() {
        return SalesTimes;
    }

    public void setSalesTimes(int salesTimes) {
        SalesTimes = salesTimes;
    }

    public Double getShopPrice() {
        return ShopPrice;
    }

    public void setShopPrice(Double shopPrice) {
        ShopPrice = shopPrice;
    }

    public Double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        MarketPrice = marketPrice;
    }

    public Double getPrice() {
        return Price;
    }

    public void setPrice(Double price) {
        Price = price;
    }

    public boolean isBest() {
        return IsBest;
    }

    public void setBest(boolean best) {
        IsBest = best;
    }

    public boolean isHot() {
        return IsHot;
    }

    public void setHot(boolean hot) {
        IsHot = hot;
    }

    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    public Long getSaleCount() {
        return SaleCount;
    }

    public void setSaleCount(Long saleCount) {
        SaleCount = saleCount;
    }

    /**
     * Returns the NetUrls.getImageUrl result for the stored value; the raw value is what gets
     * written to a Parcel.
     */
    public String getShowImg() {
        return NetUrls.getImageUrl(ShowImg);
    }

    public void setShowImg(String showImg) {
        ShowImg = showImg;
    }

    public long getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(long businessID) {
        BusinessID = businessID;
    }

    public boolean isFree() {
        return IsFree;
    }

    public void setFree(boolean free) {
        IsFree = free;
    }

    public boolean isFreeBooking() {
        return IsFreeBooking;
    }

    public void setFreeBooking(boolean freeBooking) {
        IsFreeBooking = freeBooking;
    }

    public boolean isHolidayUsed() {
        return IsHolidayUsed;
    }

    public void setHolidayUsed(boolean holidayUsed) {
        IsHolidayUsed = holidayUsed;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order here fixes the wire layout: each write must match the read at the same
        // position in the Parcel constructor.
        dest.writeLong(this.ID);
        dest.writeString(this.Code);
        dest.writeString(this.Name);
        dest.writeLong(this.CateID);
        dest.writeLong(this.BrandID);
        dest.writeInt(this.ExchangeMode);
        dest.writeInt(this.SalesTimes);
        // writeValue tags the value with its type, so a null Double or Long round-trips as null
        // instead of failing as writeDouble would on unboxing.
        dest.writeValue(this.ShopPrice);
        dest.writeValue(this.MarketPrice);
        dest.writeValue(this.Price);
        // Each boolean becomes one byte, 1 for true and 0 for false, and is read back by comparing
        // with 0.
        dest.writeByte(this.IsBest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsNew ? (byte) 1 : (byte) 0);
        dest.writeValue(this.SaleCount);
        // Writes the raw stored value rather than getShowImg's result, so the copy holds the same
        // state as the source.
        dest.writeString(this.ShowImg);
        dest.writeLong(this.BusinessID);
        dest.writeByte(this.IsFree ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsFreeBooking ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsHolidayUsed ? (byte) 1 : (byte) 0);
        dest.writeString(this.Description);
        dest.writeString(this.Specification);
    }

    /**
     * Reads fields in the same sequence and types used by writeToParcel; a mismatch would misalign
     * every later read and corrupt the object.
     */
    protected ProjectEntity(Parcel in) {

        this.ID = in.readLong();
        this.Code = in.readString();
        this.Name = in.readString();
        this.CateID = in.readLong();
        this.BrandID = in.readLong();
        this.ExchangeMode = in.readInt();
        this.SalesTimes = in.readInt();
        // readValue returns the boxed value or null as written, and the cast restores the declared
        // type; the class loader argument is Double's.
        this.ShopPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.MarketPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.Price = (Double) in.readValue(Double.class.getClassLoader());
        this.IsBest = in.readByte() != 0;
        this.IsHot = in.readByte() != 0;
        this.IsNew = in.readByte() != 0;
        this.SaleCount = (Long) in.readValue(Long.class.getClassLoader());
        this.ShowImg = in.readString();
        this.BusinessID = in.readLong();
        this.IsFree = in.readByte() != 0;
        this.IsFreeBooking = in.readByte() != 0;
        this.IsHolidayUsed = in.readByte() != 0;
        this.Description = in.readString();
        this.Specification = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild ProjectEntity objects
     * from a Parcel.
     */
    public static final Creator<ProjectEntity> CREATOR = new Creator<ProjectEntity>() {
        @Override
        public ProjectEntity createFromParcel(Parcel source) {
            return new ProjectEntity(source);
        }

        @Override
        public ProjectEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new ProjectEntity[size];
        }
    };
}
