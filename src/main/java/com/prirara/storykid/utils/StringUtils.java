/*
 * Formats a count of seconds as a clock string, adding an hours field only from one hour on.
 */
package com.prirara.storykid.utils;

import java.util.Locale;

public class StringUtils {
    public static String formatSeconds(long seconds) {
        if(seconds <= 0){
            return  "00:00";
        }else if(seconds<60){
            return  String.format(Locale.getDefault(),"00:%02d",seconds % 60);
        }else if(seconds<60*60){
            return  String.format(Locale.getDefault(),"%02d:%02d",seconds / 60,seconds % 60);
        }else {
            // For example 3725 gives 01:02:05, 75 gives 01:15, and 0 or less gives 00:00.
            return  String.format(Locale.getDefault(),"%02d:%02d:%02d",seconds / 3600, seconds % 3600 / 60,seconds % 60);
        }
    }
}
