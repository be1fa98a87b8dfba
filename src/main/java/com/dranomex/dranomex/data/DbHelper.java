/*
 * Stores birth profiles in a local SQLite table and mirrors the profile most recently created or
 * updated into the shared ActiveUser instance. createProfile and updateUserId write a row and then
 * copy the same values into ActiveUser through makeActive. getProfiles and getProfileById turn
 * rows back into ProfileModel objects column by column, and deleteUserId removes a row by id. The
 * sqLiteDatabase field is reassigned by several methods. The writing methods close their
 * connection before returning, while the read methods close only their cursor.
 */
package com.dranomex.dranomex.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranomex.dranomex.models.ProfileModel;

import java.util.ArrayList;

/**
 * Opens the "dranomex" database at schema version 2, which holds a single table, profiles. Each
 * method opens its own connection from this helper.
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * Holds whichever connection was obtained last, by a method here or by onCreate; each method
     * that uses it assigns it first, so no call relies on a value left by an earlier one.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Column names here must match the ContentValues keys and getColumnIndex lookups below.
     * Declaring _id as integer primary key lets SQLite assign the row id that insert returns. The
     * day of the month is kept in the column named date.
     */
    private static final String PROFILE_TABLE_SQL = "create table if not exists profiles (" +
            "_id integer primary key," +
            "name text," +
            "gender integer," +
            "hour integer," +
            "minute integer," +
            "second integer," +
            "date integer," +
            "month integer," +
            "year integer," +
            "place text," +
            "country text," +
            "zonename text," +
            "latitude double," +
            "longitude double," +
            "timezone double)";

    public DbHelper(Context context) {
        // The name and version decide which callback runs on open: a missing database triggers
        // onCreate, and a stored version 1 triggers onUpgrade. The null argument selects the
        // default cursor factory.
        super(context, "dranomex", null, 2);

    }


    /**
     * Inserts a row without an _id so SQLite assigns one, makes that profile active, and returns
     * true whatever insert reported.
     */
    public boolean createProfile(ProfileModel pm) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", pm.getName());
        contentValues.put("gender", pm.getGender());
        contentValues.put("hour", pm.getHour());
        contentValues.put("minute", pm.getMin());
        contentValues.put("second", pm.getSec());
        contentValues.put("date", pm.getDay());
        contentValues.put("month", pm.getMonth());
        contentValues.put("year", pm.getYear());
        contentValues.put("place", pm.getPlace());
        contentValues.put("country", pm.getCountry());
        contentValues.put("zonename", pm.getZonename());
        contentValues.put("latitude", pm.getLatitude());
        contentValues.put("longitude", pm.getLongitude());
        contentValues.put("timezone", pm.getTzone());
        long uid = sqLiteDatabase.insert("profiles", null, contentValues);
        // The newly created profile becomes the active user. The long row id is narrowed to int
        // here, so a failed insert passes -1 on unchanged.
        makeActive(pm, (int) uid);
        sqLiteDatabase.close();
        return true;
    }

    /**
     * Copies the profile's fields and the given row id into the shared ActiveUser instance. It
     * touches only memory, so it runs the same way whether or not the database write before it
     * succeeded.
     */
    private void makeActive(ProfileModel pm, int id) {
        ActiveUser activeUser = ActiveUser.getInstance();
        activeUser.setName(pm.getName());
        activeUser.setPlace(pm.getPlace());
        activeUser.setCountry(pm.getCountry());
        activeUser.setZonename(pm.getZonename());
        activeUser.setGender(pm.getGender());
        activeUser.setDay(pm.getDay());
        activeUser.setMonth(pm.getMonth());
        activeUser.setYear(pm.getYear());
        activeUser.setHour(pm.getHour());
        activeUser.setMin(pm.getMin());
        activeUser.setLat(pm.getLatitude());
        activeUser.setLon(pm.getLongitude());
        activeUser.setTz(pm.getTzone());
        activeUser.setId(id);
    }

    /**
     * Builds one new ProfileModel per row. It returns null rather than an empty list when the
     * table has no rows, so callers must check for null. No ORDER BY is given, so the list follows
     * whatever order SQLite returns.
     */
    public ArrayList<ProfileModel> getProfiles() {
        sqLiteDatabase = this.getReadableDatabase();
        String Query = "SELECT * FROM profiles";
        Cursor cursor = sqLiteDatabase.rawQuery(Query, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        ArrayList<ProfileModel> allProfiles = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                ProfileModel pr = new ProfileModel();
                // Columns are looked up by name, so the country and zonename columns, which ALTER
                // TABLE appends at the end on upgrade, read the same as on a fresh install.
                pr.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                pr.setName(cursor.getString(cursor.getColumnIndex("name")));
                pr.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
                pr.setDay(cursor.getInt(cursor.getColumnIndex("date")));
                pr.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
                pr.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                pr.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
                pr.setMin(cursor.getInt(cursor.getColumnIndex("minute")));
                pr.setSec(cursor.getInt(cursor.getColumnIndex("second")));
                pr.setPlace(cursor.getString(cursor.getColumnIndex("place")));
                pr.setCountry(cursor.getString(cursor.getColumnIndex("country")));
                pr.setZonename(cursor.getString(cursor.getColumnIndex("zonename")));
                pr.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
                pr.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
                pr.setTzone(cursor.getDouble(cursor.getColumnIndex("timezone")));

                allProfiles.add(pr);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return allProfiles;
    }

    /**
     * Returns true even when no row matches, and false only when delete throws. The finally block
     * closes the connection on both paths.
     */
    public boolean deleteUserId(int uid) {
        SQLiteDatabase sqLiteDatabase1 = this.getWritableDatabase();
        try {
            // uid is an int, so the clause is always a plain number; for example, uid 7 gives
            // _id=7.
            String whereClause = "_id=" + uid;
            sqLiteDatabase1.delete("profiles", whereClause, null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            sqLiteDatabase1.close();
        }
        return true;
    }

    /**
     * _id is the primary key, so at most one row matches; the method returns null when none does.
     * Once the count is nonzero, moveToFirst succeeds, so a found row always yields a non-null
     * model.
     */
    public ProfileModel getProfileById(int id) {
        sqLiteDatabase = this.getReadableDatabase();
        String Query = "SELECT * FROM profiles WHERE _id = " + id;
        Cursor cursor = sqLiteDatabase.rawQuery(Query, null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        ProfileModel pr = null;
        if (cursor.moveToFirst()) {
            pr = new ProfileModel();
            pr.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            pr.setName(cursor.getString(cursor.getColumnIndex("name")));
            pr.setGender(cursor.getInt(cursor.getColumnIndex("gender")));
            pr.setDay(cursor.getInt(cursor.getColumnIndex("date")));
            pr.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
            pr.setYear(cursor.getInt(cursor.getColumnIndex("year")));
            pr.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
            pr.setMin(cursor.getInt(cursor.getColumnIndex("minute")));
            pr.setSec(cursor.getInt(cursor.getColumnIndex("second")));
            pr.setPlace(cursor.getString(cursor.getColumnIndex("place")));
            pr.setCountry(cursor.getString(cursor.getColumnIndex("country")));
            pr.setZonename(cursor.getString(cursor.getColumnIndex("zonename")));
            pr.setLatitude(cursor.getDouble(cursor.getColumnIndex("latitude")));
            pr.setLongitude(cursor.getDouble(cursor.getColumnIndex("longitude")));
            pr.setTzone(cursor.getDouble(cursor.getColumnIndex("timezone")));
        }
        cursor.close();
        return pr;
    }

    /**
     * Overwrites every stored column of the row whose _id equals id, and makes that profile the
     * active user, as createProfile does. Any id held in profileModel is not used. Always returns
     * true, even when no row matches.
     */
    public boolean updateUserId(int id, ProfileModel profileModel) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", profileModel.getName());
        contentValues.put("gender", profileModel.getGender());
        contentValues.put("hour", profileModel.getHour());
        contentValues.put("minute", profileModel.getMin());
        contentValues.put("second", profileModel.getSec());
        contentValues.put("date", profileModel.getDay());
        contentValues.put("month", profileModel.getMonth());
        contentValues.put("year", profileModel.getYear());
        contentValues.put("place", profileModel.getPlace());
        contentValues.put("country", profileModel.getCountry());
        contentValues.put("zonename", profileModel.getZonename());
        contentValues.put("latitude", profileModel.getLatitude());
        contentValues.put("longitude", profileModel.getLongitude());
        contentValues.put("timezone", profileModel.getTzone());
        String whereClause = "_id=" + id;
        sqLiteDatabase.update("profiles", contentValues, whereClause, null);
        // Runs whatever update changed, so ActiveUser takes this id even when it names no stored
        // row.
        makeActive(profileModel, id);
        sqLiteDatabase.close();
        return true;
    }

    /**
     * Runs only when the database is first created. The "if not exists" guard leaves an existing
     * table alone. The stored connection is replaced by the next method that assigns the field.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(PROFILE_TABLE_SQL);
        this.sqLiteDatabase = sqLiteDatabase;
    }

    /**
     * Only a start at version 1 is handled. Rows that already exist receive the column defaults,
     * while new rows get whatever createProfile supplies. Any other version pair leaves the table
     * untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Version 2 added the country and time zone name columns
        if (oldVersion == 1 && newVersion >= 2) {
            sqLiteDatabase.execSQL("ALTER TABLE profiles ADD COLUMN country TEXT default 'In'");
            sqLiteDatabase.execSQL("ALTER TABLE profiles ADD COLUMN zonename TEXT default 'Asia/Kolkata'");
        }

    }
}
