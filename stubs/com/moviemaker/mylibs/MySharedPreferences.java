// Stand-in for the maker's own library (not served): string values kept in SharedPreferences.
package com.moviemaker.mylibs;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    private final SharedPreferences preferences;

    public MySharedPreferences(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
