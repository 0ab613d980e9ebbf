// Stand-in for the maker's own library (not served): logging through android.util.Log.
package com.moviemaker.mylibs.util;

import android.util.Log;

public class Logger {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
