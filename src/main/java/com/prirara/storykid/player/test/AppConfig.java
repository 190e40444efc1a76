/*
 * Saves and reads typed values in one private SharedPreferences file, choosing the typed getter or
 * setter by the runtime class of the value.
 */
package com.prirara.storykid.player.test;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class AppConfig {

    public static       SharedPreferences sp          = null;
    public static final String            CONFIG_NAME = "play_config";

    static {
        // Runs when the class is first used, so the application object from Utils must already
        // exist.
        sp  = Utils.getApp().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null values, and types other than String, Integer, Long, Float, Double or Boolean, are
     * skipped with nothing written. Each write is committed right away.
     */
    public static <T> void save(String key, T value) {
        if (value == null) {
            return;
        }

        if (value instanceof String) {
            sp.edit().putString(key, value.toString()).commit();
        }

        if (value instanceof Integer) {
            sp.edit().putInt(key, (Integer) value).commit();
        }

        if (value instanceof Long) {
            sp.edit().putLong(key, (Long) value).commit();
        }

        // Doubles are stored with float precision
        if (value instanceof Double || value instanceof Float) {
            sp.edit().putFloat(key, ((Number) value).floatValue()).commit();
        }

        if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) value).commit();
        }
    }

    /**
     * The default value fixes which typed getter is used, so a null default or an unsupported type
     * returns null.
     */
    public static <R> R get(String key, R defaultValue) {
        Object r = null;
        if (defaultValue instanceof String) {
            r = sp.getString(key, defaultValue.toString());
        }

        if (defaultValue instanceof Integer) {
            r = sp.getInt(key, (Integer) defaultValue);
        }

        if (defaultValue instanceof Long) {
            r = sp.getLong(key, (Long) defaultValue);
        }

        if (defaultValue instanceof Double || defaultValue instanceof Float) {
            float f = sp.getFloat(key, ((Number) defaultValue).floatValue());
            // A Double comes back widened from the stored float, so 0.1 saved is read as
            // 0.10000000149011612.
            r = defaultValue instanceof Double ? (Object) Double.valueOf(f) : (Object) Float.valueOf(f);
        }

        if (defaultValue instanceof Boolean) {
            r = sp.getBoolean(key, (Boolean) defaultValue);
        }

        return (R) r;

    }
}
