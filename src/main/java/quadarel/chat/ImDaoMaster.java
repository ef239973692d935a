/*
 * Sets up the greenDAO schema for three chat tables (messages, rooms and room images) and hands
 * out sessions over it. createSession opens a writable database through UpgradingHelper and wraps
 * it in a master that registers the three DAO classes. It then returns a session with
 * session-scoped identity caching. On first open the helper's onCreate builds the tables. On an
 * upgrade onUpgrade drops all three and rebuilds them, so stored chat rows are lost whenever
 * SCHEMA_VERSION rises.
 */
package quadarel.chat;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renririx.rabbit.db.data.IMMessageDataDao;
import com.renririx.rabbit.db.data.IMRoomDataDao;
import com.renririx.rabbit.db.data.IMRoomImgDataDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ImDaoMaster extends AbstractDaoMaster {
    /**
     * Both the master and the open helper use this value, and raising it makes the helper run
     * onUpgrade on databases built with a lower one.
     */
    public static final int SCHEMA_VERSION = 7;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, final boolean ifNotExists) {
        // Runs from onCreate with ifNotExists false, including after onUpgrade has dropped
        // everything, so each table is built fresh.
        IMMessageDataDao.createTable(db, ifNotExists);
        IMRoomDataDao.createTable(db, ifNotExists);
        IMRoomImgDataDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        IMMessageDataDao.dropTable(db, ifExists);
        IMRoomDataDao.dropTable(db, ifExists);
        IMRoomImgDataDao.dropTable(db, ifExists);
    }

    public static ImDaoSession createSession(Context context, String dbName) {
        UpgradingHelper helper = new UpgradingHelper(context, dbName);
        // Opening for writing runs onCreate on a new file, or onUpgrade when the stored version is
        // lower, before the database is returned.
        Database wdb = helper.getWritableDb();
        ImDaoMaster daoMaster = new ImDaoMaster(wdb);
        return daoMaster.newSession();
    }

    public ImDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public ImDaoMaster(Database db) {
        // Registering gives each DAO class a DaoConfig in daoConfigMap, which every session made
        // here clones.
        super(db, SCHEMA_VERSION);
        registerDaoClass(IMMessageDataDao.class);
        registerDaoClass(IMRoomDataDao.class);
        registerDaoClass(IMRoomImgDataDao.class);
    }

    @Override
    public ImDaoSession newSession() {
        // With session scope, loads within one session return the same object for the same key
        // until its scopes are cleared.
        return new ImDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public ImDaoSession newSession(IdentityScopeType type) {
        return new ImDaoSession(db, type, daoConfigMap);
    }


    /**
     * Drops all tables and recreates them on schema upgrade.
     */
    public static class UpgradingHelper extends SchemaOpenHelper {
        public UpgradingHelper(Context context, String name) {
            super(context, name);
        }

        public UpgradingHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true lets the drops go through even when a table is absent, and onCreate
            // then rebuilds all three.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}
