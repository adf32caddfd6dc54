// Stand-in for the pay SDK's analytics: the common event parameters' sources and the event log (outside code).
package unnamed;

import android.content.Context;
import java.util.ArrayList;

public final class AnalyticsTracker {
    public final Context context;
    public final SdkInfoSource sdkInfoSource;
    public final SandboxSource sandboxSource;
    public final StoreStateSource storeStateSource;
    public final EventLogger eventLogger = new EventLogger();

    public AnalyticsTracker(Context context, SdkInfo sdkInfo, boolean sandbox, StoreStateSource storeStateSource) {
        this.context = context;
        this.sdkInfoSource = new SdkInfoSource(sdkInfo);
        this.sandboxSource = new SandboxSource(sandbox);
        this.storeStateSource = storeStateSource;
    }

    public static final class SdkInfoSource {
        public final SdkInfoSource.Repository repository;

        SdkInfoSource(SdkInfo sdkInfo) {
            this.repository = new Repository(sdkInfo);
        }

        public static final class Repository {
            public final SdkInfo sdkInfo;

            Repository(SdkInfo sdkInfo) {
                this.sdkInfo = sdkInfo;
            }

            public SdkInfo load() {
                return sdkInfo;
            }
        }
    }

    public static final class SandboxSource {
        public final boolean sandbox;

        SandboxSource(boolean sandbox) {
            this.sandbox = sandbox;
        }

        public SandboxSource load() {
            return this;
        }
    }

    // Events are kept in the order logged, each as (name, parameters).
    public static final class EventLogger {
        public final ArrayList<Pair> events = new ArrayList<>();

        public synchronized void log(String name, ParamMap params) {
            events.add(new Pair(name, params));
        }
    }
}
