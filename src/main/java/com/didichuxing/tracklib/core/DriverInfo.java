/*
 * Holds the current driver's identity and trip values, copied from an ITrackerContext and a
 * TripInfo by applyContext, and saves country and coordinate to SharedPreferences under keys built
 * from the driver id. The isSame methods compare the in-memory values with the saved ones, so
 * applyContext must run first to set driverId, which every saved key depends on.
 */
package com.didichuxing.tracklib.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.TripInfo;
import com.didichuxing.tracklib.util.CommonUtils;
import com.didichuxing.tracklib.util.KeyUtils;
import com.kuaidadi.dss.codec.StringCodec;

public class DriverInfo {

    private String token = null;
    private String driverId  = null;
    private int bizType = -1;
    private int dataSourceType;
    private String country;
    private String coordinate;
    private String tripId;
    private String bizPrefix = "";

    public void applyContext(ITrackerContext trackerContext) {
        applyContext(trackerContext, null);
    }

    /**
     * Overwrites token, driver id, biz type and data source type whenever a context is given, but
     * keeps the previous country, coordinate and trip id when the context returns null for them or
     * no trip is passed.
     */
    public void applyContext(ITrackerContext trackerContext, TripInfo tripInfo) {
        if (trackerContext != null) {
            this.token = trackerContext.getToken();
            this.driverId = trackerContext.getDriverId();
            this.bizType = trackerContext.getBizType();
            this.dataSourceType = trackerContext.getDataSourceType();
            Country country = trackerContext.getCountry();
            if (country != null) {
                this.country = country.getCode();
            }
            GPSCoordinate gpsCoordinate = trackerContext.getGPSCoordinate();
            if (gpsCoordinate != null) {
                this.coordinate = gpsCoordinate.getValue();
            }
            // The "C" prefix is chosen only for the hitchhiking app source combined with biz type
            // 259; nothing in this class sets it back to empty.
            if (trackerContext.getAppSource() == AppSource.DIDI_HITCHHIKING&&bizType==SecurityTrackerConstants.HitchhikingBizType.bizType259) {
                this.bizPrefix = "C";
            }
        }
        if (tripInfo != null) {
            this.tripId = tripInfo.getTripId();
        }
    }

    public String getToken() {
        return token;
    }

    /**
     * Prepends the biz prefix when set, e.g. driver id "123" with prefix "C" gives "C123";
     * otherwise returns the raw id, which is null before applyContext.
     */
    public String getDriverKey() {
        if (TextUtils.isEmpty(bizPrefix)) {
            return driverId;
        }
        return bizPrefix + driverId;
    }

    public String getTripId() {
        return tripId;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }


    public int getDataSourceType() {
        return dataSourceType;
    }

    /**
     * Writes only non-empty values, each encoded with StringCodec, and apply writes to disk
     * asynchronously.
     */
    public void saveToPrefs(Context context) {
        SharedPreferences.Editor editor = CommonUtils.getEditor(context);
        if (!TextUtils.isEmpty(country)) {
            editor.putString(KeyUtils.toPrefKey(driverId + SecurityTrackerConstants.driverCountryKey), StringCodec.encode(country));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            editor.putString(KeyUtils.toPrefKey(driverId + SecurityTrackerConstants.driverCoordinateKey), StringCodec.encode(coordinate));
        }
        editor.apply();
    }

    private String readCountryFromPrefs(Context context) {
        SharedPreferences sp = CommonUtils.getPreferences(context);
        String enCountry = sp.getString(KeyUtils.toPrefKey(driverId + SecurityTrackerConstants.driverCountryKey), null);
        return StringCodec.decode(enCountry);
    }

    private String readCoordinateFromPrefs(Context context) {
        SharedPreferences sp = CommonUtils.getPreferences(context);
        String enCoordinate = sp.getString(KeyUtils.toPrefKey(driverId + SecurityTrackerConstants.driverCoordinateKey), null);
        return StringCodec.decode(enCoordinate);
    }

    /**
     * Compares with the decoded saved value through TextUtils.equals, which also counts two nulls
     * as equal.
     */
    public boolean isSameCountry(Context context) {
        return TextUtils.equals(country, readCountryFromPrefs(context));
    }

    public boolean isSameCoordinate(Context context) {
        return TextUtils.equals(coordinate, readCoordinateFromPrefs(context));
    }

}
