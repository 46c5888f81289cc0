/*
 * Saves the update settings as Gson JSON in shared preferences under KEY_UPDATE_CONFIG and reads
 * them back. getUpdateConfig builds a default model when nothing has been saved yet.
 */
package abs.workout.coach.exercise.losebellyfat.update;

import abs.workout.coach.exercise.losebellyfat.FitApplication;
import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.data.network.model.UpdateModel;
import abs.workout.coach.exercise.losebellyfat.util.PrefsManager;

import android.text.TextUtils;

import com.google.gson.Gson;

public final class UpdateConfigs {

	public static UpdateModel getUpdateConfig() {
		String configJson = PrefsManager.getInstance().getString(
				"KEY_UPDATE_CONFIG", "");
		UpdateModel config;
		// When no JSON is saved, the default uses the bundled dialog text, "3" for both the latest
		// and the forced version, and an empty path.
		if (TextUtils.isEmpty(configJson)) {
			config = new UpdateModel();
			config.content = FitApplication.getInstance().getString(
					R.string.update_dialog_content_text);
			config.latestVersion = "3";
			config.forceVersion = "3";
			config.path = "";
		} else {
			// Saved JSON is decoded field by field into UpdateModel, so it reflects whatever
			// saveUpdateConfig last wrote.
			config = new Gson().fromJson(configJson, UpdateModel.class);
		}
		return config;
	}

	public static void saveUpdateConfig(UpdateModel config) {
		String configJson = new Gson().toJson(config);
		PrefsManager.getInstance().putString("KEY_UPDATE_CONFIG",
				configJson);
	}

}
