/*
 * Keeps recent search suggestions in a local SQLite database with two tables of identical shape,
 * one for stores and one for products. Each public method takes the table name as its type
 * argument, joins it straight into the SQL text, and opens and closes its own database handle.
 * addSuggestion skips text already stored, getSuggestions returns the five most recently added
 * entries, and removeSuggestion deletes by exact text.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SuggestionDatabaseHandler extends SQLiteOpenHelper
{
    private static final String DATABASE_NAME = "Raia.db"; // the name of our database
    /**
     * Raising this runs onUpgrade on existing installs, which drops both tables and all their
     * saved suggestions.
     */
    private static final int DATABASE_VERSION = 3; // the version of the database

    /**
     * Callers pass one of these two names as the type argument of the methods below.
     */
    public static final String STORES_TABLE_NAME = "storeSuggestions";
    public static final String PRODUCT_TABLE_NAME = "productSuggestions";

    private final String TAG = "SuggestionDatabase";

    /**
     * These must match the column names written in onCreate.
     */
    private final String fieldObjectId = "id";
    private final String fieldObjectName = "name";

    public SuggestionDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String STORE_TABLE_QUERY = "CREATE TABLE "+ STORES_TABLE_NAME;
        STORE_TABLE_QUERY+=" ( ";
        // AUTOINCREMENT ids only grow, so ordering by id follows insertion order.
        STORE_TABLE_QUERY+= "id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        STORE_TABLE_QUERY+= "name TEXT ";
        STORE_TABLE_QUERY+=" ) ";
        sqLiteDatabase.execSQL(STORE_TABLE_QUERY);

        String PRODUCT_TABLE_QUERY = "CREATE TABLE "+ PRODUCT_TABLE_NAME;
        PRODUCT_TABLE_QUERY+=" ( ";
        PRODUCT_TABLE_QUERY+= "id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        PRODUCT_TABLE_QUERY+= "name TEXT ";
        PRODUCT_TABLE_QUERY+=" ) ";

        sqLiteDatabase.execSQL(PRODUCT_TABLE_QUERY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        String DROP_STORE_TABLE_QUERY = "DROP TABLE IF EXISTS "+STORES_TABLE_NAME;
        sqLiteDatabase.execSQL(DROP_STORE_TABLE_QUERY);

        String DROP_PRODUCT_TABLE_QUERY = " DROP TABLE IF EXISTS "+PRODUCT_TABLE_NAME;
        sqLiteDatabase.execSQL(DROP_PRODUCT_TABLE_QUERY);

        // All previous data is discarded; the old and new version numbers are ignored.
        onCreate(sqLiteDatabase);
    }

    public boolean addSuggestion(String suggestion, String type)
    {
        SearchSuggestion mySuggestion = new SearchSuggestion(suggestion);

        boolean createSuccessful = false;
        SQLiteDatabase db = this.getWritableDatabase();

        // A duplicate is not inserted and makes the method return false, the same result as a
        // failed insert.
        if(!checkIfExists(mySuggestion.getSuggestionText(), db, type)){

            ContentValues values = new ContentValues();
            values.put(fieldObjectName, mySuggestion.getSuggestionText());
            // SQLiteDatabase.insert returns the new row id, or -1 on error, so any positive id
            // means success.
            createSuccessful = db.insert(type, null, values) > 0 ? true : false;

            if (!createSuccessful)
                Log.e(TAG, mySuggestion.getSuggestionText()+" error.");
        }
        db.close();
        return createSuccessful;
    }

    public void removeSuggestion(String suggestion, String type)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        String whereClause = fieldObjectName+"=?";
        String[] whereArgs= new String[] {suggestion};
        db.delete(type, whereClause, whereArgs);
        db.close();
    }

    public SearchSuggestion[] getSuggestions(String type)
    {
        String query = "";
        query += "SELECT * FROM "+type;
        query += " ORDER BY "+fieldObjectId+" DESC";
        // Offset 0 and count 5; with the descending order, this keeps the five newest rows.
        query += " LIMIT 0,5";
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        int recCount = cursor.getCount();
        // Sized from the cursor, so the array holds at most five entries and is empty when the
        // table is empty.
        SearchSuggestion ObjectItemData[] = new SearchSuggestion[recCount];
        int x = 0;
        if (cursor.moveToFirst()) {
            do {
                String suggestion = cursor.getString(cursor.getColumnIndex(fieldObjectName));
                SearchSuggestion mySuggestion = new SearchSuggestion(suggestion);
                ObjectItemData[x] = mySuggestion;
                x++;

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return ObjectItemData;
    }

    /**
     * Uses the caller's open handle and does not close it; addSuggestion closes it afterwards. The
     * name is bound as a parameter, while the table name is concatenated.
     */
    public boolean checkIfExists(String name, SQLiteDatabase db, String type) {
        boolean recordExists = false;

        Cursor cursor = db.rawQuery("SELECT id FROM "+type+" WHERE name = ?", new String[]{name});
        if (cursor != null && cursor.getCount() > 0) {
            recordExists = true;
        }

        if (cursor != null) {
            cursor.close();
        }

        return recordExists;

    }

    /**
     * A non-static inner class, so each instance is tied to a handler; getSuggestions builds them
     * from the name column.
     */
    public class SearchSuggestion{
        private String suggestionText;

        public SearchSuggestion(String suggestionText) {
            this.suggestionText = suggestionText;
        }

        public String getSuggestionText() {
            return suggestionText;
        }

        public void setSuggestionText(String suggestionText) {
            this.suggestionText = suggestionText;
        }
    }

}
