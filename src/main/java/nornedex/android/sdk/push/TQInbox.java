/*
 * Keeps a push-message inbox in the SQLite table TQINBOX and offers add, fetch, list, count, mark,
 * remove and custom-status operations on it. addAlert creates a row with only id, alert, timestamp
 * and action. Such a row stays hidden from getInboxMessage and getInboxMessageList until
 * updateCustomContent sets complete=1, and retrieveCustomContent triggers that by fetching content
 * through TQPushContent when the row is not yet complete. The schema is built step by step in
 * createMigratedDatabase, and the constructor adds the scheduled column to tables that lack it.
 * Most methods open the database and close it before returning.
 */
package nornedex.android.sdk.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TQInbox extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "TQ1";
    private static final String TABLE_NAME = "TQINBOX";
    /**
     * Passed to SQLiteOpenHelper. Raising it makes onUpgrade run the migration steps from the
     * stored version up to this one.
     */
    private static final int DATABASE_VERSION = 1;

    protected final String TAG = TQInbox.class.getSimpleName();

    /**
     * Stored in the type column by ordinal, so reordering the constants would change how existing
     * rows are read.
     */
    public static enum TQInboxMessageType {
        PUSH,
        HTML,
        LINK,
        TAG
    }

    /**
     * UNREAD and READ line up with the 0 and 1 stored in the read column. ALL only acts as a
     * filter meaning no condition.
     */
    public static enum TQInboxMessageStatus {
        UNREAD,
        READ,
        ALL
    }

    public interface TQInboxCustomContentCallback {
        public void onSuccess(TQInboxMessage message);
        public void onError();
    }

    /**
     * Opening the writable database runs onCreate on first use. One row is then selected only to
     * inspect column names, which a cursor reports even when the table is empty. If the scheduled
     * column is missing, it is added.
     */
    public TQInbox(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(String.format("SELECT * FROM %s LIMIT 0,1", TABLE_NAME), null);
        if (cursor.getColumnIndex("scheduled") == -1) {
            db.execSQL(String.format("ALTER TABLE %s ADD COLUMN %s TEXT DEFAULT NULL", TABLE_NAME, "scheduled"));
        }
        cursor.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // For a brand-new database getVersion returns 0, so the migration runs every step from 1
        // up to DATABASE_VERSION.
        createDatabase(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createMigratedDatabase(db, oldVersion, newVersion);
    }

    // =============================================================================================
    // Inbox & Messages
    public boolean addAlert(String pushid, String message, String longTimestamp, String deeplink) {
        // Logs and returns false if the id, message or timestamp is null. The result is false when
        // the update touches no row or the insert fails.
        if (pushid == null) {
            Log.e(TAG, "Alert not added. Missing pushId parameter.");
            return false;
        }

        if (message == null) {
            Log.e(TAG, "Alert not added. Missing alert parameter.");
            return false;
        }

        if (longTimestamp == null) {
            Log.e(TAG, "Alert not added. Missing timestamp parameter.");
            return false;
        }

        SQLiteDatabase db;
        Cursor cursor;
        String query;
        boolean bSuccess = true;

        db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("timestamp", longTimestamp);

        query = String.format("SELECT * FROM %s WHERE id=?", TABLE_NAME);
        cursor = db.rawQuery(query, new String[]{pushid});
        // An existing id gets the new timestamp and is marked unread again, while its alert and
        // action are kept.
        if (cursor.getCount() > 0) {
            values.put("read", false);

            // which row to update, based on the Id
            String selection = "id=?";
            String[] selectionArgs = {pushid};

            int count = db.update(TABLE_NAME, values, selection, selectionArgs);
            if (count <= 0) {
                bSuccess = false;
            }
        } else {
            // New rows take complete=0 from the column default, so they stay out of lookups and
            // the list until their content is stored.
            values.put("id", pushid);
            values.put("alert", message);
            values.put("action", deeplink);

            long count = db.insert(TABLE_NAME, null, values);
            if (count <= 0) {
                bSuccess = false;
            }
        }

        cursor.close();
        db.close();

        return bSuccess;
    }

    @Deprecated
    public boolean addAlert(String pushId, String message, String longTimestamp) {
        // Same as the four-argument form, with an empty deeplink.
        return this.addAlert(pushId, message, longTimestamp, "");
    }

    public void retrieveCustomContent(final String pushId, final TQInboxCustomContentCallback callback) {
        // A null id only logs and returns, so the callback is not called.
        if (pushId == null) {
            Log.e(TAG, "Cannot retrieve customContent. Missing pushId parameter.");
            return;
        }

        boolean bSuccess = false;
        String query;
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();

        if (pushId == null) {
            callback.onError();
        } else {
            // Checks only that a complete row exists. If it does, the stored message is returned
            // through the callback immediately.
            query = String.format("SELECT id FROM %s WHERE id=? AND COMPLETE=1", TABLE_NAME);
            cursor = db.rawQuery(query, new String[]{pushId});

            if (cursor.moveToFirst()) {
                bSuccess = true;
            }

            if (bSuccess) {
                callback.onSuccess(this.getInboxMessage(pushId));
            } else {
                // Otherwise content is requested remotely, and the callback is invoked from
                // TQPushContent's callback instead.
                TQPushContent pushContent = new TQPushContent();
                final TQInbox self = this;
                pushContent.requestPushContent(pushId, new TQPushContentCallback() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        self.updateCustomContent(pushId, data);
                        TQInboxMessage message = self.getInboxMessage(pushId);
                        // The message is null when no row exists for the id (the update matches
                        // nothing) or when the content could not be parsed, because the row is
                        // then still incomplete.
                        if (message == null) {
                            callback.onError();
                        } else {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError() {
                        callback.onError();
                    }
                });
            }

            cursor.close();
            db.close();
        }
    }

    private void createDatabase(SQLiteDatabase db) {
        int currentVersion = db.getVersion();
        // Runs every migration step from the database's current version up to DATABASE_VERSION.
        this.createMigratedDatabase(db, currentVersion, TQInbox.DATABASE_VERSION);
    }

    private void createMigratedDatabase(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs each version step from oldVersion+1 through newVersion. For example, 0 to 1 runs
        // only case 1. A new schema version needs its own case here, and a step without a query is
        // skipped.
        for (int i = oldVersion + 1 ; i <= newVersion ; ++i) {
            Log.d(TAG, String.format("Upgrading database to version: %d", i));
            String newDatabaseQuery = null;

            switch (i) {
                case 1:
                    // IF NOT EXISTS makes running this step on an existing table harmless.
                    newDatabaseQuery = String.format(
                            "CREATE TABLE IF NOT EXISTS %s (" +
                                    "id TEXT PRIMARY KEY, " +
                                    "alert TEXT DEFAULT NULL, " +
                                    "content TEXT DEFAULT NULL, " +
                                    "timestamp TEXT DEFAULT NULL, " +
                                    "scheduled TEXT DEFAULT NULL, " +
                                    "type INTEGER DEFAULT 0, " +
                                    "read BOOLEAN DEFAULT 0, " +
                                    "complete BOOLEAN DEFAULT 0, " +
                                    "customsentstatus TEXT DEFAULT NULL, " +
                                    "action TEXT DEFAULT NULL); ", TABLE_NAME);
                    break;
                default:
                    break;
            }

            if (newDatabaseQuery != null) {
                db.execSQL(newDatabaseQuery);
            }
        }
    }

    private void updateCustomContent(String pushId, JSONArray data) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Only the first array element is read. An empty array or a missing content object
            // throws JSONException, which skips the update.
            JSONObject jContent = data.getJSONObject(0).getJSONObject("content");
            TQInboxMessageType type = TQInboxMessageType.PUSH;
            String content = null;

            // The type comes from the first key found, checked in the order html, link, tag. If
            // none is present, the message stays PUSH with null content.
            if (jContent.has("html")) {
                type = TQInboxMessageType.HTML;
                content = jContent.getString("html");
            } else if (jContent.has("link")) {
                type = TQInboxMessageType.LINK;
                content = jContent.getString("link");
            } else if (jContent.has("tag")) {
                type = TQInboxMessageType.TAG;
                JSONObject tempTags = jContent.getJSONObject("tag");
                // The tag object is stored as JSON text in content.
                content = JSONObjectInstrumentation.toString(tempTags);
            }

            // An absent scheduled value is stored as an empty string, not NULL.
            String scheduled = "";
            if (jContent.has("scheduled")) {
                scheduled = jContent.getString("scheduled");
            }

            ContentValues values = new ContentValues();
            values.put("content", content);
            values.put("type", type.ordinal());
            // Marking the row complete is what makes it visible to lookups, and it is also reset
            // to unread.
            values.put("complete", true);
            values.put("read", false);
            values.put("scheduled", scheduled);

            // which row to update, based on the Id
            String selection = "id=?";
            String[] selectionArgs = {pushId};

            db.update(TABLE_NAME, values, selection, selectionArgs);

            db.close();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TQInboxMessage getInboxMessage(String pushId) {
        // Returns null for a null id, an unknown id or a row not yet complete.
        if (pushId == null) {
            Log.e(TAG, "Cannot get inboxMessage. Missing pushId parameter.");
            return null;
        }

        String query;
        Cursor cursor;
        TQInboxMessage inboxMessage = null;
        SQLiteDatabase db = this.getReadableDatabase();

        query = String.format("SELECT id, alert, content, type, complete, read, timestamp, scheduled, customsentstatus, action FROM %s WHERE id=? AND COMPLETE=1", TABLE_NAME);
        cursor = db.rawQuery(query, new String[]{pushId});
        ArrayList<TQInboxMessage> inboxMessagesList = this.getInboxMessagesFromCursor(cursor);
        inboxMessage = inboxMessagesList.isEmpty() ? null : inboxMessagesList.get(0);

        cursor.close();
        db.close();

        return inboxMessage;
    }

    public ArrayList<TQInboxMessage> getInboxMessageList() {
        String query;
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();

        // Incomplete rows are left out. The timestamp column is TEXT, so the ordering compares the
        // stored strings.
        query = String.format("SELECT id, alert, content, type, complete, read, timestamp, scheduled, customsentstatus, action FROM %s WHERE id IS NOT NULL AND COMPLETE=1 ORDER BY timestamp DESC", TABLE_NAME);
        cursor = db.rawQuery(query, null);
        ArrayList<TQInboxMessage> inboxMessagesList = this.getInboxMessagesFromCursor(cursor);

        cursor.close();
        db.close();

        return inboxMessagesList;
    }

    /**
     * Maps each row to a message. Returns an empty list when the cursor has no rows.
     */
    private ArrayList<TQInboxMessage> getInboxMessagesFromCursor(Cursor cursor) {
        ArrayList<TQInboxMessage> inboxMessages = new ArrayList<TQInboxMessage>();

        if (cursor.moveToFirst()) {
            Boolean bSearchData = true;
            while (bSearchData) {
                String pushId = cursor.getString(cursor.getColumnIndex("id"));
                String pushMessage = cursor.getString(cursor.getColumnIndex("alert"));
                String pushContent = cursor.getString(cursor.getColumnIndex("content"));
                // The stored ordinal is parsed from text and used to index the enum, so an
                // out-of-range value throws.
                TQInboxMessageType pushType = TQInboxMessageType.values()[Integer.parseInt(cursor.getString(cursor.getColumnIndex("type")))];
                Boolean pushComplete = (cursor.getInt(cursor.getColumnIndex("complete"))==1);
                // The read flag is stored as 0 or 1, which maps onto UNREAD and READ respectively.
                TQInboxMessageStatus pushStatus = TQInboxMessageStatus.values()[Integer.parseInt(cursor.getString(cursor.getColumnIndex("read")))];
                String timestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                String scheduled = cursor.getString(cursor.getColumnIndex("scheduled"));
                String customsentstatus = cursor.getString(cursor.getColumnIndex("customsentstatus"));
                String action = cursor.getString(cursor.getColumnIndex("action"));

                inboxMessages.add(new TQInboxMessage(pushId, pushMessage, pushContent, pushType, pushStatus, pushComplete, timestamp, scheduled, customsentstatus, action));

                bSearchData = cursor.moveToNext();
            }
        }

        return inboxMessages;
    }

    /**
     * Counts every row, including incomplete ones that the list hides. READ and UNREAD add a
     * filter on the read flag, while ALL adds no condition.
     */
    public int getInboxMessageCount(TQInboxMessageStatus status) {
        int totalCount = 0;
        String query;
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();

        query = String.format("SELECT COUNT(id) FROM %s ", TABLE_NAME);
        switch (status) {
            case READ:
                query += String.format("WHERE READ=1");
                break;
            case UNREAD:
                query += String.format("WHERE READ=0");
                break;
        }
        cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            totalCount = cursor.getInt(0);
        }

        cursor.close();
        db.close();

        return totalCount;
    }

    /**
     * Returns the number of rows updated, which is 0 for a null or unknown id.
     */
    public int markAsRead(String pushId) {
        if (pushId == null) {
            Log.e(TAG, "Not marked as read. Missing pushId parameter.");
            return 0;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("read", true);

        // which row to update, based on the Id
        String selection = "id=?";
        String[] selectionArgs = {pushId};

        int count = db.update(TABLE_NAME, values, selection, selectionArgs);
        db.close();

        return count;
    }

    /**
     * Mirrors markAsRead but clears the flag, and it also returns 0 for a null or unknown id.
     */
    public int markAsUnread(String pushId) {
        if (pushId == null) {
            Log.e(TAG, "Not marked as unread. Missing pushId parameter.");
            return 0;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("read", false);

        // which row to update, based on the Id
        String selection = "id=?";
        String[] selectionArgs = {pushId};

        int count = db.update(TABLE_NAME, values, selection, selectionArgs);
        db.close();

        return count;
    }

    /**
     * Returns true only when a row with that id was deleted.
     */
    public boolean removeMessage(String pushId) {
        if (pushId == null) {
            Log.e(TAG, "Message not removed. Missing pushId parameter.");
            return false;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        String selection = "id=?";
        String[] selectionArgs = {pushId};

        long count = db.delete(TABLE_NAME, selection, selectionArgs);
        db.close();

        return count > 0;
    }

    public int removeMessages(TQInboxMessageStatus status) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The clause "1" is used for ALL and deletes every row. The return value is the number of
        // rows removed.
        String whereClause = "1";
        String[] whereArgs = null;

        switch (status) {
            case READ:
                whereClause = "READ=?";
                whereArgs = new String[]{"1"};
                break;
            case UNREAD:
                whereClause = "READ=?";
                whereArgs = new String[]{"0"};
                break;
        }

        int count = db.delete(TABLE_NAME, whereClause, whereArgs);

        db.close();

        return count;
    }

    /**
     * Appends a comma and the status to customsentstatus. COALESCE turns NULL into an empty
     * string, so "sent" then "opened" gives ",sent,opened". Because execSQL reports no row count,
     * the result is true even when no row matches the id.
     */
    public boolean addCustomStatus(String pushId, String customStatus) {
        if (pushId == null) {
            Log.e(TAG, "CustomStatus not added. Missing pushId parameter.");
            return false;
        }

        if (customStatus == null) {
            Log.e(TAG, "CustomStatus not added. Missing status parameter.");
            return false;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        String query = String.format("UPDATE %s SET customsentstatus = COALESCE(customsentstatus, '') || ',' || ? WHERE id=?", TABLE_NAME);
        boolean success = false;

        try {
            db.execSQL(query, new Object[]{customStatus, pushId});
            success = true;
        }
        catch (SQLException e) {
            e.printStackTrace();
        }

        return success;
    }
}
