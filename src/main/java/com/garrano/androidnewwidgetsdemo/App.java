/*
 * Sets up process-wide state when the application starts. It creates one UserDao and keeps this
 * instance in static fields that other classes read through the static getters. It also
 * initializes the ad SDK and asks it for the online "isOpen" value, which sets isAdCanShow.
 */
package com.garrano.androidnewwidgetsdemo;

import android.app.Application;

import com.garrano.androidnewwidgetsdemo.utils.UserDao;

import rad.ads.sdk.AdManager;
import rad.s.hedf.onlineconfig.OnlineConfigCallBack;

public class App extends Application {

    private static App instance ;  //全局Context

    private static UserDao userDao;

    /**
     * Stays false until the online config reports "1". Any other value, or a failed fetch, leaves
     * the current value unchanged.
     */
    public static boolean isAdCanShow;

    @Override
    public void onCreate() {
        super.onCreate();
        if (userDao == null){
            userDao = new UserDao(getApplicationContext());
        }
        if (instance == null){
            instance=this;
        }
        AdManager.getInstance(this).init("YOUR_APP_ID","YOUR_APP_SECRET", false,true);
        // 在线参数 isOpen：1 显示广告，2 关闭广告
        AdManager.getInstance(this).asyncGetOnlineConfig("isOpen", new OnlineConfigCallBack() {
            @Override
            public void onGetOnlineConfigSuccessful(String key, String value) {
                if (key.equals("isOpen")){
                    if(value.equals("1")){
                        isAdCanShow = true;
                    }else if(value.equals("2")){
                        isAdCanShow = false;
                    }
                }
            }
            @Override
            public void onGetOnlineConfigFailed(String key) {
            }
        });
    }
    /**
     * Returns null until onCreate has run.
     */
    public static App  getInstance(){
        return  instance ;
    }

    public static UserDao getUserDao() {
        return userDao;
    }
}
