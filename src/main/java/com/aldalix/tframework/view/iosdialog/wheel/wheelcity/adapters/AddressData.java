/*
 * These are static lookup tables that callers index directly. A province index p is valid in
 * CITIES[p] and COUNTIES[p], and a city index c must be below CITIES[p].length.
 */
package com.aldalix.tframework.view.iosdialog.wheel.wheelcity.adapters;

/**
 * Provinces, their cities and the cities' districts for the region wheels, indexed alike:
 * CITIES[p] belong to PROVINCES[p], and COUNTIES[p][c] to CITIES[p][c]. It feeds only the profile
 * screen's region picker, so it holds a short sample rather than the whole country. Every city has
 * the same number of districts, so a district index kept from one city is valid in any other.
 */
public class AddressData {

    public static final String[] PROVINCES = {"北京市", "广东省", "浙江省"};

    /**
     * Row lengths differ: the first province has one city and the others two, so a city index kept
     * across provinces can fall out of range.
     */
    public static final String[][] CITIES = {
            {"北京市"},
            {"广州市", "深圳市"},
            {"杭州市", "宁波市"}
    };

    public static final String[][][] COUNTIES = {
            {
                    {"东城区", "西城区", "朝阳区"}
            },
            {
                    {"越秀区", "天河区", "海珠区"},
                    {"福田区", "南山区", "罗湖区"}
            },
            {
                    {"上城区", "西湖区", "拱墅区"},
                    {"海曙区", "江北区", "鄞州区"}
            }
    };
}
