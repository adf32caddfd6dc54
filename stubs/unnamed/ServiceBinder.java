// Stand-in for the pay SDK's connection to the store's user-profile service: asks it once, when connected (outside code).
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Connecting sends request in one transact; the reply string goes to onResult, any throwable or a
 * disconnect to onError.
 */
public final class ServiceBinder implements ServiceConnection {
    public final String request;
    public final Continuation onResult;
    public final Continuation onError;

    public ServiceBinder(String request, Continuation onResult, Continuation onError) {
        this.request = request;
        this.onResult = onResult;
        this.onError = onError;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(request);
            service.transact(1, data, reply, 0);
            onResult.invoke(reply.readString());
        } catch (Throwable error) {
            onError.invoke(error);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        onError.invoke(new ServiceUnavailableException());
    }
}
