/*
 * Maps ImRoomImage objects to the two-column SQLite "roomImg" table for greenDAO: a
 * caller-supplied long key in _id and one nullable text value in IMAGE_IN, with an extra index on
 * _id. bindValues and the readEntity methods move these two values by position. As in the room
 * table, the bound key becomes the SQLite row id, and hasKey throws, so records are stored with
 * insert or update called directly, not save.
 */
package com.renririx.rabbit.db.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import quadarel.chat.ImDaoSession;
import quadarel.chat.ImRoomImage;

/**
 * DAO for table "roomImg".
 */
public class IMRoomImgDataDao extends AbstractDao<ImRoomImage, Long> {

    public static final String TABLENAME = "roomImg";

    /**
     * Properties of entity ImRoomImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key read at offset and bound at parameter 1; ordinal 1 is read
         * at offset + 1 and bound at parameter 2.
         */
        public final static Property Uid = new Property(0, long.class, "uid", true, "_id");
        public final static Property ImageIn = new Property(1, String.class, "imageIn", false, "IMAGE_IN");
    }


    public IMRoomImgDataDao(DaoConfig config) {
        super(config);
    }
    
    public IMRoomImgDataDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a plain INTEGER PRIMARY KEY, so the bound value is the row id. The index reuses
        // the same IF NOT EXISTS choice, so passing true lets both statements run again without
        // error.
        db.execSQL("CREATE TABLE " + constraint + "\"roomImg\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: uid
                "\"IMAGE_IN\" TEXT" + // 1: imageIn
                ");");
        // 创建表的索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_roomImg__id ON \"roomImg\""
                + " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes IDX_roomImg__id.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"roomImg\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImRoomImage entity) {
        // clearBindings resets both parameters, so a null getImagePath leaves IMAGE_IN NULL.
        stmt.clearBindings();
        // getImageId fills _id at parameter 1 and is always bound because it is the NOT NULL key.
        stmt.bindLong(1, entity.getImageId());

        String uid = entity.getImagePath();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImRoomImage entity) {
        // Mirrors the SQLiteStatement overload and must stay in step with it.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getImageId());

        String uid = entity.getImagePath();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check, because _id is NOT NULL here.
        return cursor.getLong(offset + 0);
    }

    /**
     * 解析Cursor中的数据,构造出ImRoomImage对象
     */
    @Override 
    public ImRoomImage readEntity(Cursor cursor, int offset) {
        // Reads _id at offset and IMAGE_IN at offset + 1, keeping a stored NULL path as null.
        ImRoomImage entity = new ImRoomImage(
          cursor.getLong(offset + 0), // uid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // imageIn

            );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImRoomImage entity, int offset) {
        // Refills an existing object in place with the same two columns, in the same order as the
        // constructor.
        entity.setImageId(cursor.getLong(offset + 0));
        entity.setImagePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(ImRoomImage entity, long rowId) {
        // The row id SQLite reports equals the bound _id, so this rewrites the same key onto the
        // entity.
        entity.setImageId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImRoomImage entity) {
        // Boxes the primitive id; only a null entity yields null.
        if (entity != null) {
            return entity.getImageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImRoomImage entity) {
        // Always throws, so save() cannot decide between insert and update for these records.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
