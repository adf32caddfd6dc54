/*
 * Opens a version-1 SQLite database of four tables: transport contexts, events tied to a context
 * and removed with it, dropped-event counts per log source and reason, and one row holding the
 * last metrics upload time, seeded from the clock on creation. An upgrade drops every table and
 * rebuilds the schema, so stored rows are lost.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public interface Clock {
        long getTime();
    }

    /**
     * events comes before transport_contexts, the table its rows reference.
     */
    static final String[] TABLES = {"events", "transport_contexts", "log_event_dropped", "global_log_event_state"};

    public final Clock clock;

    public DatabaseHelper(Context context, String name, Clock clock) {
        super(context, name, null, 1);
        this.clock = clock;
    }

    /**
     * Opens or creates the file on first use, which is when onCreate runs.
     */
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts(_id) ON DELETE CASCADE, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER PRIMARY KEY)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
