/*
 * Formats whole seconds, dropping leftover milliseconds; minutes are unpadded below an hour.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.ultil;

import java.util.Locale;

/**
 * Time labels from milliseconds.
 */
public class UtilLibs {
    /** m:ss, or h:mm:ss from an hour on. */
    public static String convertDuration(long ms) {
        long seconds = ms / 1000;
        if (seconds >= 3600) {
            // 3723000 ms is 3723 s, giving "1:02:03".
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** m:ss.t, with tenths of a second. */
    public static String convertDurationMili(long ms) {
        // 65432 ms gives "1:05" plus 432 / 100 = 4, so "1:05.4".
        return convertDuration(ms) + "." + ms % 1000 / 100;
    }
}
