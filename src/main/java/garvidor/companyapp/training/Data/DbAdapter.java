/*
 * Wraps the app's SQLite database. DatabaseHelper creates the schema, and every public method gets
 * the shared writable connection through db(), which reopens it when needed, so calling open()
 * first is optional. Reads go through query helpers that map cursor rows into model objects with
 * str and num. The files table drives most features. The download queue is filtered by status. The
 * offline library groups downloaded rows by training and course. The voice player steps through
 * rows ordered by sort and then id_col. Favourite moments borrow their key number from files.
 */
package garvidor.companyapp.training.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Fav_File.Model.Obj_FavFile;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;

/**
 * The app's local database: downloaded and queued files, favourite moments of files, watch
 * records, stories, channels, the shop basket and reminders.
 * <p>
 * files.status: -1 none, 0 queued for download, 1 stopped, 2 downloaded, 3 downloading.
 * files.type: 0 image, 1 video, 2 voice, 3 pdf.
 */
public class DbAdapter {

    /**
     * Raising the version makes onUpgrade run, which drops every table and all stored data.
     */
    private static final String DATABASE_NAME = "garvidor_training.db";
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_FILES = "files";
    public static final String TABLE_FAV_FILE = "fav_file";
    public static final String TABLE_VIEW_FILE = "view_file";
    public static final String TABLE_STORY = "story";
    public static final String TABLE_CHANNEL = "channel";
    public static final String TABLE_BASKET = "basket";
    public static final String TABLE_BASKET_LINE = "basket_line";
    public static final String TABLE_REMINDER = "reminder";
    public static final String TABLE_POSITION = "video_position";

    /**
     * Serves both as the list onUpgrade drops and as the allow-list for DELETE_ALL_DATA_TABLE. A
     * new table must be added here, or it survives upgrades and cannot be emptied through that
     * method.
     */
    private static final List<String> TABLES = Arrays.asList(TABLE_FILES, TABLE_FAV_FILE, TABLE_VIEW_FILE,
            TABLE_STORY, TABLE_CHANNEL, TABLE_BASKET, TABLE_BASKET_LINE, TABLE_REMINDER, TABLE_POSITION);

    /**
     * Must match the status and type codes in the class comment; queries below build SQL text from
     * these numbers.
     */
    private static final int STATUS_DOWNLOADED = 2;
    private static final int TYPE_VOICE = 2;

