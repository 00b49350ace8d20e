// Stand-in for the ad SDK, not rebuilt: no ad server. An online config value is the JVM's system property
// of that key; with none set, the fetch fails.
package rad.ads.sdk;

import rad.s.hedf.onlineconfig.OnlineConfigCallBack;

public class AdManager {

    public static AdManager getInstance(android.content.Context context) {
        return new AdManager();
    }

    public void init(String appId, String appSecret, boolean testMode, boolean logEnabled) {
    }

    public void asyncGetOnlineConfig(String key, OnlineConfigCallBack callBack) {
        String value = System.getProperty(key);
        if (value == null) {
            callBack.onGetOnlineConfigFailed(key);
        } else {
            callBack.onGetOnlineConfigSuccessful(key, value);
        }
    }
}
