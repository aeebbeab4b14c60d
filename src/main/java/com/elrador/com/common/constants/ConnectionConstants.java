package com.elrador.com.common.constants;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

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

    /**
     * When the system property tcs.server is set (for example http://127.0.0.1:8080), the scheme, host and port of an
     * absolute address are replaced by its value, keeping the path and query; unset, the address is returned unchanged.
     */
    public static String route(String address) {
        String server = System.getProperty("tcs.server");
        if (server == null || server.isEmpty() || address == null) {
            return address;
        }
        return address.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(server.replaceAll("/+$", "")));
    }

    /**
     * AppAuth's settings (discovery and token calls). Its default connection builder opens https only; when tcs.server
     * is set, addresses on that server (which may be plain http) are opened as they are. Unset, AppAuth's defaults.
     */
    public static AppAuthConfiguration appAuthConfiguration() {
        String server = System.getProperty("tcs.server");
        if (server == null || server.isEmpty()) {
            return AppAuthConfiguration.DEFAULT;
        }
        String base = server.replaceAll("/+$", "") + "/";
        return new AppAuthConfiguration.Builder()
                .setConnectionBuilder(uri -> uri.toString().startsWith(base)
                        ? (HttpURLConnection) new URL(uri.toString()).openConnection()
                        : DefaultConnectionBuilder.INSTANCE.openConnection(uri))
                .build();
    }

}
