package com.elrador.com.common.constants;

@SuppressWarnings("ALL")
public class ConnectionConstants {
    /**
     * Both timeouts are plain numbers with no unit given here, so the unit is decided by whichever
     * client reads them.
     */
    public static final int CONN_TIME_OUT = 60;
    public static final int READ_TIME_OUT = 60;
    public static final String CONTENTTYPE = "application/x-www-form-urlencoded";
    public static final String CONTENTTYPE_JSON = "application/json";
    public static final String CONTENTTYPE_JAVASCRIPT = "application/javascript";

    //End Points
    public static final String GOOGLE_MAP_URL = "https://maps.googleapis.com/maps/api/directions/json";

}
