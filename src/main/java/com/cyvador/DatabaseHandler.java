/*
 * Keeps an Android app's work records in one local SQLite database. It covers listed works, work
 * details, work updates, offline inspection and estimation records with their geotagged images,
 * proposed works, estimation updates and proposed-work details. Each public method asks the helper
 * for a database, runs one query or one batch of inserts, maps cursor rows to model objects or
 * model fields to ContentValues, and most then close the connection. Offline records and their
 * image rows are linked by an autoincrement id: the image rows carry the id that the record's
 * insert produced. Several columns hold pre-serialized strings that the callers build and parse,
 * such as list entries whose fields are separated by ";,,;".
 */
package com.cyvador;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quanobex.model.EstimatedWork;
import com.quanobex.model.EstimationWork;
import com.quanobex.model.ProposedDetail;
import com.quanobex.model.ProposedWork;
import com.quanobex.model.WorkEstimationImage;
import com.quanobex.model.WorkInspectionImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of SQLiteOpenHelper, so the platform calls onCreate the first time the database file is
 * opened and onUpgrade when the stored schema version is lower than DATABASE_VERSION. Callers need
 * no open or close calls of their own, because nearly every method gets a fresh handle from
 * getReadableDatabase or getWritableDatabase and releases it itself.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;
    // Database Name
    public static final String DATABASE_NAME = "iPAS_Save";
    // listWork data
    private static final String TABLE_LISTWORK = "listworkData";
    /**
     * TEXT primary key of listworkData. Integer ids put into it are stored as text, and the
     * readers convert them back with Integer.parseInt, so every stored id must be a decimal
     * number.
     */
    private static final String KEY_WORK_ID = "workId";
    /**
     * Holds one whole serialized list entry. getAllListWork(String) treats the segment after the
     * last ";,,;" separator as the entry's status.
     */
    private static final String KEY_WORK = "works";
    // WorkDetail data
    private static final String TABLE_WORK_DETAIL = "workdetailData";
    /**
     * TEXT primary key of workdetailData, so the table holds at most one detail row per work id. A
     * second insert with the same id is rejected and leaves the first row unchanged.
     */
    private static final String KEY_WORK_ID_DETAIL = "workIdDetail";
    private static final String KEY_WORK_DETAIL = "workDetail";
    // WorkUpdate Data
    private static final String TABLE_WORK_UPDATE = "workUpdate";
    /**
     * Primary key of workUpdate, so there is one pending update row per work id.
     * updateSingleUpdateWork rewrites that row in place.
     */
    private static final String KEY_WORK_ID_UPDATE = "workIdUpdate";
    private static final String KEY_WORK_UPDATE_DETAIL = "workUpdateDetail";
    private static final String KEY_WORK_UPDATE_IMAGES_URL = "workUpdateImages";
    // WorkUpdate Offline Data
    private static final String TABLE_WORK_OFFLINE = "workOfflineStore";
    /**
     * Work id column of workOfflineStore. It is not unique: several offline inspection records can
     * share one work id, and each of them gets its own autoincrement workInspectionId.
     */
    private static final String KEY_WORK_ID_OFFLINE = "workIdOffline";
    private static final String KEY_WORK_OFFLINE_DETAIL = "workOfflineDetail";
    private static final String KEY_WORK_OFFLINE_IMAGES_URL = "workOfflineImages";
    // WorkUpdate Offline Image Data
    private static final String TABLE_WORK_OFFLINE_IMAGES = "workOfflineStoreImages";
    /**
     * Same string as KEY_WORK_ID_OFFLINE and KEY_WORK_ID_OFFLINE_IMAGES1. The offline table and
     * both image tables therefore name their work id column identically, and a key constant from
     * one group also works against the other tables.
     */
    private static final String KEY_WORK_ID_OFFLINE_IMAGES = "workIdOffline";
    private static final String KEY_WORK_LATITUDE = "latitude";
    private static final String KEY_WORK_LONGITUDE = "longitude";
    /**
     * Names the same "latitude" and "longitude" columns as KEY_WORK_LATITUDE and
     * KEY_WORK_LONGITUDE. The image table is created with the first pair and written and read with
     * this pair, so both pairs must stay equal.
     */
    private static final String KEY_WORK_OFFLINE_LATITUDE = "latitude";
    private static final String KEY_WORK_OFFLINE_LONGITUDE = "longitude";
    /**
     * Full path of the stored image file. deleteOfflineWorkImage matches rows on this exact text,
     * and the readers take the file name from whatever follows its last '/'.
     */
    private static final String KEY_WORK_OFFLINE_IMAGES_URL_PATH = "workOfflineImagesPath";
    // Estimation Work Offline Store
    private static final String TABLE_PWORK_OFFLINE = "proposedWorkOfflineStore";
    /**
     * Autoincrement key of proposedWorkOfflineStore and plain INTEGER link column of
     * proposedWorkOfflineStoreImages. It ties each estimation image row to the offline estimation
     * record it belongs to.
     */
    private static final String WORK_ESTIMATION_ID = "workEstimationId";
    private static final String KEY_PWORK_ID_OFFLINE = "proposedWorkIdOffline";
    private static final String KEY_PWORK_OFFLINE_DETAIL = "proposedworkOfflineDetail";
    private static final String KEY_PWORK_OFFLINE_IMAGES_URL = "proposedworkOfflineImages";
    // Estimation Work Offline Image Store
    private static final String TABLE_PWORK_OFFLINE_IMAGES = "proposedWorkOfflineStoreImages";
    /**
     * Autoincrement key of workOfflineStore and plain INTEGER link column of
     * workOfflineStoreImages. It ties each inspection image row to its offline inspection record.
     */
    private static final String WORK_INSPECTION_ID = "workInspectionId";
    /**
     * The keys ending in 1 repeat the column names of the inspection image table. The two image
     * tables thus have identical layouts and differ only in their link column: workInspectionId
     * here, workEstimationId there.
     */
    private static final String KEY_WORK_ID_OFFLINE_IMAGES1 = "workIdOffline";
    private static final String KEY_WORK_LATITUDE1 = "latitude";
    private static final String KEY_WORK_LONGITUDE1 = "longitude";
    private static final String KEY_WORK_OFFLINE_LATITUDE1 = "latitude";
    private static final String KEY_WORK_OFFLINE_LONGITUDE1 = "longitude";
    private static final String KEY_WORK_OFFLINE_IMAGES_URL_PATH1 = "workOfflineImagesPath";
    // Update Estimation work Table
    public static final String TABLE_PWORK_UPDATE = "pWorkUpdate";
    public static final String TABLE_PWORK_DETAIL = "pWorkDetail";
    /**
     * Column of pWorkUpdate that stores the estimation id. It is filled from
     * EstimatedWork.getWorkInspectionId or from EstimationWork.getWorkEstimationId, depending on
     * which overload writes the row.
     */
    public static final String KEY_WORK_EST_ID = "WorkEstimationId";
    /**
     * Only the two status-update methods write this column. The insert methods leave it null until
     * one of them runs for the work id.
     */
    public static final String KEY_WORK_EST_STATUS = "PreviousWorkEstimationStatus";
    /**
     * Same string "workId" as KEY_PWORK_ID and KEY_PWORKID1. In listProposedData this is the
     * INTEGER PRIMARY KEY, while in pWorkUpdate the same name is an ordinary, non-unique column.
     */
    private static final String KEY_PWORKID = "workId";
    private static final String KEY_PWORK_TITLE = "workTitle";
    private static final String KEY_PWORK_DISTRICT = "district";
    private static final String KEY_PWORK_TALUKA = "taluka";
    private static final String KEY_PWORK_VILLAGE = "village";
    private static final String KEY_PWORK_PLAN = "plan";
    private static final String KEY_PWORK_SCHEME = "scheme";
    private static final String KEY_PWORK_IANAME = "iaName";
    private static final String KEY_PWORK_WARD = "ward";
    private static final String KEY_PWORK_AA_AMOUNT = "aaAmount";
    private static final String KEY_PWORK_AA_DATE = "aaDate";
    private static final String KEY_PWORK_CREATED_BY = "createdBy";
    private static final String KEY_PWORK_STATUS = "status";
    private static final String KEY_PWORK_START_DATE = "startDate";
    private static final String KEY_PWORK_END_DATE = "endDate";
    private static final String KEY_PWORK_CONTRACTOR_DETAILS = "contractor_details";
    private static final String KEY_PWORK_IMAGES = "images";
    private static final String KEY_PWORK_REMARKS = "remarks";
    private static final String KEY_PWORK_ID = "workId";

    // proposed work table
    private static final String TABLE_LIST_PWORKS = "listProposedData";
    /**
     * Equal to KEY_PWORKID. The readers and the update where-clauses of the proposed-work methods
     * use the two names interchangeably.
     */
    private static final String KEY_PWORKID1 = "workId";
    /**
     * A second title column, separate from workTitle. Both titles are written and read as
     * independent fields of ProposedWork.
     */
    private static final String KEY_PWORKTITLE = "workTitleDetail";
    private static final String KEY_PWORKTITLE1 = "workTitle";
    private static final String KEY_PWORK_DISTRICT1 = "district";
    private static final String KEY_PWORK_TALUKA1 = "taluka";
    private static final String KEY_PWORK_VILLAGE1 = "village";
    private static final String KEY_PWORK_PLAN1 = "plan";
    private static final String KEY_PWORK_SCHEME1 = "scheme";
    private static final String KEY_PWORK_IANAME1 = "iaName";
    private static final String KEY_PWORK_WARD1 = "ward";
    private static final String KEY_PWORK_AA_AMOUNT1 = "aaAmount";
    private static final String KEY_PWORK_AA_DATE1 = "aaDate";
    private static final String KEY_PWORK_CREATED_BY1 = "createdBy";
    private static final String KEY_PWORK_STATUS1 = "status";
    private static final String KEY_PWORK_START_DATE1 = "startDate";
    private static final String KEY_PWORK_END_DATE1 = "endDate";
    private static final String KEY_PWORK_CONTRACTOR_DETAILS1 = "contractor_details";
    private static final String KEY_PWORK_IMAGES1 = "images";
    private static final String KEY_PWORK_REMARKS1 = "remarks";
    /**
     * Coordinates of a proposed work, stored and returned as text with no numeric conversion.
     * Unlike the image tables, nothing here parses them to double.
     */
    private static final String KEY_PWORK_LATITUDE = "latitude";
    private static final String KEY_PWORK_LONGITUDE = "longitude";

    // proposed work detail table
    private static final String TABLE_LIST_PWORKDETAIL = "listProposedDetail";
    /**
     * Work id of listProposedDetail. The table has no primary key, so repeated inserts for one id
     * create duplicate rows, and the single-row readers keep whichever matching row the cursor
     * visits last.
     */
    private static final String KEY_PWORKID2 = "WorkId";
    private static final String KEY_WORKTITLE = "Work_Title";
    private static final String KEY_PWORKDISTRICT = "District";
    private static final String KEY_PWORKTALUKA = "Taluka";
    private static final String KEY_PWORKVILLAGE = "Village";
    private static final String KEY_PWORKPLAN = "Plan";
    private static final String KEY_PWORKSCHEME = "Scheme";
    private static final String KEY_PWORKIANAME = "IAName";
    private static final String KEY_PWORKWARD = "Ward";

    // proposed work detail table (serialized detail)
    private static final String TABLE_LIST_PWORKDETAIL1 = "listProposedDetail1";
    /**
     * Work id of listProposedDetail1. This table stores a whole ProposedDetail as one text value
     * in the WorkDetail column instead of as separate columns.
     */
    private static final String KEY_PWORKID3 = "WorkId";
    private String KEY_PWORKDETAIL = "WorkDetail";

    /**
     * Each count method overwrites its field with the latest row count and returns it. Nothing
     * else in this class reads these fields.
     */
    int countListWork, countDetailWork, countUpdateWork, countOfflineWork, countOfflinePWork;
    int countProposedWorks;


    /**
     * Opens no connection by itself. The database file is created or upgraded lazily on the first
     * getReadableDatabase or getWritableDatabase call, using DATABASE_NAME and DATABASE_VERSION.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The first four tables use a plain CREATE TABLE, which fails if the table already exists.
        // The later ones use IF NOT EXISTS, which is what lets onUpgrade skip dropping them and
        // still call onCreate.
        String CREATE_WORKDETAIL_TABLE = "CREATE TABLE " + TABLE_WORK_DETAIL + "("
                + KEY_WORK_ID_DETAIL + " TEXT PRIMARY KEY," + KEY_WORK_DETAIL + " TEXT" + ")";
        db.execSQL(CREATE_WORKDETAIL_TABLE);

        String CREATE_WORKUPDATE_TABLE = "CREATE TABLE " + TABLE_WORK_UPDATE + "("
                + KEY_WORK_ID_UPDATE + " TEXT PRIMARY KEY,"
                + KEY_WORK_UPDATE_DETAIL + " TEXT ,"
                + KEY_WORK_UPDATE_IMAGES_URL + " TEXT" + ")";
        db.execSQL(CREATE_WORKUPDATE_TABLE);

        String CREATE_LISTWORK_TABLE = "CREATE TABLE " + TABLE_LISTWORK + "("
                + KEY_WORK_ID + " TEXT PRIMARY KEY," + KEY_WORK + " TEXT" + ")";
        db.execSQL(CREATE_LISTWORK_TABLE);

        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. A leftover image row
        // that carries an old workInspectionId therefore cannot attach itself to a record created
        // later.
        String CREATE_WORKOFFLINE_TABLE = "CREATE TABLE " + TABLE_WORK_OFFLINE + "("
                + WORK_INSPECTION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_WORK_ID_OFFLINE + " TEXT,"
                + KEY_WORK_OFFLINE_DETAIL + " TEXT,"
                + KEY_WORK_OFFLINE_IMAGES_URL + " TEXT" + ")";
        db.execSQL(CREATE_WORKOFFLINE_TABLE);

        // No primary key: one inspection record can own any number of image rows, all carrying the
        // same workInspectionId.
        String CREATE_WORKOFFLINEIMAGE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_WORK_OFFLINE_IMAGES + "("
                + WORK_INSPECTION_ID + " INTEGER,"
                + KEY_WORK_ID_OFFLINE_IMAGES + " TEXT ,"
                + KEY_WORK_LATITUDE + " TEXT ,"
                + KEY_WORK_LONGITUDE + " TEXT ,"
                + KEY_WORK_OFFLINE_IMAGES_URL_PATH + " TEXT" + ")";
        db.execSQL(CREATE_WORKOFFLINEIMAGE_TABLE);

        // Queue of offline estimation records. Its autoincrement workEstimationId is the value
        // that addProposedWorkOffline returns and that the estimation image rows carry.
        String CREATE_PWORKOFFLINE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_PWORK_OFFLINE + "("
                + WORK_ESTIMATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_PWORK_ID_OFFLINE + " TEXT ,"
                + KEY_PWORK_OFFLINE_DETAIL + " TEXT" + ")";
        db.execSQL(CREATE_PWORKOFFLINE_TABLE);

        // Same layout as the inspection image table, keyed by workEstimationId instead of
        // workInspectionId, with any number of images per estimation record.
        String CREATE_PWORKOFFLINEIMAGE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_PWORK_OFFLINE_IMAGES + "("
                + WORK_ESTIMATION_ID + " INTEGER,"
                + KEY_WORK_ID_OFFLINE_IMAGES1 + " TEXT ,"
                + KEY_WORK_LATITUDE1 + " TEXT ,"
                + KEY_WORK_LONGITUDE1 + " TEXT ,"
                + KEY_WORK_OFFLINE_IMAGES_URL_PATH1 + " TEXT" + ")";
        db.execSQL(CREATE_PWORKOFFLINEIMAGE_TABLE);

        // The guarded creates run only while isUpgrade is false. onUpgrade sets it to false on
        // both of its paths before calling onCreate, so in this class these tables are created on
        // every onCreate call.
        if (!isUpgrade) {
            // workId is declared INTEGER PRIMARY KEY, which makes it an alias of SQLite's rowid.
            // An insert therefore returns the work id itself, and a second insert with the same id
            // is rejected.
            String CREATE_PROPOSED_WORKS = "CREATE TABLE " + TABLE_LIST_PWORKS + "("
                    + KEY_PWORKID + " INTEGER PRIMARY KEY,"
                    + KEY_PWORKTITLE + " TEXT,"
                    + KEY_PWORKTITLE1 + " TEXT,"
                    + KEY_PWORK_DISTRICT1 + " TEXT,"
                    + KEY_PWORK_TALUKA1 + " TEXT,"
                    + KEY_PWORK_VILLAGE1 + " TEXT,"
                    + KEY_PWORK_PLAN1 + " TEXT,"
                    + KEY_PWORK_SCHEME1 + " TEXT,"
                    + KEY_PWORK_WARD1 + " TEXT,"
                    + KEY_PWORK_IANAME1 + " TEXT,"
                    + KEY_PWORK_AA_AMOUNT1 + " TEXT,"
                    + KEY_PWORK_AA_DATE1 + " TEXT,"
                    + KEY_PWORK_CREATED_BY1 + " TEXT,"
                    + KEY_PWORK_STATUS1 + " TEXT,"
                    + KEY_PWORK_START_DATE1 + " TEXT,"
                    + KEY_PWORK_END_DATE1 + " TEXT,"
                    + KEY_PWORK_CONTRACTOR_DETAILS1 + " TEXT,"
                    + KEY_PWORK_IMAGES1 + " TEXT,"
                    + KEY_PWORK_REMARKS1 + " TEXT,"
                    + KEY_PWORK_LATITUDE + " TEXT,"
                    + KEY_PWORK_LONGITUDE + " TEXT" + ")";
            db.execSQL(CREATE_PROPOSED_WORKS);
        }

        if (!isUpgrade) {
            // pWorkUpdate has no primary key, so nothing stops two rows sharing one workId. The
            // imei column is named by a literal string here and in the methods that read or write
            // it.
            String UPDATE_PROPOSED_WORKS = "CREATE TABLE " + TABLE_PWORK_UPDATE + "("
                    + KEY_PWORK_ID + " INTEGER,"
                    + KEY_WORK_EST_ID + " INTEGER,"
                    + KEY_WORK_EST_STATUS + " TEXT,"
                    + KEY_PWORK_IMAGES + " TEXT,"
                    + "imei" + " TEXT,"
                    + KEY_PWORK_REMARKS + " TEXT" + ")";
            db.execSQL(UPDATE_PROPOSED_WORKS);
        }

        if (!isUpgrade) {
            // Stores proposed-work details as separate columns keyed by WorkId. Column names are
            // capitalised, unlike the lower-case names of listProposedData.
            String CREATE_PROPOSED_WORKS_DETAILS = "CREATE TABLE " + TABLE_LIST_PWORKDETAIL + "("
                    + KEY_PWORKID2 + " INTEGER,"
                    + KEY_WORKTITLE + " TEXT,"
                    + KEY_PWORKDISTRICT + " TEXT,"
                    + KEY_PWORKTALUKA + " TEXT,"
                    + KEY_PWORKVILLAGE + " TEXT,"
                    + KEY_PWORKPLAN + " TEXT,"
                    + KEY_PWORKSCHEME + " TEXT,"
                    + KEY_PWORKIANAME + " TEXT,"
                    + KEY_PWORKWARD + " TEXT" + ")";
            db.execSQL(CREATE_PROPOSED_WORKS_DETAILS);
        }

        // The statement is built before the guard and executed only when isUpgrade is false, like
        // the three creates above it.
        String CREATE_PROPOSED_WORKS_DETAILS1 = "CREATE TABLE IF NOT EXISTS " + TABLE_LIST_PWORKDETAIL1 + "("
                + KEY_PWORKID3 + " INTEGER,"
                + KEY_PWORKDETAIL + " TEXT" + ")";
        if (!isUpgrade)
            db.execSQL(CREATE_PROPOSED_WORKS_DETAILS1);
    }

    // Upgrading database
    private boolean isUpgrade = false;

    /**
     * When the version grows, seven tables are dropped and then rebuilt by onCreate. The two image
     * tables, proposedWorkOfflineStore and listProposedDetail1 are not dropped. They are created
     * with IF NOT EXISTS, so onCreate passes over them, and their rows survive. Example: moving
     * from version 1 to 2 clears the listed works but keeps queued offline estimation records and
     * their images.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        if (newVersion > oldVersion) {
            // Reset before the rebuild so that the guarded creates in onCreate run for the tables
            // dropped just above.
            isUpgrade = false;
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_LISTWORK);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORK_DETAIL);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORK_UPDATE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORK_OFFLINE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST_PWORKS);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PWORK_UPDATE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIST_PWORKDETAIL);

            // Create tables again
            onCreate(db);
        } else {
            // This path calls onCreate without dropping anything first, so only the IF NOT EXISTS
            // creates tolerate tables that already exist.
            isUpgrade = false;
            onCreate(db);
        }

    }

    /**
     * Checks content rather than the file. It returns true only if listworkData has at least one
     * row, so a database emptied by deleteAllDatabase or deleteAllListWork reports false even
     * though the file still exists.
     */
    public boolean checkDatabaseExist() {
        String selectQuery = "SELECT  * FROM " + TABLE_LISTWORK;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Empties six tables on one connection. The two offline image tables,
     * proposedWorkOfflineStore, listProposedDetail and listProposedDetail1 keep their rows. Each
     * DELETE runs on its own with no enclosing transaction, so a failure part way through leaves
     * the earlier tables already empty.
     */
    public void deleteAllDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_LISTWORK);
        db.execSQL("delete from " + TABLE_WORK_UPDATE);
        db.execSQL("delete from " + TABLE_WORK_DETAIL);
        db.execSQL("delete from " + TABLE_WORK_OFFLINE);
        db.execSQL("delete from " + TABLE_LIST_PWORKS);
        db.execSQL("delete from " + TABLE_PWORK_UPDATE);
        db.close();
    }

    // -----------------------------LISTWORK
    // TABLE----------------------------
    public int getListWorkCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        // The count comes from loading every row and asking the cursor for its size. There is no
        // COUNT(*) query.
        String countQuery = "SELECT  * FROM " + TABLE_LISTWORK;
        cursor = db.rawQuery(countQuery, null);
        countListWork = cursor.getCount();
        cursor.close();
        db.close();
        return countListWork;
    }

    /**
     * Plain insert. If a row with the same workId already exists, the primary key rejects it:
     * insert returns -1 and the stored row stays unchanged. Changing an existing entry needs
     * updateListWorkItem instead.
     */
    public void addListWorkItem(SetupListWork setupListWork) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WORK_ID, setupListWork.getWorkId());
        values.put(KEY_WORK, setupListWork.getWorkListItem());
        // Inserting Row
        db.insert(TABLE_LISTWORK, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Loads all entries through getAllListWork and compares each with the given item. An entry
     * matches only when compareTo returns exactly 1, not any nonzero value. It returns false for
     * an empty table.
     */
    public boolean checkListWorkItem(SetupListWork item) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<SetupListWork> allListItems = getAllListWork();
        for (SetupListWork listItems : allListItems) {
            if (listItems.compareTo(item) == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites both columns of the row whose workId equals the item's id, bound as a string
     * parameter. If no row has that id, nothing is inserted and nothing changes.
     */
    public void updateListWorkItem(SetupListWork setupListWork) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WORK_ID, setupListWork.getWorkId());
        values.put(KEY_WORK, setupListWork.getWorkListItem());
        db.update(TABLE_LISTWORK, values, KEY_WORK_ID + "=?", new String[]{"" + setupListWork.getWorkId()});
        db.close(); // Closing database connection
    }

    /**
     * Reads columns by position: index 0 is workId and index 1 is works, which matches the column
     * order of the CREATE statement in onCreate. An empty table yields an empty list.
     */
    public List<SetupListWork> getAllListWork() {
        List<SetupListWork> allListItems = new ArrayList<SetupListWork>();
        String selectQuery = "SELECT  * FROM " + TABLE_LISTWORK;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SetupListWork listItem = new SetupListWork();
                listItem.setWorkId(Integer.parseInt(cursor.getString(0)));
                listItem.setWorkListItem(cursor.getString(1));
                allListItems.add(listItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allListItems;
    }

    /**
     * Returns only the entries whose last ";,,;"-separated field equals status, compared
     * case-sensitively.
     */
    public List<SetupListWork> getAllListWork(String status) {
        List<SetupListWork> allListItems = new ArrayList<SetupListWork>();
        String selectQuery = "SELECT  * FROM " + TABLE_LISTWORK;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SetupListWork listItem = new SetupListWork();
                listItem.setWorkId(Integer.parseInt(cursor.getString(0)));
                listItem.setWorkListItem(cursor.getString(1));
                // For example, "12;,,;Road repair;,,;Started" splits into ["12", "Road repair",
                // "Started"], and "Started" is compared with status. Because String.split drops
                // trailing empty fields, an entry ending in the separator is matched on its last
                // non-empty field.
                String[] statusList = listItem.getWorkListItem().split(";,,;");
                if (statusList[statusList.length - 1].equals(status)) {
                    allListItems.add(listItem);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allListItems;
    }

    /**
     * Appends new entries after the stored ones. It snapshots every existing row, clears the
     * table, reinserts the snapshot in cursor order and then inserts listItem in list order. New
     * entries always follow the old ones.
     */
    public void addBottomListWork(List<SetupListWork> listItem) {
        List<SetupListWork> updateListItems = new ArrayList<SetupListWork>();
        String selectQuery = "SELECT  * FROM " + TABLE_LISTWORK;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SetupListWork setupListWork = new SetupListWork();
                setupListWork.setWorkId(Integer.parseInt(cursor.getString(0)));
                setupListWork.setWorkListItem(cursor.getString(1));
                updateListItems.add(setupListWork);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The connection is closed before deleteAllListWork and addListWorkItem run, because each
        // of those opens and closes its own handle.
        if (db.isOpen()) {
            db.close(); // Closing database connection
        }
        deleteAllListWork();
        for (int i = 0; i < updateListItems.size(); i++) {
            SetupListWork setupListWork = updateListItems.get(i);
            SetupListWork updateworkListItem = new SetupListWork(
                    setupListWork.getWorkId(), setupListWork.getWorkListItem());
            addListWorkItem(updateworkListItem);
        }
        // Each new entry goes through addListWorkItem, so an entry whose workId is already in the
        // snapshot is rejected by the primary key and the old text is kept.
        for (int i = 0; i < listItem.size(); i++) {
            SetupListWork setupListWork = listItem.get(i);
            SetupListWork updateworkListItem = new SetupListWork(
                    setupListWork.getWorkId(), setupListWork.getWorkListItem());
            addListWorkItem(updateworkListItem);
        }
    }

    /**
     * Deletes by work id only. The works text of the given object plays no part in choosing the
     * row.
     */
    public void deleteListWork(SetupListWork workDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_LISTWORK, KEY_WORK_ID + " = ?",
                new String[]{String.valueOf(workDetail.getWorkId())});
        db.close(); // Closing database connection
    }

    public void deleteAllListWork() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_LISTWORK);
        db.close(); // Closing database connection
    }

    // -----------------------------Detail Work
    // Table----------------------------

    public int getDetailWorkCount() {
        // Row count of workdetailData, taken from the cursor size of a full select.
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_WORK_DETAIL;
        Cursor cursor = db.rawQuery(countQuery, null);
        countDetailWork = cursor.getCount();
        cursor.close();
        db.close();
        return countDetailWork;
    }

    /**
     * Inserts one detail row. A duplicate work id is rejected by the TEXT primary key, so
     * replacing a detail requires updateSingleDetailWork.
     */
    public void addWorkDetail(SetupWorkDetail setupWorkDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WORK_ID_DETAIL, setupWorkDetail.getWorkId());
        values.put(KEY_WORK_DETAIL, setupWorkDetail.getWorkDetail());
        db.insert(TABLE_WORK_DETAIL, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Reads by position: column 0 is the id, parsed with Integer.parseInt, and column 1 is the
     * detail text.
     */
    public List<SetupWorkDetail> getAllWorkDetail() {
        List<SetupWorkDetail> allDetailItems = new ArrayList<SetupWorkDetail>();
        String selectQuery = "SELECT  * FROM " + TABLE_WORK_DETAIL;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SetupWorkDetail detailItem = new SetupWorkDetail();
                detailItem.setWorkId(Integer.parseInt(cursor.getString(0)));
                detailItem.setWorkDetail(cursor.getString(1));
                allDetailItems.add(detailItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allDetailItems;
    }

    public void deleteDetailtWorks() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_WORK_DETAIL);
        db.close(); // Closing database connection
    }

    /**
     * The where clause is built as text. A work id of 15 gives "workIdDetail=15" with no bound
     * parameter. Both columns are rewritten, and an id with no row changes nothing.
     */
    public void updateSingleDetailWork(SetupWorkDetail detail) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WORK_ID_DETAIL, (detail.getWorkId()));
        values.put(KEY_WORK_DETAIL, (detail.getWorkDetail()));

        db.update(TABLE_WORK_DETAIL, values, KEY_WORK_ID_DETAIL + "=" + detail.getWorkId(), null);
        db.close();
    }

    // -----------------------------Work Update
    // Table----------------------------

    public int getUpdateWorkCount() {
        // Row count of workUpdate. Because of the primary key this equals the number of distinct
        // work ids with a pending update.
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_WORK_UPDATE;
        Cursor cursor = db.rawQuery(countQuery, null);
        countUpdateWork = cursor.getCount();
        cursor.close();
        db.close();
        return countUpdateWork;
    }

    /**
     * Stores the update text and image URL string for one work. A second insert for the same work
     * id is rejected, so callers update instead.
     */
    public void addWorkUpdate(SetupWorkUpdate setupWorkUpdate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WORK_ID_UPDATE, setupWorkUpdate.getWorkId());
        values.put(KEY_WORK_UPDATE_DETAIL, setupWorkUpdate.getWorkUpdate());
        values.put(KEY_WORK_UPDATE_IMAGES_URL, setupWorkUpdate.getWorkUpdateImage());
        // Inserting Row
        db.insert(TABLE_WORK_UPDATE, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Unlike the list and detail readers, this one finds columns by name with getColumnIndex, so
     * it does not depend on column order.
     */
    public List<SetupWorkUpdate> getAllWorkUpdate() {
        List<SetupWorkUpdate> allWorkUpdate = new ArrayList<SetupWorkUpdate>();
        String selectQuery = "SELECT  * FROM " + TABLE_WORK_UPDATE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SetupWorkUpdate workUpdate = new SetupWorkUpdate();
                workUpdate.setWorkId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_WORK_ID_UPDATE))));
                workUpdate.setWorkUpdate(cursor.getString(cursor.getColumnIndex(KEY_WORK_UPDATE_DETAIL)));
                workUpdate.setWorkUpdateImage(cursor.getString(cursor.getColumnIndex(KEY_WORK_UPDATE_IMAGES_URL)));
                allWorkUpdate.add(workUpdate);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allWorkUpdate;
    }

    public void deleteUpdateWorks() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_WORK_UPDATE);
        db.close(); // Closing database connection
    }

    /**
     * Builds its where clause by concatenation, as updateSingleDetailWork does, and rewrites all
     * three columns of the matching row.
     */
    public void updateSingleUpdateWork(SetupWorkUpdate workUpdate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WORK_ID_UPDATE, (workUpdate.getWorkId()));
        values.put(KEY_WORK_UPDATE_DETAIL, (workUpdate.getWorkUpdate()));
        values.put(KEY_WORK_UPDATE_IMAGES_URL, workUpdate.getWorkUpdateImage());
        db.update(TABLE_WORK_UPDATE, values, KEY_WORK_ID_UPDATE + "=" + workUpdate.getWorkId(), null);
        db.close();
    }

    // -----------------------------Estimation Works
    // Table----------------------------


    public int getCountOfflinePWork() {
        // Number of queued offline estimation records, which can be larger than the number of
        // distinct work ids.
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_PWORK_OFFLINE;
        Cursor cursor = db.rawQuery(countQuery, null);
        countOfflinePWork = cursor.getCount();
        cursor.close();
        db.close();
        return countOfflinePWork;
    }

    /**
     * Returns the value that insert reports, which is the new row's rowid. For this table the
     * rowid equals the autoincrement workEstimationId. The caller can pass it to
     * addOfflineWorkEstimationImage to link images; insert reports -1 if the row could not be
     * stored.
     */
    public long addProposedWorkOffline(SetupPworkOffline setupPworkOffline) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORK_ID_OFFLINE, setupPworkOffline.getWorkId());
        values.put(KEY_PWORK_OFFLINE_DETAIL, setupPworkOffline.getWorkOffline());
        // Inserting Row
        long lastId = db.insert(TABLE_PWORK_OFFLINE, null, values);
        db.close(); // Closing database connection
        db1.close();
        return lastId;
    }

    /**
     * Each returned object carries both the generated workEstimationId, through setId, and the
     * work id, parsed from its text column.
     */
    public List<SetupPworkOffline> getAllOfflineProposedWorks() {
        List<SetupPworkOffline> allWorkOffline = new ArrayList<SetupPworkOffline>();
        String selectQuery = "SELECT  * FROM " + TABLE_PWORK_OFFLINE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SetupPworkOffline workOffline = new SetupPworkOffline();
                workOffline.setId(cursor.getInt(cursor.getColumnIndex(WORK_ESTIMATION_ID)));
                workOffline.setWorkId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_PWORK_ID_OFFLINE))));
                workOffline.setWorkOffline(cursor.getString(cursor.getColumnIndex(KEY_PWORK_OFFLINE_DETAIL)));
                allWorkOffline.add(workOffline);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allWorkOffline;
    }

    /**
     * Walks the whole table and keeps the workEstimationId of the last row the cursor visits. An
     * empty table returns 0.
     */
    public int getLastEstimationId() {
        int id = 0;
        String selectQuery = "SELECT  * FROM " + TABLE_PWORK_OFFLINE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                id = cursor.getInt(cursor.getColumnIndex(WORK_ESTIMATION_ID));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return id;
    }

    /**
     * Clears the record queue only. Image rows in proposedWorkOfflineStoreImages remain until
     * deleteOfflinePWorkImages or a per-image delete removes them.
     */
    public void deleteOfflineProposedWorks() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_PWORK_OFFLINE);
        db.close(); // Closing database connection
    }

    /**
     * Deletes by work id, not by workEstimationId, so every queued record for that work is removed
     * at once. Their image rows are left in place.
     */
    public void deleteSingleOfflineProposedWork(SetupPworkOffline workDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PWORK_OFFLINE, KEY_PWORK_ID_OFFLINE + " = ?",
                new String[]{String.valueOf(workDetail.getWorkId())});
        db.close(); // Closing database connection
    }


    /**
     * Writes one image row tagged with estimationId, which is the workEstimationId of the owning
     * offline record. Latitude and longitude go into TEXT columns and are parsed back to double by
     * the readers.
     */
    public void addOfflineWorkEstimationImage(int estimationId, WorkEstimationImage estimationImage) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(WORK_ESTIMATION_ID, estimationId);
        values.put(KEY_WORK_ID_OFFLINE_IMAGES1, estimationImage.getWorkId());
        values.put(KEY_WORK_OFFLINE_LATITUDE1, estimationImage.getLatitude());
        values.put(KEY_WORK_OFFLINE_LONGITUDE1, estimationImage.getLongitude());
        values.put(KEY_WORK_OFFLINE_IMAGES_URL_PATH1, estimationImage.getImagePath());
        // Inserting Row
        db.insert(TABLE_PWORK_OFFLINE_IMAGES, null, values);
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
    }

    /**
     * Returns every estimation image of every record, each with its file name derived from the
     * stored path.
     */
    public List<WorkEstimationImage> getAllPWorkOfflineImages() {
        List<WorkEstimationImage> allWorkOfflineImages = new ArrayList<WorkEstimationImage>();
        String selectQuery = "SELECT  * FROM " + TABLE_PWORK_OFFLINE_IMAGES;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                WorkEstimationImage workOfflineImages = new WorkEstimationImage();
                String orgImage = cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_IMAGES_URL_PATH1));
                // The name is the text after the last '/': "/storage/pics/a1.jpg" gives "a1.jpg".
                // A path with no '/' gives lastIndexOf -1, then substring(0), so the whole path
                // becomes the name.
                workOfflineImages.setImage(orgImage.substring(orgImage.lastIndexOf("/") + 1));
                workOfflineImages.setWorkId(cursor.getString(cursor.getColumnIndex(KEY_WORK_ID_OFFLINE_IMAGES1)));
                // Coordinates are read as text and converted with Double.parseDouble, so "19.07"
                // becomes 19.07. A row stored without a latitude or longitude makes parseDouble
                // throw, and the whole read fails.
                workOfflineImages.setLatitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_LATITUDE1))));
                workOfflineImages.setLongitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_LONGITUDE1))));
                workOfflineImages.setImagePath(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_IMAGES_URL_PATH1)));
                allWorkOfflineImages.add(workOfflineImages);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allWorkOfflineImages;
    }

    /**
     * Same mapping as the no-argument overload, limited to rows whose workEstimationId equals
     * estimationId. These are the images of one offline estimation record.
     */
    public List<WorkEstimationImage> getAllPWorkOfflineImages(int estimationId) {
        List<WorkEstimationImage> allWorkOfflineImages = new ArrayList<WorkEstimationImage>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_PWORK_OFFLINE_IMAGES, new String[]{WORK_ESTIMATION_ID, KEY_WORK_ID_OFFLINE_IMAGES1, KEY_WORK_OFFLINE_LATITUDE1, KEY_WORK_OFFLINE_LONGITUDE1, KEY_WORK_OFFLINE_IMAGES_URL_PATH1}, WORK_ESTIMATION_ID + "=?", new String[]{"" + estimationId}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                WorkEstimationImage workOfflineImages = new WorkEstimationImage();
                String orgImage = cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_IMAGES_URL_PATH1));
                workOfflineImages.setImage(orgImage.substring(orgImage.lastIndexOf("/") + 1));
                workOfflineImages.setWorkId(cursor.getString(cursor.getColumnIndex(KEY_WORK_ID_OFFLINE_IMAGES1)));
                workOfflineImages.setLatitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_LATITUDE1))));
                workOfflineImages.setLongitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_LONGITUDE1))));
                workOfflineImages.setImagePath(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_IMAGES_URL_PATH1)));
                allWorkOfflineImages.add(workOfflineImages);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allWorkOfflineImages;
    }

    public void deleteOfflinePWorkImages() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_PWORK_OFFLINE_IMAGES);
        db.close(); // Closing database connection
    }

    /**
     * Removes the image rows whose stored path equals path exactly and returns how many went. 0
     * means no row had that path.
     */
    public int deleteOfflinePWorkImage(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        int val = db.delete(TABLE_PWORK_OFFLINE_IMAGES, KEY_WORK_OFFLINE_IMAGES_URL_PATH1 + " = ?",
                new String[]{path});
        db.close(); // Closing database connection
        return val;
    }

    /**
     * Uses the inspection-table key constant against the estimation image table. Both constants
     * are "workIdOffline", so this deletes every estimation image of that work id across all of
     * its records.
     */
    public void deleteSingleOfflineWorkImages(WorkEstimationImage workIdDetail) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_PWORK_OFFLINE_IMAGES, KEY_WORK_ID_OFFLINE_IMAGES + " = ?",
                new String[]{String.valueOf(workIdDetail.getWorkId())});
        db.close(); // Closing database connection
    }


