/*
 * Requests a single location fix from the Baidu location SDK and turns it into a LocationEntity.
 * The entity is kept in the activity and in the application, and it is handed to a registered
 * listener. setLocationListener checks the network first. When online it stores the listener and
 * calls initMapLoc, which replaces any running client with a new one and starts it. The SDK then
 * calls onReceiveLocation, which stops the client, so each start yields one result. Result types
 * the code does not accept reach the listener as null.
 */
package com.hk.evteza.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tordarex.core.util.ContextUtil;
import com.hk.evteza.application.BaseApplication;
import com.hk.evteza.entity.LocationEntity;

/**
 * 主要实现百度地图
 *
 */
public class BaseLocActivity extends BaseActivity  implements BDLocationListener {

    private static final String TAG = BaseLocActivity.class.getName();
    //定位请求类
    private LocationClient mLocClient = null;
    /**
     * Set only through setLocationListener. While null, fixes are still stored but nobody is
     * called back.
     */
    private LocationListener locationListener = null;
    /**
     * 返回的地址保存变量
     */
    private LocationEntity mLocationEntity;

    /**
     * 初始化百度地图定位服务
     */
    public void initMapLoc() {
        // A client still locating from an earlier call is stopped before it is replaced.
        stopLocation();
        // 声明LocationClient类
        mLocClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        option.setCoorType("bd09ll");
        //可选，是否需要地址信息，默认为不需要，即参数为false, 如果开发者需要获得当前点的地址信息，此处必须为true 
        option.setIsNeedAddress(true);
        //可选，是否需要位置描述信息，默认为不需要，即参数为false,如果开发者需要获得当前点的位置信息，此处必须为true 
        option.setIsNeedLocationDescribe(true);

        // The options are applied before start so the first request already uses them. Registering
        // this activity routes the SDK result to onReceiveLocation.
        mLocClient.setLocOption(option);
        mLocClient.registerLocationListener(this);
        mLocClient.start();
    }


    public void setLocationListener(LocationListener listener) {
        // When there is no network, the listener gets null right away and no client starts. In
        // that case the stored listener is not replaced.
        if (!ContextUtil.isNetWorking(this)) {
            listener.onReceiveLocation(null);
            return;
        }
        this.locationListener = listener;
        initMapLoc();
    }

    /**
     * Does nothing when no client exists, so initMapLoc, onReceiveLocation and onDestroy can all
     * call it. Clearing the field makes a second call do nothing.
     */
    protected void stopLocation() {
        if (mLocClient != null) {
            //退出时销毁定位
            mLocClient.stop();
            mLocClient = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocClient != null) {
            //退出时销毁定位

            mLocClient.stop();
            mLocClient = null;
        }
    }

    /**
     * 异步获取当前定位！！！
     *
     * @param location
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // The client is stopped before the result is examined, so each start delivers one fix. A
        // new fix needs another initMapLoc call.
        stopLocation();
        int locType = location.getLocType();
        if (locType != BDLocation.TypeNetWorkLocation &&  //网络定位结果
                locType != BDLocation.TypeOffLineLocation &&  //离线定位结果
                locType != BDLocation.TypeGpsLocation &&    //GPS定位结果
                locType != 65 //缓存定位结果
                ) {
            // For any other result type the listener gets null, and the cached entity keeps its
            // previous value.
            if (locationListener != null) {
                locationListener.onReceiveLocation(null);
            }
            return;
        }
        // A new entity is built for each accepted fix, so an entity handed out earlier is not
        // changed by later results.
        mLocationEntity = new LocationEntity();
        mLocationEntity.setLatitude(location.getLatitude());//设置纬度值
        mLocationEntity.setLongitude(location.getLongitude());//设置经度值
        mLocationEntity.setCountry(location.getCountry());
        mLocationEntity.setCountryCode(location.getCountryCode());
        mLocationEntity.setProvince(location.getProvince());
        mLocationEntity.setCity(location.getCity());
        mLocationEntity.setCityCode(location.getCityCode());
        mLocationEntity.setDistrict(location.getDistrict());
        mLocationEntity.setStreet(location.getStreet());
        mLocationEntity.setStreetNumber(location.getStreetNumber());
        mLocationEntity.setAddrStr(location.getAddrStr());

        //保存一份供系统使用
        BaseApplication.getInstance().setCurLoc(mLocationEntity);
        // The application copy is updated even when no listener is registered.
        if (locationListener != null) {
            locationListener.onReceiveLocation(mLocationEntity);
        }
    }

    /**
     * Returns the last accepted fix, or null until one has arrived.
     */
    public LocationEntity getLocationEntity() {
        return mLocationEntity;
    }

    /**
     * The entity passed in is null when there is no network or the result type was not accepted.
     */
    public static interface LocationListener {
        public void onReceiveLocation(LocationEntity entity);
    }
}
