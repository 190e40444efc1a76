/*
 * Wraps the "APP" preferences file for the login token, a head image path, an ad list stored as
 * JSON and a one-time home dialog flag. The token and the ad JSON are also kept in static fields,
 * so saves and clears must go through these methods to keep both in step; each write commits
 * synchronously.
 */
package com.prirara.storykid.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.prirara.storykid.bean.AdBean;

import java.io.File;
import java.util.List;

public class MySpUtils {
    private static final SPUtils SP_UTILS = SPUtils.getInstance("APP");

    public static void clearToken() {
        SP_UTILS.remove("token",true);
        mToken = null;
    }

    /**
     * Only checks that the stored path is non-empty; the returned File may not exist.
     */
    public static File getHead() {
        String path = SP_UTILS.getString("head","");
        if(!TextUtils.isEmpty(path)){
            return new File(path);
        }
        return null;
    }

    public static void saveHead(String path) {
        SP_UTILS.put("head",path,true);
    }

    private static String mToken;

    public static String getToken() {
        if(mToken == null){
            mToken = SP_UTILS.getString("token");
        }
        return mToken;
    }

    public static void saveToken(String token) {
        SP_UTILS.put("token", token,true);
        mToken = token;
    }


    private static String mAd;

    /**
     * The JSON string is cached, but it is parsed anew on each call.
     */
    public static List<AdBean>getAd(){
        if(mAd == null){
            mAd = SP_UTILS.getString("ad");
        }
        if(mAd!=null){
            return  GsonUtils.fromJson(mAd,  new TypeToken<List<AdBean>> (){}.getType());
        }
       return null;
    }

    public static void saveAd(String ad){
        SP_UTILS.put("ad", ad,true);
        mAd = ad;
    }

    /**
     * Reports whether the key exists, not whether its value is usable.
     */
    public static boolean checkToken(){

        return SP_UTILS.contains("token");
    }

    public static boolean isClickHomeDialog(){
        return  SP_UTILS.getBoolean("home_dialog",false);
    }
    public static void clickHomeDialog(){
        SP_UTILS.put("home_dialog",true,true);
    }
}