// -----------------------------OFFLINE Work
// Table----------------------------

    public int getOfflineWorkCount() {
        // Number of queued offline inspection records, counted from a full select.
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_WORK_OFFLINE;
        Cursor cursor = db.rawQuery(countQuery, null);
        countOfflineWork = cursor.getCount();
        cursor.close();
        db.close();
        return countOfflineWork;
    }


    /**
     * Unlike addProposedWorkOffline this returns nothing. The generated workInspectionId can be
     * read afterwards with getLastInspectionId, which reports the id of the last row the cursor
     * visits.
     */
    public void addWorkOffline(SetupWorkOffline setupWorkOffline) {

        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WORK_ID_OFFLINE, setupWorkOffline.getWorkId());
        values.put(KEY_WORK_OFFLINE_DETAIL, setupWorkOffline.getWorkOffline());
        values.put(KEY_WORK_OFFLINE_IMAGES_URL, setupWorkOffline.getWorkOfflineImage());
        // Inserting Row
        db.insert(TABLE_WORK_OFFLINE, null, values);
        db.close(); // Closing database connection
        db1.close();

    }

    /**
     * Each object gets the autoincrement workInspectionId through setId as well as the work id,
     * detail text and image string.
     */
    public List<SetupWorkOffline> getAllWorkOffline() {
        List<SetupWorkOffline> allWorkOffline = new ArrayList<SetupWorkOffline>();
        String selectQuery = "SELECT  * FROM " + TABLE_WORK_OFFLINE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                SetupWorkOffline workOffline = new SetupWorkOffline();
                workOffline.setId(cursor.getInt(cursor.getColumnIndex(WORK_INSPECTION_ID)));
                workOffline.setWorkId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_WORK_ID_OFFLINE))));
                workOffline.setWorkOffline(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_DETAIL)));
                workOffline.setWorkOfflineImage(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_IMAGES_URL)));
                allWorkOffline.add(workOffline);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allWorkOffline;
    }

    /**
     * Scans all rows and keeps the workInspectionId of the last one visited. It returns 0 when the
     * table is empty.
     */
    public int getLastInspectionId() {
        int id = 0;
        String selectQuery = "SELECT  * FROM " + TABLE_WORK_OFFLINE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                id = cursor.getInt(cursor.getColumnIndex(WORK_INSPECTION_ID));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return id;
    }

    /**
     * Clears all offline inspection records. Their image rows in workOfflineStoreImages are not
     * touched.
     */
    public void deleteOfflineWorks() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_WORK_OFFLINE);
        db.close(); // Closing database connection
    }

    /**
     * Deletes every offline inspection record carrying that work id, whatever its
     * workInspectionId. Image rows stay.
     */
    public void deleteSingleOfflineWork(SetupWorkOffline workDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_WORK_OFFLINE, KEY_WORK_ID_OFFLINE + " = ?",
                new String[]{String.valueOf(workDetail.getWorkId())});
        db.close(); // Closing database connection
    }


    /**
     * Links one inspection image to its offline record through inspectionId. It also stores the
     * work id and the coordinates, as text, next to the path.
     */
    public void addOfflineWorkInspectionImage(int inspectionId, WorkInspectionImage inspectionImage) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(WORK_INSPECTION_ID, inspectionId);
        values.put(KEY_WORK_ID_OFFLINE_IMAGES, inspectionImage.getWorkId());
        values.put(KEY_WORK_OFFLINE_LATITUDE, inspectionImage.getLatitude());
        values.put(KEY_WORK_OFFLINE_LONGITUDE, inspectionImage.getLongitude());
        values.put(KEY_WORK_OFFLINE_IMAGES_URL_PATH, inspectionImage.getImagePath());
        // Inserting Row
        db.insert(TABLE_WORK_OFFLINE_IMAGES, null, values);
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
    }

    /**
     * Maps every inspection image row the same way as the estimation image readers, deriving the
     * file name from the path and parsing the coordinates to double.
     */
    public List<WorkInspectionImage> getAllWorkOfflineImages() {
        List<WorkInspectionImage> allWorkOfflineImages = new ArrayList<WorkInspectionImage>();
        String selectQuery = "SELECT  * FROM " + TABLE_WORK_OFFLINE_IMAGES;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                WorkInspectionImage workOfflineImages = new WorkInspectionImage();
                String orgImage = cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_IMAGES_URL_PATH));
                workOfflineImages.setImage(orgImage.substring(orgImage.lastIndexOf("/") + 1));
                workOfflineImages.setWorkId(cursor.getString(cursor.getColumnIndex(KEY_WORK_ID_OFFLINE_IMAGES)));
                workOfflineImages.setLatitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_LATITUDE))));
                workOfflineImages.setLongitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_LONGITUDE))));
                workOfflineImages.setImagePath(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_IMAGES_URL_PATH)));
                allWorkOfflineImages.add(workOfflineImages);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allWorkOfflineImages;
    }

    /**
     * The rows are chosen by inspectionId alone, through a bound "workInspectionId=?" parameter.
     */
    public List<WorkInspectionImage> getAllWorkOfflineImages(String workId, int inspectionId) {
        List<WorkInspectionImage> allWorkOfflineImages = new ArrayList<WorkInspectionImage>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_WORK_OFFLINE_IMAGES, new String[]{WORK_INSPECTION_ID, KEY_WORK_ID_OFFLINE_IMAGES, KEY_WORK_OFFLINE_LATITUDE, KEY_WORK_OFFLINE_LONGITUDE, KEY_WORK_OFFLINE_IMAGES_URL_PATH}, WORK_INSPECTION_ID + "=?", new String[]{"" + inspectionId}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                WorkInspectionImage workOfflineImages = new WorkInspectionImage();
                String orgImage = cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_IMAGES_URL_PATH));
                workOfflineImages.setImage(orgImage.substring(orgImage.lastIndexOf("/") + 1));
                workOfflineImages.setWorkId(cursor.getString(cursor.getColumnIndex(KEY_WORK_ID_OFFLINE_IMAGES)));
                workOfflineImages.setLatitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_LATITUDE))));
                workOfflineImages.setLongitude(Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_LONGITUDE))));
                workOfflineImages.setImagePath(cursor.getString(cursor.getColumnIndex(KEY_WORK_OFFLINE_IMAGES_URL_PATH)));
                allWorkOfflineImages.add(workOfflineImages);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allWorkOfflineImages;
    }

    /**
     * Empties the inspection image table for every record and every work.
     */
    public void deleteOfflineWorkImages() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_WORK_OFFLINE_IMAGES);
        db.close(); // Closing database connection
    }

    /**
     * Deletes by exact stored path and returns the number of rows removed, 0 when none matched.
     */
    public int deleteOfflineWorkImage(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        int val = db.delete(TABLE_WORK_OFFLINE_IMAGES, KEY_WORK_OFFLINE_IMAGES_URL_PATH + " = ?",
                new String[]{path});
        db.close(); // Closing database connection
        return val;
    }

    /**
     * Deletes every inspection image of the given work id across all of its inspection records.
     */
    public void deleteSingleOfflineWorkImages(WorkInspectionImage workIdDetail) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE_WORK_OFFLINE_IMAGES, KEY_WORK_ID_OFFLINE_IMAGES + " = ?",
                new String[]{String.valueOf(workIdDetail.getWorkId())});
        db.close(); // Closing database connection
    }

    // -----------------------------Proposed Works
