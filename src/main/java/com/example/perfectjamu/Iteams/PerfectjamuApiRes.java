/*
 * Holds app-wide settings as mutable static fields. These include the ad network choice, ad unit
 * ids, app and status strings and API flags. Each starts at a placeholder such as "null", "off", 0
 * or false until other code assigns it. PerfectjamuOnlineUp, for example, reads ads_home and
 * id_native_home to decide which native ad to load. Each instance also builds three endpoint
 * addresses from the build-time base address. readUrl fetches a response body with a plain HTTP
 * GET.
 */
package com.example.perfectjamu.Iteams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class PerfectjamuApiRes {

    public static String popup_status = "null";
    public static String popup_title = "null";
    public static String popup_package = "null";
    public static String popup_desc = "null";
    public static String popup_icon = "null";


    public static String link_move = "null";

    /**
     * Built once per instance from the build-time base. Each endpoint is the base plus a bare word
     * with no separator added, so a base ending in a slash gives base/details, base/search and
     * base/popular.
     */
    String URL = com.example.perfectjamu.BuildConfig.DATA_URL;
    String detail = URL + "details";
    String search = URL + "search";
    String popular = URL + "popular";

    public static int adShow = 0;
    public static int adClick = 0;
    /**
     * These are query-string pieces. key begins with ? and the others with &, so key has to come
     * first when they are joined after an endpoint.
     */
    public static String pname = "&app_id=YOUR_APP_ID";
    public static String key = "?key_id=YOUR_KEY_ID";
    public static String query = "&query=";


    public static String id_banner_home = "null";
    public static String id_native_home = "null";
    public static String id_inter_home = "null";
    public static String id_startapp = "null";
    public static String ads_home = "off";
    public static boolean errorApi = false;
    public static boolean cekApi = false;

    public static String sc_key = "null";
    public static String g_state = "null";
    public static String app_status = "null";


    public static String tapdaq_app_id = "null";
    public static String tapdaq_client_key = "null";
    public static String tapdaq_placement_tag = "null";


    public String getDetail() {
        return detail;
    }

    public String getSearch() {
        return search;
    }

    public String getPopular() {
        return popular;
    }

    /**
     * Reads the whole body of a GET on the given address; a status other than 200 is an error.
     */
    public static String readUrl(String address) throws IOException {
        // Each call opens a fresh connection and disconnects it in the finally block, so the
        // connection is released on both the error path and the normal return.
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // Any status other than 200, including other 2xx codes such as 204, ends the call with
            // an IOException that carries the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned HTTP " + connection.getResponseCode());
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            // readLine drops the original line terminators and the loop adds one newline after
            // each line. CRLF text therefore comes back with LF endings, and a non-empty body
            // always ends in a newline.
            while ((line = reader.readLine()) != null) {
                body.append(line).append('\n');
            }
            return body.toString();
        } finally {
            connection.disconnect();
        }
    }
}
