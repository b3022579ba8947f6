/*
 * Keeps the app's card and setting data in one SQLite database with four tables: cards the user
 * made, cards received, share-via and rate-dialog preferences, and an ads-removed flag. Callers
 * must call open() before any insert, update or delete, because those write through the shared
 * dataBase handle that open() sets. Each query method closes that handle, reopens it through
 * getReadableDatabase and returns a Cursor, or null if anything throws. The preference and shop
 * setters write only to the row whose _id is 1, so that row must be inserted before they have any
 * effect. close() shuts the helper's database.
 */
package com.galrovel.digitalnfcard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataHandler {

    private static final String DATABASE_NAME = "DigitalNFCardDB";
    /**
     * Passed to SQLiteOpenHelper; raising it makes the helper call onUpgrade, which is empty, so
     * existing tables would keep their current columns.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * These names are used both in the CREATE statements and in every query, insert, update and
     * delete below.
     */
    static final String DATABASE_TABLE_MY_CARDS = "my_cards";
    static final String DATABASE_TABLE_RECEIVED_CARDS = "received_cards";
    static final String DATABASE_TABLE_PREFERENCES = "preferences";
    static final String DATABASE_TABLE_SHOP = "shop";

    /**
     * The AUTOINCREMENT key of every table; the preference and shop methods address the row where
     * it equals 1.
     */
    static final String KEY_ROWID = "_id";
    static final String KEY_CARD_THEME = "theme";
    static final String KEY_CARD_HEADLINE = "headline";
    static final String KEY_CARD_TEXTFIELD_ONE = "text_field_one";
    static final String KEY_CARD_TEXTFIELD_TWO = "text_field_two";
    static final String KEY_CARD_TEXTFIELD_THREE = "text_field_three";
    static final String KEY_CARD_TEXTFIELD_FOUR = "text_field_four";
    static final String KEY_FACEBOOK_USERNAME = "facebook_username";
    static final String KEY_INSTAGRAM_USERNAME = "instagram_username";
    static final String KEY_TWITTER_USERNAME = "twitter_username";
    static final String KEY_LINKEDIN_USERNAME = "linkedin_username";
    static final String KEY_SKYPE_USERNAME = "skype_username";
    static final String KEY_WHATSAPP_NUMBERS = "whatsapp_numbers";
    static final String KEY_VIBER_NUMBERS = "viber_numbers";
    static final String KEY_PHONE_NUMBERS = "phone_numbers";
    static final String KEY_EMAILS = "emails";
    static final String KEY_LOCATION = "location";
    static final String KEY_WEBSITE = "website";
    static final String KEY_PREFERENCES_SHARE_VIA_HEADER = "share_via_header";
    static final String KEY_PREFERENCES_SHARE_VIA_FOOTER = "share_via_footer";
    static final String KEY_PREFERENCES_SHOW_RATE_DIALOG = "show_rate_dialog";
    static final String KEY_ADS_REMOVED_SUB = "ads_removed_sub";

    /**
     * Both fields are static, so every DataHandler shares them: a new instance replaces dbhelper
     * for all, and writes from any instance go through whichever handle was opened last.
     */
    private static DbHelper dbhelper;
    private static SQLiteDatabase dataBase;

    /**
     * Only builds the helper; no database file is opened until open() or one of the query methods
     * runs.
     */
    DataHandler(Context context) {
        dbhelper = new DbHelper(context);
    }

    private class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // my_cards and received_cards get identical columns, which lets
            // populateRecyclerViewCards use one column array for both tables.
            String table_my_cards = "CREATE TABLE IF NOT EXISTS " + DATABASE_TABLE_MY_CARDS
                    + " (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_CARD_THEME + " INTEGER, "
                    + KEY_CARD_HEADLINE + " TEXT, "
                    + KEY_CARD_TEXTFIELD_ONE + " TEXT, "
                    + KEY_CARD_TEXTFIELD_TWO + " TEXT, "
                    + KEY_CARD_TEXTFIELD_THREE + " TEXT, "
                    + KEY_CARD_TEXTFIELD_FOUR + " TEXT, "
                    + KEY_FACEBOOK_USERNAME + " TEXT, "
                    + KEY_INSTAGRAM_USERNAME + " TEXT, "
                    + KEY_TWITTER_USERNAME + " TEXT, "
                    + KEY_LINKEDIN_USERNAME + " TEXT, "
                    + KEY_SKYPE_USERNAME + " TEXT, "
                    + KEY_WHATSAPP_NUMBERS + " TEXT, "
                    + KEY_VIBER_NUMBERS + " TEXT, "
                    + KEY_PHONE_NUMBERS + " TEXT, "
                    + KEY_EMAILS + " TEXT, "
                    + KEY_LOCATION + " TEXT, "
                    + KEY_WEBSITE + " TEXT);";

            String table_received_cards = "CREATE TABLE IF NOT EXISTS " + DATABASE_TABLE_RECEIVED_CARDS
                    + " (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_CARD_THEME + " INTEGER, "
                    + KEY_CARD_HEADLINE + " TEXT, "
                    + KEY_CARD_TEXTFIELD_ONE + " TEXT, "
                    + KEY_CARD_TEXTFIELD_TWO + " TEXT, "
                    + KEY_CARD_TEXTFIELD_THREE + " TEXT, "
                    + KEY_CARD_TEXTFIELD_FOUR + " TEXT, "
                    + KEY_FACEBOOK_USERNAME + " TEXT, "
                    + KEY_INSTAGRAM_USERNAME + " TEXT, "
                    + KEY_TWITTER_USERNAME + " TEXT, "
                    + KEY_LINKEDIN_USERNAME + " TEXT, "
                    + KEY_SKYPE_USERNAME + " TEXT, "
                    + KEY_WHATSAPP_NUMBERS + " TEXT, "
                    + KEY_VIBER_NUMBERS + " TEXT, "
                    + KEY_PHONE_NUMBERS + " TEXT, "
                    + KEY_EMAILS + " TEXT, "
                    + KEY_LOCATION + " TEXT, "
                    + KEY_WEBSITE + " TEXT);";

            // show_rate_dialog defaults to 1, so a row made by insertNewHeaderText already has the
            // dialog switched on.
            String table_preferences = "CREATE TABLE IF NOT EXISTS " + DATABASE_TABLE_PREFERENCES
                    + " (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_PREFERENCES_SHARE_VIA_HEADER + " TEXT, "
                    + KEY_PREFERENCES_SHARE_VIA_FOOTER + " TEXT, "
                    + KEY_PREFERENCES_SHOW_RATE_DIALOG + " INTEGER DEFAULT 1);";

            // ads_removed_sub defaults to 0, the value insertDefaultShopRows also writes
            // explicitly.
            String table_shop = "CREATE TABLE IF NOT EXISTS " + DATABASE_TABLE_SHOP
                    + " (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_ADS_REMOVED_SUB + " INTEGER DEFAULT 0);";

            db.execSQL(table_my_cards);
            db.execSQL(table_received_cards);
            db.execSQL(table_preferences);
            db.execSQL(table_shop);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * A false isReceivedCards writes to my_cards and a true one writes to received_cards. The
     * query method uses the same mapping, so both must change together.
     */
    void insertNewCard(boolean isReceivedCards, int theme, String cardHeadline, String textFieldOne, String textFieldTwo, String textFieldThree,
                       String textFieldFour, String facebookName, String instagramName, String twitterName, String linkedInName, String skypeName,
                       String whatsAppNumber, String viberNumber, String phoneNumber, String email, String location, String website) {

        ContentValues values = new ContentValues();
        values.put(KEY_CARD_THEME, theme);
        values.put(KEY_CARD_HEADLINE, cardHeadline);
        values.put(KEY_CARD_TEXTFIELD_ONE, textFieldOne);
        values.put(KEY_CARD_TEXTFIELD_TWO, textFieldTwo);
        values.put(KEY_CARD_TEXTFIELD_THREE, textFieldThree);
        values.put(KEY_CARD_TEXTFIELD_FOUR, textFieldFour);
        values.put(KEY_FACEBOOK_USERNAME, facebookName);
        values.put(KEY_INSTAGRAM_USERNAME, instagramName);
        values.put(KEY_TWITTER_USERNAME, twitterName);
        values.put(KEY_LINKEDIN_USERNAME, linkedInName);
        values.put(KEY_SKYPE_USERNAME, skypeName);
        values.put(KEY_WHATSAPP_NUMBERS, whatsAppNumber);
        values.put(KEY_VIBER_NUMBERS, viberNumber);
        values.put(KEY_PHONE_NUMBERS, phoneNumber);
        values.put(KEY_EMAILS, email);
        values.put(KEY_LOCATION, location);
        values.put(KEY_WEBSITE, website);

        // dataBase is null until open() or a query method has run, so calling this first throws a
        // NullPointerException.
        if (!isReceivedCards) {
            dataBase.insert(DATABASE_TABLE_MY_CARDS, null, values);
        } else {
            dataBase.insert(DATABASE_TABLE_RECEIVED_CARDS, null, values);
        }
    }

    /**
     * Writes only to my_cards. The parameter list takes skypeName before linkedInName, the reverse
     * of insertNewCard, so callers must follow this order; each value is still put under its own
     * key.
     */
    void updateCard(String rowID, int theme, String cardHeadline, String textFieldOne, String textFieldTwo, String textFieldThree, String textFieldFour, String facebookName, String instagramName, String twitterName, String skypeName, String linkedInName, String whatsAppNumber, String viberNumber, String phoneNumber, String email, String location, String website) {

        ContentValues values = new ContentValues();
        values.put(KEY_CARD_THEME, theme);
        values.put(KEY_CARD_HEADLINE, cardHeadline);
        values.put(KEY_CARD_TEXTFIELD_ONE, textFieldOne);
        values.put(KEY_CARD_TEXTFIELD_TWO, textFieldTwo);
        values.put(KEY_CARD_TEXTFIELD_THREE, textFieldThree);
        values.put(KEY_CARD_TEXTFIELD_FOUR, textFieldFour);
        values.put(KEY_FACEBOOK_USERNAME, facebookName);
        values.put(KEY_INSTAGRAM_USERNAME, instagramName);
        values.put(KEY_TWITTER_USERNAME, twitterName);
        values.put(KEY_LINKEDIN_USERNAME, linkedInName);
        values.put(KEY_SKYPE_USERNAME, skypeName);
        values.put(KEY_WHATSAPP_NUMBERS, whatsAppNumber);
        values.put(KEY_VIBER_NUMBERS, viberNumber);
        values.put(KEY_PHONE_NUMBERS, phoneNumber);
        values.put(KEY_EMAILS, email);
        values.put(KEY_LOCATION, location);
        values.put(KEY_WEBSITE, website);

        // rowID is bound to the placeholder; if no row has that _id, nothing changes and no error
        // is raised.
        dataBase.update(DATABASE_TABLE_MY_CARDS, values, KEY_ROWID + "=?", new String[]{rowID});
    }

    /**
     * With singleData false every row of the chosen table is returned and rowID is ignored, so
     * null is acceptable there; with singleData true only the row whose _id equals rowID is
     * returned.
     */
    Cursor populateRecyclerViewCards(boolean singleData, boolean isReceivedCards, String rowID) {
        Cursor cursor = null;
        try {

            // Closes whatever handle is current, including the writable one from open(), so
            // afterwards dataBase refers to the handle opened on the next line.
            if (dataBase != null) {
                if (dataBase.isOpen()) {
                    dataBase.close();
                }
            }
            String[] columns = new String[]{KEY_ROWID, KEY_CARD_THEME, KEY_CARD_HEADLINE, KEY_CARD_TEXTFIELD_ONE, KEY_CARD_TEXTFIELD_TWO, KEY_CARD_TEXTFIELD_THREE,
                    KEY_CARD_TEXTFIELD_FOUR, KEY_FACEBOOK_USERNAME, KEY_INSTAGRAM_USERNAME, KEY_TWITTER_USERNAME, KEY_LINKEDIN_USERNAME, KEY_SKYPE_USERNAME, KEY_WHATSAPP_NUMBERS,
                    KEY_VIBER_NUMBERS, KEY_PHONE_NUMBERS, KEY_EMAILS, KEY_LOCATION, KEY_WEBSITE};
            String[] whereConditionInfo = new String[]{rowID};
            dataBase = dbhelper.getReadableDatabase();
            // Same flag as insertNewCard: false reads my_cards and true reads received_cards.
            if (!isReceivedCards) {
                if (!singleData) {
                    cursor = dataBase.query(DATABASE_TABLE_MY_CARDS, columns, null, null, null, null, null);
                } else {
                    cursor = dataBase.query(DATABASE_TABLE_MY_CARDS, columns, KEY_ROWID + "=?", whereConditionInfo, null, null, null);
                }
            } else {
                if (!singleData) {
                    cursor = dataBase.query(DATABASE_TABLE_RECEIVED_CARDS, columns, null, null, null, null, null);

                } else {
                    cursor = dataBase.query(DATABASE_TABLE_RECEIVED_CARDS, columns, KEY_ROWID + "=?", whereConditionInfo, null, null, null);
                }
            }
        } catch (Exception e) {
            // Any failure is only printed, and the method returns null, so callers must null-check
            // the cursor.
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Adds a new row on every call. With AUTOINCREMENT the first row ever inserted gets _id 1 and
     * a second call creates _id 2, which updateHeaderText never touches.
     */
    void insertNewHeaderText(String headerText) {
        ContentValues values = new ContentValues();
        values.put(KEY_PREFERENCES_SHARE_VIA_HEADER, headerText);
        dataBase.insert(DATABASE_TABLE_PREFERENCES, null, values);
    }

    void updateHeaderText(String headerText) {

        ContentValues values = new ContentValues();
        values.put(KEY_PREFERENCES_SHARE_VIA_HEADER, headerText);
        // Targets only row 1; if it does not exist, the update matches nothing and the text is
        // silently dropped.
        dataBase.update(DATABASE_TABLE_PREFERENCES, values, KEY_ROWID + "=1", null);
    }

    void updateFooterText(String footerText) {

        ContentValues values = new ContentValues();
        values.put(KEY_PREFERENCES_SHARE_VIA_FOOTER, footerText);
        // Same fixed row as updateHeaderText, so header and footer are stored side by side in row
        // 1.
        dataBase.update(DATABASE_TABLE_PREFERENCES, values, KEY_ROWID + "=1", null);
    }

    /**
     * Returns row 1 with its _id and show_rate_dialog columns, or an empty cursor if that row has
     * not been inserted yet; null on an exception.
     */
    Cursor getSettingRateDialogShow() {
        Cursor cursor = null;
        try {

            if (dataBase != null) {
                if (dataBase.isOpen()) {
                    dataBase.close();
                }
            }
            String whereConditionInfo = KEY_ROWID + "=?";
            String[] whereArgsInfo = new String[]{
                    "1"};
            String[] columns = new String[]{KEY_ROWID, KEY_PREFERENCES_SHOW_RATE_DIALOG};
            dataBase = dbhelper.getReadableDatabase();
            cursor = dataBase.query(DATABASE_TABLE_PREFERENCES, columns, whereConditionInfo, whereArgsInfo, null, null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    void updateRateDialogSetting(int showRateDialog) {
        ContentValues values = new ContentValues();
        values.put(KEY_PREFERENCES_SHOW_RATE_DIALOG, showRateDialog);
        // Only row 1 is changed, the same row getSettingRateDialogShow reads.
        dataBase.update(DATABASE_TABLE_PREFERENCES, values, KEY_ROWID + "=1", null);
    }

    void insertRateDialogSetting(int showRateDialog) {
        ContentValues values = new ContentValues();
        values.put(KEY_PREFERENCES_SHOW_RATE_DIALOG, showRateDialog);
        // Inserts another preferences row. If insertNewHeaderText already created row 1, this one
        // becomes row 2, which the getter and updater do not read.
        dataBase.insert(DATABASE_TABLE_PREFERENCES, null, values);
    }

    /**
     * Unlike the rate-dialog getter, this has no where clause and returns every preferences row,
     * so the caller decides which row to use.
     */
    Cursor getShareViaHeaderFooter() {
        Cursor cursor = null;
        try {

            if (dataBase != null) {
                if (dataBase.isOpen()) {
                    dataBase.close();
                }
            }
            String[] columns = new String[]{KEY_ROWID, KEY_PREFERENCES_SHARE_VIA_HEADER, KEY_PREFERENCES_SHARE_VIA_FOOTER};
            dataBase = dbhelper.getReadableDatabase();
            cursor = dataBase.query(DATABASE_TABLE_PREFERENCES, columns, null, null, null, null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Reads only row 1 of the shop table; the cursor is empty until insertDefaultShopRows has run,
     * and null on an exception.
     */
    Cursor getPurchases() {
        Cursor cursor = null;
        try {

            if (dataBase != null) {
                if (dataBase.isOpen()) {
                    dataBase.close();
                }
            }
            String whereConditionInfo = KEY_ROWID + "=?";
            String[] whereArgsInfo = new String[]{
                    "1"};
            String[] columns = new String[]{KEY_ROWID, KEY_ADS_REMOVED_SUB};
            dataBase = dbhelper.getReadableDatabase();
            cursor = dataBase.query(DATABASE_TABLE_SHOP, columns, whereConditionInfo, whereArgsInfo, null, null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    void updateAdsRemoved(int adsRemovedBoolean) {
        ContentValues values = new ContentValues();
        values.put(KEY_ADS_REMOVED_SUB, adsRemovedBoolean);
        // Stores the int as given in row 1; the column default is 0.
        dataBase.update(DATABASE_TABLE_SHOP, values, KEY_ROWID + "=1", null);
    }

    /**
     * The first call on an empty shop table creates _id 1, the row getPurchases and
     * updateAdsRemoved use; each later call adds another row with a higher _id.
     */
    void insertDefaultShopRows() {
        ContentValues values = new ContentValues();
        values.put(KEY_ADS_REMOVED_SUB, 0);
        dataBase.insert(DATABASE_TABLE_SHOP, null, values);
    }

    /**
     * rowId is compared with _id, and tableName is placed into the SQL as given, so it must be
     * one of the table constants.
     */
    void deleteTableRow(String tableName, int rowId) {
        // The int is concatenated into the where clause, for example rowId 5 gives _id=5; a
        // missing id deletes nothing.
        dataBase.delete(tableName, KEY_ROWID + "=" + rowId, null);
    }

    /**
     * The first call on a device creates the database file, which triggers onCreate and builds all
     * four tables.
     */
    public void open() {
        dataBase = dbhelper.getWritableDatabase();
    }

    void close() {
        // Closes the helper's database, but the static dataBase field still points to it, so
        // open() must run again before the next write.
        dbhelper.close();
    }
}