// TABLE----------------------------

    public int getProposedWorkCount() {
        // Row count of listProposedData, one row per distinct work id because of the primary key.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        String countQuery = "SELECT  * FROM " + TABLE_LIST_PWORKS;
        cursor = db.rawQuery(countQuery, null);
        countProposedWorks = cursor.getCount();
        cursor.close();
        db.close();
        return countProposedWorks;
    }

    /**
     * Inserts the whole list on one connection. Only the result of the last insert is kept.
     * Because workId aliases the rowid, that result is the last work's id, or -1 if that work's id
     * was already stored and the insert was rejected.
     */
    public void addProposedWorks(ArrayList<ProposedWork> proposedWorks) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        long lastId = 0;
        for (ProposedWork proposedWork : proposedWorks) {
            ContentValues values = new ContentValues();
            values.put(KEY_PWORKID, proposedWork.getWorkId());
            values.put(KEY_PWORKTITLE, proposedWork.getWorkTitleDetail());
            values.put(KEY_PWORKTITLE1, proposedWork.getWorkTitle());
            values.put(KEY_PWORK_DISTRICT1, proposedWork.getDistrict());
            values.put(KEY_PWORK_TALUKA1, proposedWork.getTaluka());
            values.put(KEY_PWORK_VILLAGE1, proposedWork.getVillage());
            values.put(KEY_PWORK_PLAN1, proposedWork.getPlan());
            values.put(KEY_PWORK_SCHEME1, proposedWork.getScheme());
            values.put(KEY_PWORK_WARD1, proposedWork.getWard());
            values.put(KEY_PWORK_IANAME1, proposedWork.getIaName());
            values.put(KEY_PWORK_AA_AMOUNT1, proposedWork.getAaAmount());
            values.put(KEY_PWORK_AA_DATE1, proposedWork.getAaDate());
            values.put(KEY_PWORK_CREATED_BY1, proposedWork.getCreatedBy());
            values.put(KEY_PWORK_STATUS1, proposedWork.getWorkStatus());
            values.put(KEY_PWORK_START_DATE1, proposedWork.getStartDate());
            values.put(KEY_PWORK_END_DATE1, proposedWork.getEndDate());
            values.put(KEY_PWORK_CONTRACTOR_DETAILS1, proposedWork.getContractDetails());
            values.put(KEY_PWORK_IMAGES1, proposedWork.getImages());
            values.put(KEY_PWORK_REMARKS1, proposedWork.getRemarks());
            values.put(KEY_PWORK_LATITUDE, proposedWork.getLatitude());
            values.put(KEY_PWORK_LONGITUDE, proposedWork.getLongitude());
            lastId = db.insert(TABLE_LIST_PWORKS, null, values);
            // Inserting Row
        }
        // Logs that final insert result. For a list ending with work 205 that was newly stored,
        // the log shows 205.
        Log.d("LastId", lastId + "");
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
    }

    /**
     * Reads only the workId column and returns the ids as strings, for example "101". The order is
     * whatever the query returns, since there is no ORDER BY.
     */
    public ArrayList<String> getProposedWorkIds() {
        ArrayList<String> allListItems = new ArrayList<>();
        String[] row = {KEY_PWORKID};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_LIST_PWORKS, row, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                allListItems.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allListItems;
    }

    /**
     * Inserts the work as a new row, exactly as addProposedWork does. It reads and compares no
     * stored row, so an id that already exists is rejected by the primary key.
     */
    public void checkProposedWork(ProposedWork proposedWork) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORKID, proposedWork.getWorkId());
        values.put(KEY_PWORKTITLE, proposedWork.getWorkTitleDetail());
        values.put(KEY_PWORKTITLE1, proposedWork.getWorkTitle());
        values.put(KEY_PWORK_DISTRICT1, proposedWork.getDistrict());
        values.put(KEY_PWORK_TALUKA1, proposedWork.getTaluka());
        values.put(KEY_PWORK_VILLAGE1, proposedWork.getVillage());
        values.put(KEY_PWORK_PLAN1, proposedWork.getPlan());
        values.put(KEY_PWORK_SCHEME1, proposedWork.getScheme());
        values.put(KEY_PWORK_WARD1, proposedWork.getWard());
        values.put(KEY_PWORK_IANAME1, proposedWork.getIaName());
        values.put(KEY_PWORK_AA_AMOUNT1, proposedWork.getAaAmount());
        values.put(KEY_PWORK_AA_DATE1, proposedWork.getAaDate());
        values.put(KEY_PWORK_CREATED_BY1, proposedWork.getCreatedBy());
        values.put(KEY_PWORK_STATUS1, proposedWork.getWorkStatus());
        values.put(KEY_PWORK_START_DATE1, proposedWork.getStartDate());
        values.put(KEY_PWORK_END_DATE1, proposedWork.getEndDate());
        values.put(KEY_PWORK_CONTRACTOR_DETAILS1, proposedWork.getContractDetails());
        values.put(KEY_PWORK_IMAGES1, proposedWork.getImages());
        values.put(KEY_PWORK_REMARKS1, proposedWork.getRemarks());
        values.put(KEY_PWORK_LATITUDE, proposedWork.getLatitude());
        values.put(KEY_PWORK_LONGITUDE, proposedWork.getLongitude());
        // Inserting Row
        db.insert(TABLE_LIST_PWORKS, null, values);
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
    }

    /**
     * Single-work insert with the same column mapping as addProposedWorks. A duplicate work id
     * leaves the stored row unchanged.
     */
    public void addProposedWork(ProposedWork proposedWork) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORKID, proposedWork.getWorkId());
        values.put(KEY_PWORKTITLE, proposedWork.getWorkTitleDetail());
        values.put(KEY_PWORKTITLE1, proposedWork.getWorkTitle());
        values.put(KEY_PWORK_DISTRICT1, proposedWork.getDistrict());
        values.put(KEY_PWORK_TALUKA1, proposedWork.getTaluka());
        values.put(KEY_PWORK_VILLAGE1, proposedWork.getVillage());
        values.put(KEY_PWORK_PLAN1, proposedWork.getPlan());
        values.put(KEY_PWORK_SCHEME1, proposedWork.getScheme());
        values.put(KEY_PWORK_WARD1, proposedWork.getWard());
        values.put(KEY_PWORK_IANAME1, proposedWork.getIaName());
        values.put(KEY_PWORK_AA_AMOUNT1, proposedWork.getAaAmount());
        values.put(KEY_PWORK_AA_DATE1, proposedWork.getAaDate());
        values.put(KEY_PWORK_CREATED_BY1, proposedWork.getCreatedBy());
        values.put(KEY_PWORK_STATUS1, proposedWork.getWorkStatus());
        values.put(KEY_PWORK_START_DATE1, proposedWork.getStartDate());
        values.put(KEY_PWORK_END_DATE1, proposedWork.getEndDate());
        values.put(KEY_PWORK_CONTRACTOR_DETAILS1, proposedWork.getContractDetails());
        values.put(KEY_PWORK_IMAGES1, proposedWork.getImages());
        values.put(KEY_PWORK_REMARKS1, proposedWork.getRemarks());
        values.put(KEY_PWORK_LATITUDE, proposedWork.getLatitude());
        values.put(KEY_PWORK_LONGITUDE, proposedWork.getLongitude());
        // Inserting Row
        db.insert(TABLE_LIST_PWORKS, null, values);
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
    }

    /**
     * Rewrites every field except latitude and longitude, which keep their stored values. The
     * where clause is built as text, for example "workId=101".
     */
    public void updateProposedWork(ProposedWork proposedWork) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORKID, proposedWork.getWorkId());
        values.put(KEY_PWORKTITLE, proposedWork.getWorkTitleDetail());
        values.put(KEY_PWORKTITLE1, proposedWork.getWorkTitle());
        values.put(KEY_PWORK_DISTRICT1, proposedWork.getDistrict());
        values.put(KEY_PWORK_TALUKA1, proposedWork.getTaluka());
        values.put(KEY_PWORK_VILLAGE1, proposedWork.getVillage());
        values.put(KEY_PWORK_PLAN1, proposedWork.getPlan());
        values.put(KEY_PWORK_SCHEME1, proposedWork.getScheme());
        values.put(KEY_PWORK_WARD1, proposedWork.getWard());
        values.put(KEY_PWORK_IANAME1, proposedWork.getIaName());
        values.put(KEY_PWORK_AA_AMOUNT1, proposedWork.getAaAmount());
        values.put(KEY_PWORK_AA_DATE1, proposedWork.getAaDate());
        values.put(KEY_PWORK_CREATED_BY1, proposedWork.getCreatedBy());
        values.put(KEY_PWORK_STATUS1, proposedWork.getWorkStatus());
        values.put(KEY_PWORK_START_DATE1, proposedWork.getStartDate());
        values.put(KEY_PWORK_END_DATE1, proposedWork.getEndDate());
        values.put(KEY_PWORK_CONTRACTOR_DETAILS1, proposedWork.getContractDetails());
        values.put(KEY_PWORK_IMAGES1, proposedWork.getImages());
        values.put(KEY_PWORK_REMARKS1, proposedWork.getRemarks());
        db.update(TABLE_LIST_PWORKS, values, KEY_PWORKID + "=" + proposedWork.getWorkId(), null);
        db.close(); // Closing database connection
    }

    /**
     * Looks the work up by its id as a bound string. With no match it returns a fresh ProposedWork
     * with unset fields instead of null. Since workId is the primary key, the loop runs at most
     * once.
     */
    public ProposedWork getSingleWork(String id) {
        ProposedWork proposedWork = new ProposedWork();
        String[] row = {KEY_PWORKID, KEY_PWORKTITLE, KEY_PWORKTITLE1, KEY_PWORK_DISTRICT1, KEY_PWORK_TALUKA1
                , KEY_PWORK_VILLAGE1, KEY_PWORK_PLAN1, KEY_PWORK_SCHEME1, KEY_PWORK_WARD1
                , KEY_PWORK_IANAME1, KEY_PWORK_AA_AMOUNT1, KEY_PWORK_AA_DATE1, KEY_PWORK_CREATED_BY1
                , KEY_PWORK_STATUS1, KEY_PWORK_START_DATE1, KEY_PWORK_END_DATE1
                , KEY_PWORK_CONTRACTOR_DETAILS1, KEY_PWORK_IMAGES1, KEY_PWORK_REMARKS1, KEY_PWORK_LATITUDE, KEY_PWORK_LONGITUDE};

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_LIST_PWORKS, row, KEY_PWORKID + "=?", new String[]{id}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                proposedWork.setWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORKID1)));
                proposedWork.setWorkTitleDetail(cursor.getString(cursor.getColumnIndex(KEY_PWORKTITLE)));
                proposedWork.setWorkTitle(cursor.getString(cursor.getColumnIndex(KEY_PWORKTITLE1)));
                proposedWork.setDistrict(cursor.getString(cursor.getColumnIndex(KEY_PWORK_DISTRICT1)));
                proposedWork.setTaluka(cursor.getString(cursor.getColumnIndex(KEY_PWORK_TALUKA1)));
                proposedWork.setVillage(cursor.getString(cursor.getColumnIndex(KEY_PWORK_VILLAGE1)));
                proposedWork.setPlan(cursor.getString(cursor.getColumnIndex(KEY_PWORK_PLAN1)));
                proposedWork.setScheme(cursor.getString(cursor.getColumnIndex(KEY_PWORK_SCHEME1)));
                proposedWork.setWard(cursor.getString(cursor.getColumnIndex(KEY_PWORK_WARD1)));
                proposedWork.setIaName(cursor.getString(cursor.getColumnIndex(KEY_PWORK_IANAME1)));
                proposedWork.setAaAmount(cursor.getString(cursor.getColumnIndex(KEY_PWORK_AA_AMOUNT1)));
                proposedWork.setAaDate(cursor.getString(cursor.getColumnIndex(KEY_PWORK_AA_DATE1)));
                proposedWork.setCreatedBy(cursor.getString(cursor.getColumnIndex(KEY_PWORK_CREATED_BY1)));
                proposedWork.setWorkStatus(cursor.getString(cursor.getColumnIndex(KEY_PWORK_STATUS1)));
                proposedWork.setStartDate(cursor.getString(cursor.getColumnIndex(KEY_PWORK_START_DATE1)));
                proposedWork.setEndDate(cursor.getString(cursor.getColumnIndex(KEY_PWORK_END_DATE1)));
                proposedWork.setContractDetails(cursor.getString(cursor.getColumnIndex(KEY_PWORK_CONTRACTOR_DETAILS1)));
                proposedWork.setImages(cursor.getString(cursor.getColumnIndex(KEY_PWORK_IMAGES1)));
                proposedWork.setRemarks(cursor.getString(cursor.getColumnIndex(KEY_PWORK_REMARKS1)));
                proposedWork.setLatitude(cursor.getString(cursor.getColumnIndex(KEY_PWORK_LATITUDE)));
                proposedWork.setLongitude(cursor.getString(cursor.getColumnIndex(KEY_PWORK_LONGITUDE)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return proposedWork;
    }

    /**
     * Maps every row of listProposedData to a ProposedWork through the same column mapping as
     * getSingleWork. An empty table yields an empty list.
     */
    public ArrayList<ProposedWork> getDbProposedWorks() {
        ArrayList<ProposedWork> allListItems = new ArrayList<>();
        String[] row = {KEY_PWORKID, KEY_PWORKTITLE, KEY_PWORKTITLE1, KEY_PWORK_DISTRICT1, KEY_PWORK_TALUKA1
                , KEY_PWORK_VILLAGE1, KEY_PWORK_PLAN1, KEY_PWORK_SCHEME1, KEY_PWORK_WARD1
                , KEY_PWORK_IANAME1, KEY_PWORK_AA_AMOUNT1, KEY_PWORK_AA_DATE1, KEY_PWORK_CREATED_BY1
                , KEY_PWORK_STATUS1, KEY_PWORK_START_DATE1, KEY_PWORK_END_DATE1
                , KEY_PWORK_CONTRACTOR_DETAILS1, KEY_PWORK_IMAGES1, KEY_PWORK_REMARKS1, KEY_PWORK_LATITUDE, KEY_PWORK_LONGITUDE};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_LIST_PWORKS, row, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                ProposedWork allListItem = new ProposedWork();
                allListItem.setWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORKID1)));
                allListItem.setWorkTitleDetail(cursor.getString(cursor.getColumnIndex(KEY_PWORKTITLE)));
                allListItem.setWorkTitle(cursor.getString(cursor.getColumnIndex(KEY_PWORKTITLE1)));
                allListItem.setDistrict(cursor.getString(cursor.getColumnIndex(KEY_PWORK_DISTRICT1)));
                allListItem.setTaluka(cursor.getString(cursor.getColumnIndex(KEY_PWORK_TALUKA1)));
                allListItem.setVillage(cursor.getString(cursor.getColumnIndex(KEY_PWORK_VILLAGE1)));
                allListItem.setPlan(cursor.getString(cursor.getColumnIndex(KEY_PWORK_PLAN1)));
                allListItem.setScheme(cursor.getString(cursor.getColumnIndex(KEY_PWORK_SCHEME1)));
                allListItem.setWard(cursor.getString(cursor.getColumnIndex(KEY_PWORK_WARD1)));
                allListItem.setIaName(cursor.getString(cursor.getColumnIndex(KEY_PWORK_IANAME1)));
                allListItem.setAaAmount(cursor.getString(cursor.getColumnIndex(KEY_PWORK_AA_AMOUNT1)));
                allListItem.setAaDate(cursor.getString(cursor.getColumnIndex(KEY_PWORK_AA_DATE1)));
                allListItem.setCreatedBy(cursor.getString(cursor.getColumnIndex(KEY_PWORK_CREATED_BY1)));
                allListItem.setWorkStatus(cursor.getString(cursor.getColumnIndex(KEY_PWORK_STATUS1)));
                allListItem.setStartDate(cursor.getString(cursor.getColumnIndex(KEY_PWORK_START_DATE1)));
                allListItem.setEndDate(cursor.getString(cursor.getColumnIndex(KEY_PWORK_END_DATE1)));
                allListItem.setContractDetails(cursor.getString(cursor.getColumnIndex(KEY_PWORK_CONTRACTOR_DETAILS1)));
                allListItem.setImages(cursor.getString(cursor.getColumnIndex(KEY_PWORK_IMAGES1)));
                allListItem.setRemarks(cursor.getString(cursor.getColumnIndex(KEY_PWORK_REMARKS1)));
                allListItem.setLatitude(cursor.getString(cursor.getColumnIndex(KEY_PWORK_LATITUDE)));
                allListItem.setLongitude(cursor.getString(cursor.getColumnIndex(KEY_PWORK_LONGITUDE)));

                allListItems.add(allListItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allListItems;
    }

    /**
     * Clears listProposedData only. The related rows in pWorkUpdate and listProposedDetail remain.
     */
    public void deleteAllProposedWork() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_LIST_PWORKS);
        db.close(); // Closing database connection
    }

    /**
     * Updates only the progress fields and status of one work and returns the number of rows
     * changed. Because of the primary key that is 1 for a stored work and 0 otherwise.
     */
    public int updateProposeWorkStarted(int workId, String status, String startDate, String endDate, String contactorDetails, String images, String remarks) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORK_START_DATE1, startDate);
        values.put(KEY_PWORK_END_DATE1, endDate);
        values.put(KEY_PWORK_CONTRACTOR_DETAILS1, contactorDetails);
        values.put(KEY_PWORK_IMAGES1, images);
        values.put(KEY_PWORK_REMARKS1, remarks);
        values.put(KEY_PWORK_STATUS1, status);
        // updating row
        return db.update(TABLE_LIST_PWORKS, values, KEY_PWORKID1 + " = ?",
                new String[]{String.valueOf(workId)});
    }

    /**
     * Changes only the status column and returns 1 if the work id is stored, 0 if not.
     */
    public int updateProposeWorkStatus(int workId, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORK_STATUS1, status);
        // updating row
        return db.update(TABLE_LIST_PWORKS, values, KEY_PWORKID1 + " = ?",
                new String[]{String.valueOf(workId)});
    }

    // -----------------------------Update Estimation Work Table----------------------------
    public void addProposedWorkEstimation(EstimatedWork work) {

        // Appends a pWorkUpdate row without checking for an existing one. The imei and status
        // columns stay null on rows written here.
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORK_ID, work.getWorkId());
        values.put(KEY_WORK_EST_ID, work.getWorkInspectionId());
        values.put(KEY_PWORK_IMAGES, work.getImagepaths());
        values.put(KEY_PWORK_REMARKS, work.getRemark());
        // Inserting Row
        db.insert(TABLE_PWORK_UPDATE, null, values);
        db.close(); // Closing database connection
        db1.close(); // Closing database connection

    }

    /**
     * Overwrites workId, estimation id, images and remarks on every pWorkUpdate row with that work
     * id. It returns how many rows changed and inserts nothing when the result is 0.
     */
    public int updateProposedWorkEstimation(EstimatedWork work) {

        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORK_ID, work.getWorkId());
        values.put(KEY_WORK_EST_ID, work.getWorkInspectionId());
        values.put(KEY_PWORK_IMAGES, work.getImagepaths());
        values.put(KEY_PWORK_REMARKS, work.getRemark());
        int val = db.update(TABLE_PWORK_UPDATE, values, KEY_PWORK_ID + " = ?",
                new String[]{String.valueOf(work.getWorkId())});
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
        return val;
    }

    /**
     * Sets only the status column on all rows of the work id and returns the number of rows
     * changed.
     */
    public int updateProposedWorkEstimationStatus(int workId, String status) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WORK_EST_STATUS, status);
        int val = db.update(TABLE_PWORK_UPDATE, values, KEY_PWORK_ID + " = ?",
                new String[]{String.valueOf(workId)});
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
        return val;
    }


    /**
     * Loads every pWorkUpdate row, then compares the given work with the stored rows that have the
     * same work id. The last such row decides: the result is true when its compareTo result is
     * nonzero, and false when it returns 0 or no row has that work id.
     */
    public boolean checkProposedWorkEstimation(EstimatedWork work) {
        ArrayList<EstimatedWork> allListItems = new ArrayList<>();
        String[] row = {KEY_PWORK_ID, KEY_WORK_EST_ID, "imei", KEY_PWORK_IMAGES, KEY_PWORK_REMARKS};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_PWORK_UPDATE, row, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                EstimatedWork allListItem = new EstimatedWork();
                allListItem.setWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORK_ID)));
                allListItem.setWorkInspectionId(cursor.getInt(cursor.getColumnIndex(KEY_WORK_EST_ID)));
                allListItem.setImagepaths(cursor.getString(cursor.getColumnIndex(KEY_PWORK_IMAGES)));
                allListItem.setRemark(cursor.getString(cursor.getColumnIndex(KEY_PWORK_REMARKS)));

                allListItems.add(allListItem);
            } while (cursor.moveToNext());
        }
        int checkCount = 0;
        for (EstimatedWork estimatedWork : allListItems) {
            // For example, with rows for works 7 and 9 and work.getWorkId() equal to 9, only the
            // row for 9 is compared. If no row had id 9, checkCount would stay 0 and the method
            // would return false.
            if (estimatedWork.getWorkId() == work.getWorkId())
                checkCount = estimatedWork.compareTo(work);
        }
        cursor.close();
        db.close();
        return checkCount != 0;
    }

    /**
     * estimateId is compared with the workId column, not with the estimation id column. If several
     * rows share the work id, the last one visited fills the result, and no match returns an empty
     * EstimatedWork.
     */
    public EstimatedWork getWorkEstimationWork(int estimateId) {
        EstimatedWork estimatedWork = new EstimatedWork();
        String[] row = {KEY_PWORK_ID, KEY_WORK_EST_ID, KEY_PWORK_IMAGES, KEY_PWORK_REMARKS};
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_PWORK_UPDATE, row, KEY_PWORK_ID + "=?", new String[]{"" + estimateId}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                estimatedWork.setWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORK_ID)));
                estimatedWork.setWorkInspectionId(cursor.getInt(cursor.getColumnIndex(KEY_WORK_EST_ID)));
                estimatedWork.setImagepaths(cursor.getString(cursor.getColumnIndex(KEY_PWORK_IMAGES)));
                estimatedWork.setRemark(cursor.getString(cursor.getColumnIndex(KEY_PWORK_REMARKS)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return estimatedWork;
    }

    /**
     * Removes the work from both pWorkUpdate and listProposedData, keyed by its work id. Its
     * listProposedDetail rows stay; the String overload below deletes those too.
     */
    public void deleteSingleProposedWork(EstimatedWork setupPworkOffline) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PWORK_UPDATE, KEY_PWORK_ID + " = ?",
                new String[]{String.valueOf(setupPworkOffline.getWorkId())});
        db.delete(TABLE_LIST_PWORKS, KEY_PWORKID1 + "=?", new String[]{String.valueOf(setupPworkOffline.getWorkId())});
        db.close(); // Closing database connection
    }

    /**
     * Deletes the work id from three tables: pending estimation updates, proposed works and
     * proposed-work details. listProposedDetail1 is not touched.
     */
    public void deleteSingleProposedWork(String workId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PWORK_UPDATE, KEY_PWORK_ID + " = ?", new String[]{workId});
        db.delete(TABLE_LIST_PWORKS, KEY_PWORKID1 + "=?", new String[]{workId});
        db.delete(TABLE_LIST_PWORKDETAIL, KEY_PWORKID2 + "=?", new String[]{workId});

        db.close(); // Closing database connection
    }

    /**
     * Maps every pWorkUpdate row to an EstimatedWork. The imei and status columns are not read
     * into the objects.
     */
    public List<EstimatedWork> getAllEstimationWorks() {
        List<EstimatedWork> allEstimationWork = new ArrayList<EstimatedWork>();
        String selectQuery = "SELECT  * FROM " + TABLE_PWORK_UPDATE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                EstimatedWork estimatedWork = new EstimatedWork();
                estimatedWork.setWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORK_ID)));
                estimatedWork.setWorkInspectionId(cursor.getInt(cursor.getColumnIndex(KEY_WORK_EST_ID)));
                estimatedWork.setImagepaths(cursor.getString(cursor.getColumnIndex(KEY_PWORK_IMAGES)));
                estimatedWork.setRemark(cursor.getString(cursor.getColumnIndex(KEY_PWORK_REMARKS)));
                allEstimationWork.add(estimatedWork);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allEstimationWork;
    }

        // Update Estimation Work TABLE

    public void addProposedWorkEstimation(EstimationWork work) {

        // Stores the estimation images as the toString() text of whatever getWorkEstimationImages
        // returns. Readers hand that text back through setWorkEstimationImages, so the two must
        // agree on the format.
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORK_ID, work.getProposedWorkId());
        values.put(KEY_WORK_EST_ID, work.getWorkEstimationId());
        values.put(KEY_PWORK_IMAGES, work.getWorkEstimationImages().toString());
        values.put(KEY_PWORK_REMARKS, work.getRemarks());
        // Inserting Row
        db.insert(TABLE_PWORK_UPDATE, null, values);
        db.close(); // Closing database connection
        db1.close(); // Closing database connection

    }

    /**
     * Same row choice as the EstimatedWork overload, but this one also writes the imei column. It
     * returns the number of rows changed.
     */
    public int updateProposedWorkEstimation(EstimationWork work) {

        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORK_ID, work.getProposedWorkId());
        values.put(KEY_WORK_EST_ID, work.getWorkEstimationId());
        values.put("imei", work.getiMEI());
        values.put(KEY_PWORK_IMAGES, work.getWorkEstimationImages().toString());
        values.put(KEY_PWORK_REMARKS, work.getRemarks());
        int val = db.update(TABLE_PWORK_UPDATE, values, KEY_PWORK_ID + " = ?",
                new String[]{String.valueOf(work.getProposedWorkId())});
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
        return val;
    }

    /**
     * Identical in effect to updateProposedWorkEstimationStatus: it sets the status of every
     * pWorkUpdate row for the work id and returns the number of rows changed.
     */
    public int updateProposedWorkEstimationStatus1(int workId, String status) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WORK_EST_STATUS, status);
        int val = db.update(TABLE_PWORK_UPDATE, values, KEY_PWORK_ID + " = ?",
                new String[]{String.valueOf(workId)});
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
        return val;
    }


    /**
     * Reads every pWorkUpdate row, including imei, into EstimatedWork objects, then closes the
     * cursor and connection.
     */
    public boolean checkProposedWorkEstimation(EstimationWork work) {
        ArrayList<EstimatedWork> allListItems = new ArrayList<>();
        String[] row = {KEY_PWORK_ID, KEY_WORK_EST_ID, "imei", KEY_PWORK_IMAGES, KEY_PWORK_REMARKS};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_PWORK_UPDATE, row, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                EstimatedWork allListItem = new EstimatedWork();
                allListItem.setWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORK_ID)));
                allListItem.setWorkInspectionId(cursor.getInt(cursor.getColumnIndex(KEY_WORK_EST_ID)));
                allListItem.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                allListItem.setImagepaths(cursor.getString(cursor.getColumnIndex(KEY_PWORK_IMAGES)));
                allListItem.setRemark(cursor.getString(cursor.getColumnIndex(KEY_PWORK_REMARKS)));
                allListItems.add(allListItem);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return false;
    }

    /**
     * As in getWorkEstimationWork, estimateId is matched against the workId column. This variant
     * also fills the imei and returns the image text through setWorkEstimationImages.
     */
    public EstimationWork getWorkEstimationWork1(int estimateId) {
        EstimationWork estimatedWork = new EstimationWork();
        String[] row = {KEY_PWORK_ID, KEY_WORK_EST_ID, "imei", KEY_PWORK_IMAGES, KEY_PWORK_REMARKS};
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_PWORK_UPDATE, row, KEY_PWORK_ID + "=?", new String[]{"" + estimateId}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                estimatedWork.setProposedWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORK_ID)));
                estimatedWork.setWorkEstimationId(cursor.getInt(cursor.getColumnIndex(KEY_WORK_EST_ID)));
                estimatedWork.setWorkEstimationImages(cursor.getString(cursor.getColumnIndex(KEY_PWORK_IMAGES)));
                estimatedWork.setiMEI(cursor.getString(cursor.getColumnIndex("imei")));
                estimatedWork.setRemarks(cursor.getString(cursor.getColumnIndex(KEY_PWORK_REMARKS)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return estimatedWork;
    }

    /**
     * Removes the work from pWorkUpdate and listProposedData by its proposed-work id and leaves
     * its detail rows.
     */
    public void deleteSingleProposedWork1(EstimationWork setupPworkOffline) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PWORK_UPDATE, KEY_PWORK_ID + " = ?",
                new String[]{String.valueOf(setupPworkOffline.getProposedWorkId())});
        db.delete(TABLE_LIST_PWORKS, KEY_PWORKID1 + "=?", new String[]{String.valueOf(setupPworkOffline.getProposedWorkId())});
        db.close(); // Closing database connection
    }

    /**
     * Returns every pWorkUpdate row as an EstimationWork, including imei, mapped the same way as
     * getWorkEstimationWork1.
     */
    public List<EstimationWork> getAllEstimationWorks1() {
        List<EstimationWork> allEstimationWork = new ArrayList<EstimationWork>();
        String selectQuery = "SELECT  * FROM " + TABLE_PWORK_UPDATE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                EstimationWork estimatedWork = new EstimationWork();
                estimatedWork.setProposedWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORK_ID)));
                estimatedWork.setWorkEstimationId(cursor.getInt(cursor.getColumnIndex(KEY_WORK_EST_ID)));
                estimatedWork.setiMEI(cursor.getString(cursor.getColumnIndex("imei")));
                estimatedWork.setWorkEstimationImages(cursor.getString(cursor.getColumnIndex(KEY_PWORK_IMAGES)));
                estimatedWork.setRemarks(cursor.getString(cursor.getColumnIndex(KEY_PWORK_REMARKS)));
                allEstimationWork.add(estimatedWork);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return allEstimationWork;
    }

    // -----------------------------Proposed Work Detail----------------------------
    public void addProposedWorkDetail(ProposedDetail proposedDetail) {
        // Appends a detail row without checking for an existing one. Village is not put, so that
        // column is stored as null.
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORKID2, proposedDetail.getWorkId());
        values.put(KEY_WORKTITLE, proposedDetail.getWork_Title());
        values.put(KEY_PWORKDISTRICT, proposedDetail.getDistrict());
        values.put(KEY_PWORKTALUKA, proposedDetail.getTaluka());
        values.put(KEY_PWORKPLAN, proposedDetail.getPlan());
        values.put(KEY_PWORKSCHEME, proposedDetail.getScheme());
        values.put(KEY_PWORKIANAME, proposedDetail.getIAName());
        values.put(KEY_PWORKWARD, proposedDetail.getWard());
        // Inserting Row
        db.insert(TABLE_LIST_PWORKDETAIL, null, values);
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
    }

    /**
     * Returns the last detail row visited for workId, or an empty ProposedDetail if there is none.
     * Village is not in the projection, so it is never filled.
     */
    public ProposedDetail getProposedDetail(int workId) {
        ProposedDetail proposedDetail = new ProposedDetail();
        String[] row = {KEY_PWORKID2, KEY_WORKTITLE, KEY_PWORKDISTRICT, KEY_PWORKTALUKA
                , KEY_PWORKPLAN, KEY_PWORKSCHEME, KEY_PWORKIANAME, KEY_PWORKWARD};

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_LIST_PWORKDETAIL, row, KEY_PWORKID2 + "=?", new String[]{"" + workId}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                proposedDetail.setWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORKID2)));
                proposedDetail.setWork_Title(cursor.getString(cursor.getColumnIndex(KEY_WORKTITLE)));
                proposedDetail.setDistrict(cursor.getString(cursor.getColumnIndex(KEY_PWORKDISTRICT)));
                proposedDetail.setTaluka(cursor.getString(cursor.getColumnIndex(KEY_PWORKTALUKA)));
                proposedDetail.setPlan(cursor.getString(cursor.getColumnIndex(KEY_PWORKPLAN)));
                proposedDetail.setScheme(cursor.getString(cursor.getColumnIndex(KEY_PWORKSCHEME)));
                proposedDetail.setIAName(cursor.getString(cursor.getColumnIndex(KEY_PWORKIANAME)));
                proposedDetail.setWard(cursor.getString(cursor.getColumnIndex(KEY_PWORKWARD)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return proposedDetail;

    }

    /**
     * Rebuilds the stored detail for the same work id, with the last row winning, and compares it
     * with work. The result is true when compareTo is nonzero.
     */
    public boolean checkProposedDetail(ProposedDetail work) {
        String[] row = {KEY_PWORKID2, KEY_WORKTITLE, KEY_PWORKDISTRICT, KEY_PWORKTALUKA
                , KEY_PWORKPLAN, KEY_PWORKSCHEME, KEY_PWORKIANAME, KEY_PWORKWARD};
        ProposedDetail allListItem = new ProposedDetail();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_LIST_PWORKDETAIL, row, KEY_PWORKID2 + "=?", new String[]{"" + work.getWorkId()}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                allListItem.setWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORKID2)));
                allListItem.setWork_Title(cursor.getString(cursor.getColumnIndex(KEY_WORKTITLE)));
                allListItem.setDistrict(cursor.getString(cursor.getColumnIndex(KEY_PWORKDISTRICT)));
                allListItem.setTaluka(cursor.getString(cursor.getColumnIndex(KEY_PWORKTALUKA)));
                allListItem.setPlan(cursor.getString(cursor.getColumnIndex(KEY_PWORKPLAN)));
                allListItem.setScheme(cursor.getString(cursor.getColumnIndex(KEY_PWORKSCHEME)));
                allListItem.setIAName(cursor.getString(cursor.getColumnIndex(KEY_PWORKIANAME)));
                allListItem.setWard(cursor.getString(cursor.getColumnIndex(KEY_PWORKWARD)));
            } while (cursor.moveToNext());
        }
        // When no row exists for the id, allListItem is still a fresh ProposedDetail, and that
        // empty object is what gets compared with work.
        int val = allListItem.compareTo(work);
        cursor.close();
        db.close();
        return val != 0;

    }


    /**
     * The where clause uses KEY_PWORKID ("workId") against a table whose column is "WorkId".
     * SQLite column names are case-insensitive, so every row of that work id is updated. Village
     * is not written, and the method returns the number of rows changed.
     */
    public int updateProposedDetail(ProposedDetail proposedDetail) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORKID2, proposedDetail.getWorkId());
        values.put(KEY_WORKTITLE, proposedDetail.getWork_Title());
        values.put(KEY_PWORKDISTRICT, proposedDetail.getDistrict());
        values.put(KEY_PWORKTALUKA, proposedDetail.getTaluka());
        values.put(KEY_PWORKPLAN, proposedDetail.getPlan());
        values.put(KEY_PWORKSCHEME, proposedDetail.getScheme());
        values.put(KEY_PWORKIANAME, proposedDetail.getIAName());
        values.put(KEY_PWORKWARD, proposedDetail.getWard());
        int val = db.update(TABLE_LIST_PWORKDETAIL, values, KEY_PWORKID + " = ?",
                new String[]{String.valueOf(proposedDetail.getWorkId())});
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
        return val;
    }

    // -----------------------------Proposed Work Detail (serialized)----------------------------
    public void addProposedWorkDetail1(ProposedDetail proposedDetail) {
        // Stores the whole detail as proposedDetail.toString() under its work id. There is no
        // uniqueness check, so repeated calls add more rows.
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORKID3, proposedDetail.getWorkId());
        values.put(KEY_PWORKDETAIL, proposedDetail.toString());
        // Inserting Row
        db.insert(TABLE_LIST_PWORKDETAIL1, null, values);
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
    }

    /**
     * Returns one ProposedDetail per row, carrying only the work id and the serialized text
     * through setWorkDetail. The individual fields are not parsed.
     */
    public ArrayList<ProposedDetail> getAllProposedWorks1() {
        String[] row = {KEY_PWORKID3, KEY_PWORKDETAIL};

        ArrayList<ProposedDetail> proposedDetailList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_LIST_PWORKDETAIL1, row, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                ProposedDetail proposedDetail = new ProposedDetail();
                proposedDetail.setWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORKID3)));
                proposedDetail.setWorkDetail(cursor.getString(cursor.getColumnIndex(KEY_PWORKDETAIL)));
                proposedDetailList.add(proposedDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return proposedDetailList;

    }

    /**
     * Counts rows of listProposedDetail1, not listProposedData, so the result can differ from
     * getProposedWorkCount.
     */
    public int getProposedWorksCount() {
        int count = 0;
        String[] row = {KEY_PWORKID3, KEY_PWORKDETAIL};
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_LIST_PWORKDETAIL1, row, null, null, null, null, null);
        count = cursor.getCount();
        cursor.close();

        db.close(); // Closing database connection
        return count;
    }

    /**
     * Returns the work id and serialized text of the last row visited for workId, or an empty
     * ProposedDetail if none match.
     */
    public ProposedDetail getProposedDetail1(int workId) {
        ProposedDetail proposedDetail = new ProposedDetail();
        String[] row = {KEY_PWORKID3, KEY_PWORKDETAIL};
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_LIST_PWORKDETAIL1, row, KEY_PWORKID3 + "=?", new String[]{"" + workId}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                proposedDetail.setWorkId(cursor.getInt(cursor.getColumnIndex(KEY_PWORKID3)));
                proposedDetail.setWorkDetail(cursor.getString(cursor.getColumnIndex(KEY_PWORKDETAIL)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close(); // Closing database connection
        return proposedDetail;
    }

    /**
     * Writes getWorkDetail() back as the stored text, rather than toString() as the insert does,
     * on every row with that work id. It returns the number of rows changed.
     */
    public int updateProposedDetail1(ProposedDetail proposedDetail) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PWORKID3, proposedDetail.getWorkId());
        values.put(KEY_PWORKDETAIL, proposedDetail.getWorkDetail());
        int val = db.update(TABLE_LIST_PWORKDETAIL1, values, KEY_PWORKID3 + " = ?",
                new String[]{String.valueOf(proposedDetail.getWorkId())});
        db.close(); // Closing database connection
        db1.close(); // Closing database connection
        return val;
    }

    /**
     * Copies the database file byte for byte into backupname.db in the same directory. It does
     * nothing when that directory is not writable or the database file is missing.
     */
    public void writeFile() {
        try {
            // The copy stays in the app's own databases folder, which other apps cannot read.
            File sd = new File("/data/data/com.quanobex/databases");
            if (sd.canWrite()) {

                File currentDB = new File("/data/data/com.quanobex/databases/iPAS_Save");
                File backupDB = new File(sd, "backupname.db");
                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    // Copies from position 0 up to the source file's size at the moment of the
                    // call, through file channels.
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();

                }
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable source or a full disk, is logged with its stack
            // trace and not rethrown, so callers get no signal that the backup failed.
            Log.e("DatabaseHandler", "writeFile failed", e);

        }
    }
}
