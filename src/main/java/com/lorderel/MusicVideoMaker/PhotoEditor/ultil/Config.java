/*
 * Holds app-wide values: notification keys and ids, ad unit ids, directory and file names, keys
 * for passing data between screens, and three app package names.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.ultil;

public class Config {
    //Firebase token key
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final String SHARED_PREF = "movie_app_firebase";
    public static final String TOPIC_GLOBAL = "new_app";

    //Firebase noti id image
    public static final int NOTIFICATION_ID = 100;
    /**
     * Kept distinct from NOTIFICATION_ID because Android replaces a posted notification that has
     * the same id, so the two kinds would overwrite each other.
     */
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    // AdMob unit ids
    public static String ADMOB_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String ADMOB_FULL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Each path piece starts with a slash so it can be appended straight onto another path, and
     * names beginning with a dot are hidden on Unix-like file systems. Unlike the values above,
     * these fields are not final, so any code may reassign them at runtime and every reader sees
     * the change.
     */
    public static String PATH_FOLDER = "/VINAVIDEOEDITOR";
    public static String PATH_IMAGE_INPUT = "/.Images";
    public static String PATH_IMAGE_INPUT_TMP = "/.ImagesTMP";
    public static String PATH_FRAME = "/.Frames";
    public static String PATH_VIDEO_TMP = "/.VideoTMP";
    public static String PATH_VIDEO_EFFECT = "/.Effects";
    public static String PATH_VIDEO = "/MyVideos";
    public static String NAME_FILE_LOOP = "in.txt";
    public static String NAME_FILE_TMP = "IMG.png";

    // send data for other activity
    public static String SENT_PATH = "path_new";
    public static String SENT_LIST_VIDEO = "path_list_merge_video";
    public static String ISMERGE = "mergectivity";
    public static String FACE = "com.facebook.katana";
    public static String INSTA = "com.instagram.android";
    public static String YOUTU = "com.google.android.youtube";
}
