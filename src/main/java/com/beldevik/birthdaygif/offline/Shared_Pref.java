/*
 * Reads and writes string values in one private preferences file named birthday_gif, which every
 * key of the app shares.
 */
package com.beldevik.birthdaygif.offline;

import android.content.Context;

/**
 * String preferences of the app.
 */
public class Shared_Pref {
    private static final String PREFS = "birthday_gif";

    public static String getString(Context context, String key, String defValue) {
        // Returns defValue when the key was never set.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply() writes to disk in the background, yet a getString right after already sees the
        // new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
