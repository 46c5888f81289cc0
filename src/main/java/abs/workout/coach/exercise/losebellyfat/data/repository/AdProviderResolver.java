/*
 * Reads a cached string stored under the given preference key and returns its ad unit id part only
 * when the stored platform name matches ADMOB exactly.
 */
package abs.workout.coach.exercise.losebellyfat.data.repository;

import abs.workout.coach.exercise.losebellyfat.ads.AdPlatform;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.text.TextUtils;

/**
 * 广告提供者解析器，用于根据缓存的广告平台信息返回对应的广告单元ID。
 * <p>
 * - 缓存值格式为 “平台,ID”，仅当平台为 `ADMOB` 时返回其中的 ID。
 * - 当没有有效缓存或类型不匹配时返回空字符串，并确保方法永不返回 `null`。
 */
public final class AdProviderResolver {

    public static String getAdUnitId(String key) {
        // A null or empty key returns early without reading preferences.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String adStr = PrefsManager.getInstance().getString(key, "");
        if (!TextUtils.isEmpty(adStr)) {
            // "ADMOB,x" splits into two parts and yields "x"; one part, three parts or another
            // platform name all fall through to the empty string.
            String[] splited = adStr.split(",");
            if (splited.length == 2) {
                if (splited[0].equals(AdPlatform.ADMOB.name())) {
                    return splited[1];
                }
            }
        }
        return "";
    }

}
