// Stand-in for the Baidu location SDK's client options: keeps the settings the app makes.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        // 高精度：任何来源的定位
        Hight_Accuracy
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType;
    private boolean isNeedAddress;
    private boolean isNeedLocationDescribe;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /**
     * Kept only; the stand-in reports the platform's own coordinates.
     */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    boolean isNeedAddress() {
        return isNeedAddress;
    }
}
