// Stand-in for the pay and in-app-purchase plug-ins' capture-free lambdas (outside code): kind 0 takes the outcome
// of the alternative-billing callback, every other kind turns a pay SDK model into the message Dart receives.
package unnamed;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChannelCallback implements Continuation {
    public final int kind;

    public ChannelCallback(int kind) {
        this.kind = kind;
    }

    // The outcome is null on success or the error the Dart side answered with, which is logged.
    public void onResult(Object outcome) {
        if (outcome instanceof Throwable) {
            Log.e("InAppPurchasePlugin", "userSelectedalternativeBilling failed", (Throwable) outcome);
        }
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            onResult(value);
            return SuspendedValue.INSTANCE;
        }
        return toMessage(value);
    }

    // Lists item by item, enums by name, a value class by its one public field, other models as a map of their
    // public fields.
    public static Object toMessage(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Map) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum) value).name();
        }
        if (value instanceof List) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(toMessage(item));
            }
            return items;
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    fields.put(field.getName(), toMessage(field.get(value)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return fields.size() == 1 && fields.containsKey("value") ? fields.get("value") : fields;
    }
}
