/*
 * Gson target for the server's upgrade settings. The version fields are kept as strings and parsed
 * only when compared.
 */
package abs.workout.coach.exercise.losebellyfat.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateModel implements Serializable {
    @SerializedName("content")
    public String content;//升级文案提示内容
    @SerializedName("force_version")
    public String forceVersion;//强制升级版本号
    @SerializedName("latest_version")
    public String latestVersion;//最新版本号
    @SerializedName("show_dialog")
    public boolean showDialog;
    @SerializedName("count_dialog")
    public int countDialog;
    @SerializedName("path")
    public String path;

    // True when the latest server version is newer than version code 3
    public final boolean isUpdateRequired() {
        // Integer.valueOf throws NumberFormatException when latestVersion is null or not a plain
        // integer. "5" gives true and "3" gives false.
        return 3 < Integer.valueOf(latestVersion).intValue();
    }

    @Override
    public String toString() {
        return "UpdateModel{" +
                "content='" + content + '\'' +
                ", force_version='" + forceVersion + '\'' +
                ", latest_version='" + latestVersion + '\'' +
                ", show_dialog=" + showDialog +
                ", path='" + path + '\'' +
                ", count_dialog=" + countDialog +
                '}';
    }
}
