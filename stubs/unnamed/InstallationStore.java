// Stand-in for the pay SDK's store of the installation record, JSON under INSTALL_IDENTIFIER_VALUE_KEY (outside code).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstallationStore {
    public final PreferencesHolder prefs;

    public InstallationStore(PreferencesHolder prefs) {
        this.prefs = prefs;
    }

    // Null when nothing or no readable record is stored.
    public InstallationRecord read() {
        String json = prefs.preferences.getString("INSTALL_IDENTIFIER_VALUE_KEY", null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            return new InstallationRecord(o.getString("installationId"), new VersionCode(o.getLong("versionCode")), o.getLong("installationDate"));
        } catch (JSONException bad) {
            return null;
        }
    }
}
