// Stand-in for the app store's (ru.vk.store) user-profile service binder: call 1 with an app's package name answers
// that app's user profile as JSON; no user is signed in unless a test signs one in (outside code).
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoreProfileBinder extends Binder {
    public volatile String userId;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        String packageName = data.readString();
        try {
            reply.writeString(new JSONObject().put("packageName", packageName).put("authorized", userId != null).put("userId", userId).toString());
        } catch (JSONException e) {
            throw new RemoteException(e.getMessage());
        }
        return true;
    }
}
