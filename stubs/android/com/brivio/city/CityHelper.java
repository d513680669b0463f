// Stand-in for the private library com.brivio.city: no location device here. getLocation reports
// the place set on this machine by the Java system property
// fish.location = "lat,lng,province,city,district", and no location when it is not set.
package com.brivio.city;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

public class CityHelper {

    private static final String LOCATION_PROPERTY = "fish.location";

    /** Administrative suffixes, longest first so "地区" wins over "区". */
    private static final String[] SUFFIXES = {"特别行政区", "自治州", "自治县", "自治旗", "地区", "林区", "市", "盟", "县", "区", "旗"};

    public interface CityHelperListener {
        void onCityHelperGetResult(boolean done, AMapLocation location);
    }

    private final Context context;

    public CityHelper(Context context) {
        this.context = context;
    }

    /**
     * Reports later on the main thread: done=true with the configured location, or done=false
     * with null when none is configured.
     */
    public void getLocation(final CityHelperListener listener) {
        final AMapLocation location = readLocation();
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCityHelperGetResult(location != null, location);
            }
        });
    }

    private static AMapLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",", 5);
        if (parts.length < 5) {
            return null;
        }
        AMapLocation location = new AMapLocation(LOCATION_PROPERTY);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        location.setProvince(parts[2].trim());
        location.setCity(parts[3].trim());
        location.setDistrict(parts[4].trim());
        return location;
    }

    /**
     * Strips the administrative suffix from a place name ("杭州市" gives "杭州", "西湖区" gives
     * "西湖"), keeping at least two characters so names like "和县" stay whole.
     */
    public static String cityTrim(String city) {
        if (city == null) {
            return null;
        }
        String name = city.trim();
        for (String suffix : SUFFIXES) {
            if (name.endsWith(suffix) && name.length() - suffix.length() >= 2) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return name;
    }
}
