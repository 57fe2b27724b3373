// Stand-in for the Baidu location SDK's client: reports the platform's last known location
// (android.location.LocationManager) with an address from android.location.Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class LocationClient {

    private Context mContext;
    private LocationClientOption mOption = new LocationClientOption();
    private BDLocationListener mListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    // stop() clears it, so a fix still on its way is not reported
    private volatile boolean isStarted;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        // Only one listener is kept and a second call replaces it, whereas the Baidu client keeps
        // each registered listener.
        mListener = listener;
    }

    /**
     * Looks the fix up off the main thread (the geocoder may go to the network) and reports it
     * once on the main thread.
     */
    public void start() {
        isStarted = true;
        // Only isNeedAddress is read from the option, and only here. Each start reports one fix,
        // while the Baidu client repeats fixes at the option's scan span.
        final boolean isNeedAddress = mOption.isNeedAddress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = buildLocation(isNeedAddress);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isStarted && mListener != null) {
                            mListener.onReceiveLocation(location);
                        }
                    }
                });
            }
        }).start();
    }

    public void stop() {
        isStarted = false;
    }

    private BDLocation buildLocation(boolean isNeedAddress) {
        BDLocation bdLocation = new BDLocation();
        Location fix = getLastKnownLocation();
        if (fix == null) {
            // 平台没有任何定位结果
            bdLocation.setLocType(BDLocation.TypeNone);
            return bdLocation;
        }
        if (LocationManager.GPS_PROVIDER.equals(fix.getProvider())) {
            bdLocation.setLocType(BDLocation.TypeGpsLocation);
        } else if (LocationManager.NETWORK_PROVIDER.equals(fix.getProvider())) {
            bdLocation.setLocType(BDLocation.TypeNetWorkLocation);
        } else {
            bdLocation.setLocType(BDLocation.TypeOffLineLocation);
        }
        // Coordinates pass on as the platform gives them. The Baidu client converts them to the
        // coordinate type set in its option.
        bdLocation.setLatitude(fix.getLatitude());
        bdLocation.setLongitude(fix.getLongitude());
        if (isNeedAddress) {
            fillAddress(bdLocation);
        }
        return bdLocation;
    }

    /**
     * The newest last known fix of any provider, or null.
     */
    private Location getLastKnownLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                // 没有定位权限
                location = null;
            }
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /**
     * Leaves the address empty when the device has no geocoder or the lookup fails.
     */
    private void fillAddress(BDLocation bdLocation) {
        if (!Geocoder.isPresent()) {
            return;
        }
        List<Address> addresses;
        try {
            addresses = new Geocoder(mContext).getFromLocation(bdLocation.getLatitude(), bdLocation.getLongitude(), 1);
        } catch (Exception e) {
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address address = addresses.get(0);
        bdLocation.setCountry(address.getCountryName());
        bdLocation.setCountryCode(address.getCountryCode());
        bdLocation.setProvince(address.getAdminArea());
        bdLocation.setCity(address.getLocality());
        bdLocation.setCityCode(address.getPostalCode());
        bdLocation.setDistrict(address.getSubLocality());
        bdLocation.setStreet(address.getThoroughfare());
        bdLocation.setStreetNumber(address.getSubThoroughfare());
        if (address.getMaxAddressLineIndex() >= 0) {
            bdLocation.setAddrStr(address.getAddressLine(0));
        }
    }
}
