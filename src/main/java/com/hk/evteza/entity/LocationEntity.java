/*
 * Mutable holder for one location fix: the coordinates, plus the address split into country,
 * province, city, district, street and number, and a full address string. Every field has a
 * setter, but city is the only one with a getter.
 */
package com.hk.evteza.entity;

/**
 * 定位结果
 */
public class LocationEntity {

    /**
     * Stored as plain doubles with no range check, so any value passed in is kept as is.
     */
    private double latitude;//纬度
    private double longitude;//经度
    private String country;//国家
    private String countryCode;//国家码
    private String province;//省
    private String city;//城市
    private String cityCode;//城市编码
    private String district;//区县
    private String street;//街道
    private String streetNumber;//门牌号
    /**
     * Set separately from the parts rather than built from them, so setting a part leaves it
     * unchanged.
     */
    private String addrStr;//详细地址

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}
