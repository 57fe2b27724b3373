// Stand-in for the Baidu location SDK's fix: coordinates and address of the platform's last
// known location.
package com.baidu.location;

/**
 * Holds one location result: a type that starts as TypeNone, plus coordinates and address parts,
 * read through public getters and filled only through package-private setters, so only code in
 * com.baidu.location can set them.
 */
public class BDLocation {

    // GPS定位结果
    public static final int TypeGpsLocation = 61;
    // 没有任何定位结果
    public static final int TypeNone = 62;
    // 离线定位结果（其他来源）
    public static final int TypeOffLineLocation = 66;
    // 网络定位结果
    public static final int TypeNetWorkLocation = 161;

    private int locType = TypeNone;
    private double latitude;
    private double longitude;
    private String country;
    private String countryCode;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;
    private String addrStr;

    public int getLocType() {
        return locType;
    }

    void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvince() {
        return province;
    }

    void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    /**
     * The platform geocoder has no city code; this is the postal code of the address.
     */
    public String getCityCode() {
        return cityCode;
    }

    void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }

    void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}
