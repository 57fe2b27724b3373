// Stand-in for the Baidu location SDK's listener: receives the fixes of a LocationClient.
package com.baidu.location;

public interface BDLocationListener {

    /**
     * Called on the main thread with a fix, or with an error type when there is none.
     */
    public void onReceiveLocation(BDLocation location);
}