    private final DatabaseHelper helper;
    /**
     * Cached handle that can go stale after close(); always reach it through db(), never directly.
     */
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        helper = new DatabaseHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // A null cursor factory means SQLite's default cursors are used.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // id_col is the only unique key; the server id column allows duplicate rows. size is
            // stored as text, while type, status and key_number are integers.
            db.execSQL("CREATE TABLE files (id_col INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, user_id TEXT,"
                    + " id_course TEXT, id_train TEXT, name TEXT, name_course TEXT, name_train TEXT, img TEXT,"
                    + " img_train TEXT, course_img TEXT, description TEXT, description_course TEXT, token TEXT,"
                    + " link TEXT, path TEXT, size TEXT, time TEXT, date TEXT, type INTEGER, sort INTEGER,"
                    + " status INTEGER, is_free INTEGER, key_number INTEGER, watermarkable INTEGER,"
                    + " teacher_name TEXT, teacher_img TEXT, cover TEXT, category TEXT, counter INTEGER,"
                    + " favorite INTEGER, file_count INTEGER)");
            // One row per saved moment, so a file can have several rows, told apart by time.
            db.execSQL("CREATE TABLE fav_file (id_col INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, id_file TEXT,"
                    + " id_course TEXT, id_train TEXT, name_file TEXT, name_course TEXT, name_train TEXT,"
                    + " file_img TEXT, course_img TEXT, train_img TEXT, token TEXT, type INTEGER, time TEXT,"
                    + " final_time TEXT, title TEXT, content TEXT)");
            // Watch records have no unique key on user and file; readers pick the newest row.
            db.execSQL("CREATE TABLE view_file (id_col INTEGER PRIMARY KEY AUTOINCREMENT, id_file TEXT, id_user TEXT,"
                    + " count_view INTEGER, source TEXT, time TEXT, type_file TEXT, start_date TEXT, end_date TEXT,"
                    + " count_complete TEXT, percent_watch TEXT, array_watch_time TEXT, is_send TEXT)");
            // The uuid key plus the 0 default let INSERT_Story skip stories already stored without
            // resetting is_watch.
            db.execSQL("CREATE TABLE story (uuid TEXT PRIMARY KEY, is_watch INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE channel (uuid TEXT PRIMARY KEY, last_update_message TEXT)");
            // basket and basket_line share item_uuid as their key. The first holds the count, the
            // second the line's details, and SELECT_ALL_BASCKETLIST joins them.
            db.execSQL("CREATE TABLE basket (item_uuid TEXT PRIMARY KEY, count INTEGER)");
            db.execSQL("CREATE TABLE basket_line (item_uuid TEXT PRIMARY KEY, product_uuid TEXT, title TEXT,"
                    + " image_path TEXT, price TEXT, attributes TEXT, color_uuid TEXT, attribute_uuid TEXT)");
            db.execSQL("CREATE TABLE reminder (id_reminder INTEGER PRIMARY KEY AUTOINCREMENT, id_user TEXT,"
                    + " id_train TEXT, name_train TEXT, title TEXT, content TEXT, time TEXT, day INTEGER,"
                    + " repeat TEXT, sound INTEGER, status INTEGER, day_push INTEGER)");
            // Keyed by name, so each video keeps exactly one saved position.
            db.execSQL("CREATE TABLE video_position (name TEXT PRIMARY KEY, final_time TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // SQLiteOpenHelper runs this inside a transaction. Every user table is dropped and
            // rebuilt empty, with no data carried over.
            for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS " + table);
            onCreate(db);
        }
    }

    /**
     * Creates the database and its tables when they do not exist yet.
     */
    public void createDatabase() {
        // Opening for write triggers onCreate on first use; closing right away leaves later calls
        // to reopen through db().
        helper.getWritableDatabase();
        helper.close();
    }

    /**
     * Returns this so a call can be chained, as in new DbAdapter(ctx).open().
     */
    public DbAdapter open() {
        db = helper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the helper's connection; a later call through db() sees the handle is closed and
     * opens a new one.
     */
    public void close() {
        helper.close();
    }

    private SQLiteDatabase db() {
        // Reopens lazily, so methods work whether or not open() was called, and after close().
        if (db == null || !db.isOpen()) db = helper.getWritableDatabase();
        return db;
    }

    private static String str(Cursor c, String column) {
        // getColumnIndex returns -1 for a column not in the result, so a narrow projection maps
        // those fields to null instead of throwing.
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? null : c.getString(i);
    }

    private static int num(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        // Missing or NULL columns read as 0, which cannot be told apart from a stored 0.
        return i < 0 || c.isNull(i) ? 0 : c.getInt(i);
    }

    // ---------- all tables ----------

    /**
     * Empties one of the app's tables; other names are ignored.
     */
    public void DELETE_ALL_DATA_TABLE(String table) {
        // Only names in TABLES reach delete, so an unknown name does nothing rather than failing
        // on a missing table.
        if (TABLES.contains(table)) db().delete(table, null, null);
    }

    // ---------- files (downloads) ----------

    public void INSERT_Files(Obj_File file) {
        // Plain insert with no conflict handling, so storing the same server id twice gives two
        // rows. id_col is left for SQLite to assign.
        ContentValues v = new ContentValues();
        v.put("id", file.getId());
        v.put("user_id", file.getUser_id());
        v.put("id_course", file.getId_course());
        v.put("id_train", file.getId_train());
        v.put("name", file.getName());
        v.put("name_course", file.getName_course());
        v.put("name_train", file.getName_train());
        v.put("img", file.getImg());
        v.put("img_train", file.getImg_train());
        v.put("course_img", file.getCourse_img());
        v.put("description", file.getDescription());
        v.put("description_course", file.getDescription_course());
        v.put("token", file.getToken());
        v.put("link", file.getLink());
        v.put("path", file.getPath());
        v.put("size", file.getSize());
        v.put("time", file.getTime());
        v.put("date", file.getDate());
        v.put("type", file.getType());
        v.put("sort", file.getSort());
        v.put("status", file.getStatus());
        v.put("is_free", file.getIs_free());
        v.put("key_number", file.getKeyNumber());
        v.put("watermarkable", file.getWatermarkable());
        v.put("teacher_name", file.getTeacher_name());
        v.put("teacher_img", file.getTeacher_img());
        v.put("cover", file.getCover());
        v.put("category", file.getCategory());
        v.put("counter", file.getCounter());
        v.put("favorite", file.getFavorite());
        v.put("file_count", file.getFile_count());
        db().insert(TABLE_FILES, null, v);
    }

    private static Obj_File toFile(Cursor c) {
        Obj_File f = new Obj_File();
        // Relies on str and num, so rows from any projection map without errors, with unread
        // fields left null or 0.
        f.setId_col(num(c, "id_col"));
        f.setId(str(c, "id"));
        f.setUser_id(str(c, "user_id"));
        f.setId_course(str(c, "id_course"));
        f.setId_train(str(c, "id_train"));
        f.setName(str(c, "name"));
        f.setName_course(str(c, "name_course"));
        f.setName_train(str(c, "name_train"));
        f.setImg(str(c, "img"));
        f.setImg_train(str(c, "img_train"));
        f.setCourse_img(str(c, "course_img"));
        f.setDescription(str(c, "description"));
        f.setDescription_course(str(c, "description_course"));
        f.setToken(str(c, "token"));
        f.setLink(str(c, "link"));
        f.setPath(str(c, "path"));
        f.setSize(str(c, "size"));
        f.setTime(str(c, "time"));
        f.setDate(str(c, "date"));
        f.setType(num(c, "type"));
        f.setSort(num(c, "sort"));
        f.setStatus(num(c, "status"));
        f.setIs_free(num(c, "is_free"));
        f.setKeyNumber(num(c, "key_number"));
        f.setWatermarkable(num(c, "watermarkable"));
        f.setTeacher_name(str(c, "teacher_name"));
        f.setTeacher_img(str(c, "teacher_img"));
        f.setCover(str(c, "cover"));
        f.setCategory(str(c, "category"));
        f.setCounter(num(c, "counter"));
        f.setFavorite(num(c, "favorite"));
        f.setFile_count(num(c, "file_count"));
        return f;
    }

    private List<Obj_File> files(String selection, String[] args, String orderBy) {
        List<Obj_File> list = new ArrayList<>();
        // A null column list selects every column; try-with-resources closes the cursor even if
        // mapping throws.
        try (Cursor c = db().query(TABLE_FILES, null, selection, args, null, null, orderBy)) {
            while (c.moveToNext()) list.add(toFile(c));
        }
        return list;
    }

    private Obj_File firstFile(String selection, String[] args, String orderBy) {
        // The "1" limit stops SQLite after the first row in the given order; with a null order,
        // which row comes first is up to SQLite.
        try (Cursor c = db().query(TABLE_FILES, null, selection, args, null, null, orderBy, "1")) {
            return c.moveToFirst() ? toFile(c) : null;
        }
    }

    private String firstString(String table, String column, String selection, String[] args, String orderBy) {
        try (Cursor c = db().query(table, new String[]{column}, selection, args, null, null, orderBy, "1")) {
            // getString on a NULL column yields null, the same result as no row at all.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public void DELETE_BYID_File(String id) {
        // Removes every row with that server id, duplicates included.
        db().delete(TABLE_FILES, "id = ?", new String[]{id});
    }

    public void DELETE_BYID_DOWNLOAD(String id) {
        db().delete(TABLE_FILES, "id = ?", new String[]{id});
    }

    public void DELETE_BYTYPE_DOWNLOAD(String type) {
        // The type is bound as text; SQLite applies the INTEGER column's affinity to it, so "2"
        // matches the stored 2. The same holds for every String.valueOf argument below.
        db().delete(TABLE_FILES, "type = ?", new String[]{type});
    }

    /**
     * True while files wait in the download queue or are being downloaded.
     */
    public boolean COUNT_ITEM_DOWNLOAD() {
        // Counts rows in status 0 (queued) or 3 (downloading); stopped and finished rows do not
        // count.
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM files WHERE status = ? OR status = ?",
                new String[]{"0", "3"})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    /**
     * The download queue: every file whose status is neither of the two given ones.
     */
    public List<Obj_File> SELECT_LISTDOWNLOAD_NOT_STATUS(int status1, int status2) {
        // For example, (-1, 2) leaves the queued, stopped and downloading rows, in the order they
        // were stored.
        return files("status <> ? AND status <> ?", new String[]{String.valueOf(status1), String.valueOf(status2)}, "id_col ASC");
    }

    public Obj_File SELECT_ITEM_DOWNLOAD(String id) {
        return firstFile("id = ?", new String[]{id}, null);
    }

    public void UPDATE_STATUS_DOWNLOAD(String token, int status) {
        ContentValues v = new ContentValues();
        v.put("status", status);
        // Updates every row sharing the token, not just one.
        db().update(TABLE_FILES, v, "token = ?", new String[]{token});
    }

    public void UPDATE_STATUS_DOWNLOAD_BY_ID(String id, int status) {
        ContentValues v = new ContentValues();
        v.put("status", status);
        db().update(TABLE_FILES, v, "id = ?", new String[]{id});
    }

    /**
     * Moves every file with status fromStatus to toStatus.
     */
    public void UPDATE_STATUS_DOWNLOAD_BY_STATUS(int fromStatus, int toStatus) {
        ContentValues v = new ContentValues();
        v.put("status", toStatus);
        // For example, (3, 1) would mark every file mid-download as stopped in one statement.
        db().update(TABLE_FILES, v, "status = ?", new String[]{String.valueOf(fromStatus)});
    }

    /**
     * The row id of the file stored for that link (its token), 0 when there is none.
     */
    public int getIdFileMediaByLink(String link) {
        try (Cursor c = db().query(TABLE_FILES, new String[]{"id_col"}, "token = ?", new String[]{link}, null, null, null, "1")) {
            // id_col is autoincrement and starts at 1, so 0 never names a real row.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /**
     * The number of the key the file stored under that token (or id) was encrypted with, 0 when
     * there is none.
     */
    public int getKeyNumber(String token) {
        // A null bind argument is rejected by Android's SQLite binding, so null is answered here
        // with 0.
        if (token == null) return 0;
        // The same value is bound twice, so callers may pass either the token or the server id.
        try (Cursor c = db().query(TABLE_FILES, new String[]{"key_number"}, "token = ? OR id = ?",
                new String[]{token, token}, null, null, null, "1")) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /**
     * The courses of a training that have downloaded files of the user.
     */
    public List<Obj_Data> SELECT_LISTCourse(String trainUuid, String userUuid) {
        List<Obj_Data> list = new ArrayList<>();
        // GROUP BY gives one row per course, with name and image taken from one of that course's
        // rows. ORDER BY MIN(id_col) lists courses in the order their first file was stored.
        try (Cursor c = db().rawQuery("SELECT id_course, name_course, course_img FROM files"
                        + " WHERE id_train = ? AND user_id = ? AND status = ? GROUP BY id_course ORDER BY MIN(id_col)",
                new String[]{trainUuid, userUuid, String.valueOf(STATUS_DOWNLOADED)})) {
            while (c.moveToNext()) {
                Obj_Data course = new Obj_Data();
                course.setUuid(c.getString(0));
                course.setTitle(c.getString(1));
                course.setImagePath(c.getString(2));
                list.add(course);
            }
        }
        return list;
    }

    /**
     * The user's downloaded files of a course.
     */
    public List<Obj_File> SELECT_LISTFile(String courseUuid, String userUuid) {
        // Only rows with status 2 are returned, so files still queued or downloading do not
        // appear.
        return files("id_course = ? AND user_id = ? AND status = ?",
                new String[]{courseUuid, userUuid, String.valueOf(STATUS_DOWNLOADED)}, "sort ASC");
    }

    /**
     * The user's downloaded files of one type in a course.
     */
    public List<Obj_File> SELECT_LISTFile_Type(String courseUuid, int type, String userUuid) {
        return files("id_course = ? AND type = ? AND user_id = ? AND status = ?",
                new String[]{courseUuid, String.valueOf(type), userUuid, String.valueOf(STATUS_DOWNLOADED)}, "sort ASC");
    }

    public String Select_Id_Course(String fileId) {
        // Matches on id or token, and returns null when the file is not stored.
        return firstString(TABLE_FILES, "id_course", "id = ? OR token = ?", new String[]{fileId, fileId}, null);
    }

    public String Select_Id_Train(String courseId) {
        // Any file row of the course will do, since all of them carry the same training id.
        return firstString(TABLE_FILES, "id_train", "id_course = ?", new String[]{courseId}, null);
    }

    // ---------- the voice player ----------

    private static final String PLAYABLE = "type = " + TYPE_VOICE + " AND status = " + STATUS_DOWNLOADED;

    /**
     * The downloaded voice files of a course in play order.
     */
    public List<Obj_File> Select_Player_List(String courseId) {
        // Play order is sort, with id_col breaking ties; Player_NextFile and Player_BeforeFile
        // walk this same order. The PLAYABLE filter is built from the constants, e.g. "type = 2
        // AND status = 2".
        return files("id_course = ? AND " + PLAYABLE, new String[]{courseId}, "sort ASC, id_col ASC");
    }

    /**
     * The first voice file of a course.
     */
    public Obj_File Select_Item_Play_File(String courseId) {
        return firstFile("id_course = ? AND " + PLAYABLE, new String[]{courseId}, "sort ASC, id_col ASC");
    }

    /**
     * The last voice file of a course in ascending order, where "previous" wraps to from the
     * first one.
     */
    public Obj_File Select_Item_Play_File_ASC(String courseId) {
        // Reversing both keys puts the last item of the play order first, so the limit of one
        // picks it.
        return firstFile("id_course = ? AND " + PLAYABLE, new String[]{courseId}, "sort DESC, id_col DESC");
    }

    /**
     * The id of the voice file after this one in the course, null at the end.
     */
    public String Player_NextFile(String fileId, int sort, String courseId) {
        // Takes the first row after the current file in play order. Example: A(sort 1, id_col 5),
        // B(sort 1, id_col 7), C(sort 2, id_col 3); from A it gives B, from B it gives C, and from
        // C it gives null. The subquery uses the current file's lowest id_col, so a duplicated
        // file is measured from its first copy. If the file is not in the course, the subquery is
        // NULL and only sort > matches.
        return firstString(TABLE_FILES, "id", "id_course = ? AND id <> ? AND " + PLAYABLE
                        + " AND (sort > ? OR (sort = ? AND id_col > (SELECT MIN(id_col) FROM files"
                        + " WHERE id = ? AND id_course = ? AND " + PLAYABLE + ")))",
                new String[]{courseId, fileId, String.valueOf(sort), String.valueOf(sort), fileId, courseId},
                "sort ASC, id_col ASC");
    }

    /**
     * The id of the voice file before this one in the course, null at the start.
     */
    public String Player_BeforeFile(String fileId, int sort, String courseId) {
        // Mirror of Player_NextFile: in the same example, from C it gives B, from B it gives A,
        // and from A it gives null. Reversed ordering makes the limit of one pick the nearest
        // earlier file.
        return firstString(TABLE_FILES, "id", "id_course = ? AND id <> ? AND " + PLAYABLE
                        + " AND (sort < ? OR (sort = ? AND id_col < (SELECT MIN(id_col) FROM files"
                        + " WHERE id = ? AND id_course = ? AND " + PLAYABLE + ")))",
                new String[]{courseId, fileId, String.valueOf(sort), String.valueOf(sort), fileId, courseId},
                "sort DESC, id_col DESC");
    }

    // ---------- video positions ----------

    public void UPDATE_Final_Time(String name, String finalTime) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("final_time", finalTime);
        // REPLACE on the name key means the newest position overwrites the old one; the first save
        // inserts the row.
        db().insertWithOnConflict(TABLE_POSITION, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The saved position of a video, null when none was saved.
     */
    public String Select_Pos_By_Id(String name) {
        // The position comes back as the text it was saved with; converting it is left to the
        // caller.
        return firstString(TABLE_POSITION, "final_time", "name = ?", new String[]{name}, null);
    }

    // ---------- favourite moments of files ----------

    private static Obj_FavFile toFav(Cursor c) {
        Obj_FavFile f = new Obj_FavFile();
        f.setId_file(str(c, "id_file"));
        f.setId_course(str(c, "id_course"));
        f.setId_train(str(c, "id_train"));
        f.setName_file(str(c, "name_file"));
        f.setName_course(str(c, "name_course"));
        f.setName_train(str(c, "name_train"));
        f.setFile_img(str(c, "file_img"));
        f.setCourse_img(str(c, "course_img"));
        f.setTrain_img(str(c, "train_img"));
        f.setToken(str(c, "token"));
        f.setType(num(c, "type"));
        f.setTime(str(c, "time"));
        f.setFinal_time(str(c, "final_time"));
        f.setTitle(str(c, "title"));
        f.setContent(str(c, "content"));
        return f;
    }

    private List<Obj_FavFile> favs(String selection, String[] args, String groupBy) {
        List<Obj_FavFile> list = new ArrayList<>();
        // With a groupBy, SELECT * returns one row per group, its fields taken from one of that
        // group's rows.
        try (Cursor c = db().query(TABLE_FAV_FILE, null, selection, args, groupBy, null, "id_col ASC")) {
            while (c.moveToNext()) list.add(toFav(c));
        }
        return list;
    }

    /** A favourite moment as a playable file: the key number is the downloaded file's. */
    private Obj_File favToFile(Cursor c) {
        Obj_File f = new Obj_File();
        f.setId(str(c, "id_file"));
        f.setId_course(str(c, "id_course"));
        f.setId_train(str(c, "id_train"));
        f.setName(str(c, "name_file"));
        f.setName_course(str(c, "name_course"));
        f.setName_train(str(c, "name_train"));
        f.setImg(str(c, "file_img"));
        f.setCourse_img(str(c, "course_img"));
        f.setImg_train(str(c, "train_img"));
        f.setToken(str(c, "token"));
        f.setType(num(c, "type"));
        f.setTime(str(c, "time"));
        f.setDescription(str(c, "content"));
        // Status is set to downloaded regardless of what the files table holds for this file.
        f.setStatus(STATUS_DOWNLOADED);
        // Runs a second query while the caller's cursor is still open. It gives 0 when the file
        // row is gone, since it matches on the token.
        f.setKeyNumber(getKeyNumber(f.getToken()));
        return f;
    }

    /**
     * One entry for each training the user has favourite moments in.
     */
    public List<Obj_FavFile> SELECT_LIst_FavFile_Train(String userUuid) {
        // Grouping by id_train makes the list one entry per training, not per moment.
        return favs("user_id = ?", new String[]{userUuid}, "id_train");
    }

    /**
     * One entry for each course of the training the user has favourite moments in.
     */
    public List<Obj_FavFile> SELECT_LIst_FavFile_Course(String userUuid, String trainId) {
        return favs("user_id = ? AND id_train = ?", new String[]{userUuid, trainId}, "id_course");
    }

    /**
     * The user's favourite moments in the files of a course.
     */
    public List<Obj_FavFile> SELECT_LIst_FavFile_File(String userUuid, String courseId) {
        return favs("user_id = ? AND id_course = ?", new String[]{userUuid, courseId}, null);
    }

    public Obj_File SELECT_FavFile(String userUuid, String fileId) {
        try (Cursor c = db().query(TABLE_FAV_FILE, null, "user_id = ? AND id_file = ?",
                new String[]{userUuid, fileId}, null, null, "id_col ASC", "1")) {
            // With ascending id_col and a limit of one, this is the user's earliest saved moment
            // of the file.
            return c.moveToFirst() ? favToFile(c) : null;
        }
    }

    /**
     * The favourite moment to play: the user's entry for that file at that time.
     */
    public List<Obj_File> Select_Player_Listfavfile(String userUuid, String fileId, String time) {
        List<Obj_File> list = new ArrayList<>();
        // time must equal the stored text exactly; a differently formatted value finds nothing.
        try (Cursor c = db().query(TABLE_FAV_FILE, null, "user_id = ? AND id_file = ? AND time = ?",
                new String[]{userUuid, fileId, time}, null, null, "id_col ASC")) {
            while (c.moveToNext()) list.add(favToFile(c));
        }
        return list;
    }

    /**
     * Deletes the favourite moments of a file and returns how many were deleted. The key and the
     * language form name the caller's copy of the data; the moments themselves are kept in one
     * table.
     */
    public int DeleteFavDownloadData(String fileId, String key, int languageForm, int flag) {
        // The filter is id_file alone, so every user's moments of that file are removed.
        return db().delete(TABLE_FAV_FILE, "id_file = ?", new String[]{fileId});
    }

    public void DELETE_BYTYPE_Fav(String type) {
        db().delete(TABLE_FAV_FILE, "type = ?", new String[]{type});
    }

    // ---------- watch records ----------

    public void INSERT_ViewFile(Obj_ViewFile viewFile) {
        // Plain insert, so several records per user and file can build up; SELECT_ViewFile reads
        // the newest.
        ContentValues v = new ContentValues();
        v.put("id_file", viewFile.getId_file());
        v.put("id_user", viewFile.getId_user());
        v.put("count_view", viewFile.getCount_view());
        v.put("source", viewFile.getSource());
        v.put("time", viewFile.getTime());
        v.put("type_file", viewFile.getType_file());
        v.put("start_date", viewFile.getStart_date());
        v.put("end_date", viewFile.getEnd_date());
        v.put("count_complete", viewFile.getCount_complete());
        v.put("percent_watch", viewFile.getPercent_watch());
        v.put("array_watch_time", viewFile.getArrayWatchTime());
        v.put("is_send", viewFile.getIsSend());
        db().insert(TABLE_VIEW_FILE, null, v);
    }

    /**
     * The user's watch record of a file; a record with no fields set when there is none.
     */
    public Obj_ViewFile SELECT_ViewFile(String userUuid, String fileId) {
        // Created before the query, so with no row the caller gets an object whose fields are null
        // and 0, never null itself.
        Obj_ViewFile viewFile = new Obj_ViewFile();
        try (Cursor c = db().query(TABLE_VIEW_FILE, null, "id_user = ? AND id_file = ?",
                new String[]{userUuid, fileId}, null, null, "id_col DESC", "1")) {
            if (c.moveToFirst()) {
                viewFile.setId_file(str(c, "id_file"));
                viewFile.setId_user(str(c, "id_user"));
                viewFile.setCount_view(num(c, "count_view"));
                viewFile.setSource(str(c, "source"));
                viewFile.setTime(str(c, "time"));
                viewFile.setType_file(str(c, "type_file"));
                viewFile.setStart_date(str(c, "start_date"));
                viewFile.setEnd_date(str(c, "end_date"));
                viewFile.setCount_complete(str(c, "count_complete"));
                viewFile.setPercent_watch(str(c, "percent_watch"));
                viewFile.setArrayWatchTime(str(c, "array_watch_time"));
                viewFile.setIsSend(str(c, "is_send"));
            }
        }
        return viewFile;
    }

    public void UPDATE_ViewFile_final(String userUuid, String fileId, String percentWatch, String arrayWatchTime,
                                      String countComplete, String isSend, int time, String source) {
        ContentValues v = new ContentValues();
        v.put("percent_watch", percentWatch);
        v.put("array_watch_time", arrayWatchTime);
        v.put("count_complete", countComplete);
        v.put("is_send", isSend);
        // The int is stored as text, matching the TEXT column. If no record exists, this update
        // changes nothing, and no record is created.
        v.put("time", String.valueOf(time));
        v.put("source", source);
        db().update(TABLE_VIEW_FILE, v, "id_user = ? AND id_file = ?", new String[]{userUuid, fileId});
    }

    public void DELETE_BYID_ViewFile(String fileId) {
        db().delete(TABLE_VIEW_FILE, "id_file = ?", new String[]{fileId});
    }

    // ---------- stories ----------

    public void UPDATE_Story(String uuid, int isWatch) {
        ContentValues v = new ContentValues();
        v.put("is_watch", isWatch);
        // Only updates; a uuid not yet stored through INSERT_Story is not added.
        db().update(TABLE_STORY, v, "uuid = ?", new String[]{uuid});
    }

    public List<Obj_Story> SELECT_List_Story_not_watch() {
        List<Obj_Story> list = new ArrayList<>();
        // The "0" argument matches the integer flag through the column's affinity.
        try (Cursor c = db().query(TABLE_STORY, null, "is_watch = ?", new String[]{"0"}, null, null, null)) {
            while (c.moveToNext()) {
                Obj_Story story = new Obj_Story();
                story.setUuid(str(c, "uuid"));
                story.setIs_watch(num(c, "is_watch"));
                list.add(story);
            }
        }
        return list;
    }

    // ---------- channels ----------

    public List<Ser_Single_Channel> SELECT_List_CHANNEL() {
        List<Ser_Single_Channel> list = new ArrayList<>();
        try (Cursor c = db().query(TABLE_CHANNEL, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                Ser_Single_Channel channel = new Ser_Single_Channel();
                channel.setUuid(str(c, "uuid"));
                channel.setLast_update_message(str(c, "last_update_message"));
                list.add(channel);
            }
        }
        return list;
    }

    // ---------- shop basket ----------

    public void DELETE_ALL_BASCKETLIST() {
        // Empties basket only; basket_line rows stay but no longer show, since
        // SELECT_ALL_BASCKETLIST needs a basket row to join with.
        db().delete(TABLE_BASKET, null, null);
    }

    public void DELETE_BYPRODUCT_UUID_BASCKETLIST(String itemUuid) {
        db().delete(TABLE_BASKET, "item_uuid = ?", new String[]{itemUuid});
    }

    public void UPDATE_BascketList(String itemUuid, int count) {
        ContentValues v = new ContentValues();
        v.put("count", count);
        // Sets the count outright, unlike INSERT_BascketList, which adds to it.
        db().update(TABLE_BASKET, v, "item_uuid = ?", new String[]{itemUuid});
    }

    // ---------- reminders ----------

    private static ContentValues reminderValues(Obj_reminder r) {
        // id_reminder is left out, so an insert gets a fresh key and an update keeps the row's
        // existing key.
        ContentValues v = new ContentValues();
        v.put("id_user", r.getId_user());
        v.put("id_train", r.getId_train());
        v.put("name_train", r.getName_train());
        v.put("title", r.getTitle());
        v.put("content", r.getContent());
        v.put("time", r.getTime());
        v.put("day", r.getDay());
        v.put("repeat", r.getRepeat());
        v.put("sound", r.getSound());
        v.put("status", r.getStatus());
        v.put("day_push", r.getDay_push());
        return v;
    }

    private List<Obj_reminder> reminders(String selection, String[] args) {
        List<Obj_reminder> list = new ArrayList<>();
        // Ordered by id_reminder, which is the order the reminders were created.
        try (Cursor c = db().query(TABLE_REMINDER, null, selection, args, null, null, "id_reminder ASC")) {
            while (c.moveToNext()) {
                Obj_reminder r = new Obj_reminder();
                r.setId_reminder(num(c, "id_reminder"));
                r.setId_user(str(c, "id_user"));
                r.setId_train(str(c, "id_train"));
                r.setName_train(str(c, "name_train"));
                r.setTitle(str(c, "title"));
                r.setContent(str(c, "content"));
                r.setTime(str(c, "time"));
                r.setDay(num(c, "day"));
                r.setRepeat(str(c, "repeat"));
                r.setSound(num(c, "sound"));
                r.setStatus(num(c, "status"));
                r.setDay_push(num(c, "day_push"));
                list.add(r);
            }
        }
        return list;
    }

    public void INSERT_Reminder(Obj_reminder reminder) {
        db().insert(TABLE_REMINDER, null, reminderValues(reminder));
    }

    public void UPDATE_Reminder(Obj_reminder reminder, int idReminder) {
        // Overwrites every stored column, day_push and status included, with the object's values.
        db().update(TABLE_REMINDER, reminderValues(reminder), "id_reminder = ?", new String[]{String.valueOf(idReminder)});
    }

    public void DELETE_BYID_Reminder(int idReminder) {
        db().delete(TABLE_REMINDER, "id_reminder = ?", new String[]{String.valueOf(idReminder)});
    }

    public List<Obj_reminder> SELECT_Reminder_By_TrainUuid(String trainUuid) {
        return reminders("id_train = ?", new String[]{trainUuid});
    }

    public List<Obj_reminder> SELECT_Reminder_By_UserUuid(String userUuid) {
        return reminders("id_user = ?", new String[]{userUuid});
    }

    /**
     * Records the day a reminder last fired, with its status.
     */
    public void UPDATE_dayupdate_PUSH_LIST(int dayPush, int status, int idReminder) {
        ContentValues v = new ContentValues();
        v.put("day_push", dayPush);
        v.put("status", status);
        // Both columns are written in one update, so the day and the status never get out of step.
        db().update(TABLE_REMINDER, v, "id_reminder = ?", new String[]{String.valueOf(idReminder)});
    }

    public void UPDATE_status_PUSH_LIST(int status, int idReminder) {
        ContentValues v = new ContentValues();
        v.put("status", status);
        db().update(TABLE_REMINDER, v, "id_reminder = ?", new String[]{String.valueOf(idReminder)});
    }

    // used by shop
    /**
     * Adds a line to the shop basket; a line already there (same item_uuid) gets its count raised.
     * The basket table keeps only uuid and count; the rest of each line (product, title, image,
     * price, picked attributes) lives in basket_line under the same item_uuid.
     */
    public void INSERT_BascketList(Obj_BascketList_Offline line) {
        // The line's details are replaced in full by the newest values, under the same item_uuid
        // key.
        ContentValues d = new ContentValues();
        d.put("item_uuid", line.getItem_uuid());
        d.put("product_uuid", line.getProduct_uuid());
        d.put("title", line.getTitle());
        d.put("image_path", line.getImage_path());
        d.put("price", line.getPrice());
        d.put("attributes", line.getAttributes());
        d.put("color_uuid", line.getColor_uuid());
        d.put("attribute_uuid", line.getAttribute_uuid());
        db().insertWithOnConflict(TABLE_BASKET_LINE, null, d, SQLiteDatabase.CONFLICT_REPLACE);
        // The new count adds to any stored count: with 2 in the basket and a line count of 3, the
        // stored count becomes 5. The read and the replace are separate steps.
        int count = line.getCount();
        try (Cursor c = db().query(TABLE_BASKET, new String[]{"count"}, "item_uuid = ?", new String[]{line.getItem_uuid()}, null, null, null)) {
            if (c.moveToFirst()) count += c.getInt(0);
        }
        ContentValues b = new ContentValues();
        b.put("item_uuid", line.getItem_uuid());
        b.put("count", count);
        db().insertWithOnConflict(TABLE_BASKET, null, b, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<Obj_BascketList_Offline> SELECT_ALL_BASCKETLIST() {
        List<Obj_BascketList_Offline> list = new ArrayList<>();
        // An inner join, so a basket row without details, or details without a basket row, is left
        // out.
        try (Cursor c = db().rawQuery("SELECT b.item_uuid, b.count, l.product_uuid, l.title, l.image_path, l.price, l.attributes, "
                + "l.color_uuid, l.attribute_uuid FROM basket b JOIN basket_line l ON b.item_uuid = l.item_uuid", null)) {
            while (c.moveToNext()) {
                Obj_BascketList_Offline line = new Obj_BascketList_Offline();
                line.setItem_uuid(c.getString(0));
                line.setCount(c.getInt(1));
                line.setProduct_uuid(c.getString(2));
                line.setTitle(c.getString(3));
                line.setImage_path(c.getString(4));
                line.setPrice(c.getString(5));
                line.setAttributes(c.getString(6));
                line.setColor_uuid(c.getString(7));
                line.setAttribute_uuid(c.getString(8));
                list.add(line);
            }
        }
        return list;
    }

    // used by community

    /**
     * Keeps the time of the newest post seen in a channel, so the channel list can ask for the
     * count of newer posts.
     */
    public void INSERT_CHANNEL(String uuid, String lastUpdateMessage) {
        ContentValues v = new ContentValues();
        v.put("uuid", uuid);
        v.put("last_update_message", lastUpdateMessage);
        // REPLACE keeps one row per channel uuid, holding the latest time passed in.
        db().insertWithOnConflict(TABLE_CHANNEL, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // used by main
    /**
     * Adds a story the home page received; a story already stored keeps its watched flag.
     */
    public void INSERT_Story(Obj_Story story) {
        ContentValues v = new ContentValues();
        v.put("uuid", story.getUuid());
        v.put("is_watch", 0);
        // CONFLICT_IGNORE leaves an existing row untouched, so a story already marked watched
        // stays watched.
        db().insertWithOnConflict(TABLE_STORY, null, v, SQLiteDatabase.CONFLICT_IGNORE);
    }

    // used by media
    /**
     * The trainings that have downloaded files of the user (the offline library's first level).
     */
    public List<Obj_Data> SELECT_LISTTrain(String userUuid) {
        List<Obj_Data> list = new ArrayList<>();
        // Same grouping as SELECT_LISTCourse, one level up: one row per training, in the order its
        // first downloaded file was stored.
        try (Cursor c = db().rawQuery("SELECT id_train, name_train, img_train FROM files"
                        + " WHERE user_id = ? AND status = ? GROUP BY id_train ORDER BY MIN(id_col)",
                new String[]{userUuid, String.valueOf(STATUS_DOWNLOADED)})) {
            while (c.moveToNext()) {
                Obj_Data train = new Obj_Data();
                train.setUuid(c.getString(0));
                train.setTitle(c.getString(1));
                train.setImagePath(c.getString(2));
                list.add(train);
            }
        }
        return list;
    }

    // used by media
    /**
     * Saves a favourite moment of a file for the user.
     */
    public long INSERT_FavFile(Obj_FavFile fav) {
        ContentValues v = new ContentValues();
        v.put("user_id", fav.getId_user());
        v.put("id_file", fav.getId_file());
        v.put("id_course", fav.getId_course());
        v.put("id_train", fav.getId_train());
        v.put("name_file", fav.getName_file());
        v.put("name_course", fav.getName_course());
        v.put("name_train", fav.getName_train());
        v.put("file_img", fav.getFile_img());
        v.put("course_img", fav.getCourse_img());
        v.put("train_img", fav.getTrain_img());
        v.put("token", fav.getToken());
        v.put("type", fav.getType());
        v.put("time", fav.getTime());
        v.put("final_time", fav.getFinal_time());
        v.put("title", fav.getTitle());
        v.put("content", fav.getContent());
        // Returns the new id_col, or -1 if SQLite rejects the insert.
        return db().insert(TABLE_FAV_FILE, null, v);
    }
}
