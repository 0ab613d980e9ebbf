// Stand-in for the maker's own library (not served): the URLs the app calls. The server part comes
// from the system property content.server, the content-server stand-in on this machine by default.
package com.moviemaker.mylibs;

public class ConfigLibs {
    public static final String SERVER = System.getProperty("content.server", "http://127.0.0.1:8765/");
    public static String json_ads = SERVER + "ads.json";
    public static String json_effect = SERVER + "effects.json";
    public static String video_effect = SERVER + "effects/";
    public static String urlImage = SERVER + "images/";
    public static String linkPlay = "https://play.google.com/store/apps/details?id=";
}
