/*
 * Maps ImRoom objects to rows of the SQLite "room" table for greenDAO, and createTable also builds
 * an index on its _id column. The key is a primitive long that the caller supplies, and bindValues
 * always binds it, so each room is stored under its own id rather than one SQLite picks. A plain
 * insert of a second room with the same id fails the PRIMARY KEY constraint. bindValues writes
 * sixteen columns by position and the readEntity methods read them back in the same order, so they
 * must change together with the Properties ordinals and the CREATE TABLE column list. hasKey
 * always throws, so rooms must be stored with insert, update or insertOrReplace called directly,
 * not save.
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
import quadarel.chat.ImRoom;

/**
 * DAO for table "room".
 */
public class IMRoomDataDao extends AbstractDao<ImRoom, Long> {

    /**
     * Table name shared by createTable, dropTable and any query that names this table directly.
     */
    public static final String TABLENAME = "room";

    /**
     * Properties of entity ImRoom.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Uid is declared long, not Long, so the key is never null; ordinal 0 is read at cursor
         * index offset + 0 and bound at statement index 1.
         */
        public final static Property Uid = new Property(0, long.class, "uid", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");

        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property ImageIn = new Property(3, String.class, "imageIn", false, "IMAGE_IN");
        /**
         * The int and long properties map to NOT NULL INTEGER columns, and the String ones map to
         * nullable TEXT columns.
         */
        public final static Property IsSexy = new Property(4, int.class, "isSexy", false, "IS_SEXY");

        public final static Property CharacterDescribe = new Property(5, String.class, "characterDescribe", false, "CHARACTER_DESCRIBE");
        public final static Property CharacterTag = new Property(6, String.class, "characterTag", false, "CHARACTER_TAG");
        public final static Property FirstMessage = new Property(7, String.class, "firstMessage", false, "FIRST_MESSAGE");
        public final static Property FirstMessageImage = new Property(8, String.class, "firstMessageImage", false, "FIRST_MESSAGE_IMAGE");

        /**
         * Ordinals run 0 to 15 without gaps; a new property must take the next free ordinal, 16,
         * and a matching column at the end of CREATE TABLE, so that positional reads stay aligned.
         */
        public final static Property MsgNum = new Property(9, int.class, "msgNum", false, "MSG_NUM");
        public final static Property MsgNoNum = new Property(10, int.class, "msgNoNum", false, "MSG_NO_NUM");
        public final static Property LastContent = new Property(11, String.class, "lastContent", false, "LAST_CONTENT");
        public final static Property LastTimestamp = new Property(12, long.class, "lastTimestamp", false, "LAST_TIMESTAMP");

        public final static Property Tag = new Property(13, String.class, "tag", false, "TAG");
        public final static Property Form = new Property(14, int.class, "form", false, "FORM");
        public final static Property CreateType = new Property(15, int.class, "createType", false, "CREATE_TYPE");
    }

    public IMRoomDataDao(DaoConfig config) {
        super(config);
    }
    
    public IMRoomDataDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, CREATE TABLE and CREATE INDEX both fail if the table or index already
        // exists; true makes both statements skip quietly.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY NOT NULL without AUTOINCREMENT, so the bound value becomes
        // the SQLite row id. The index statement runs after the table exists because it names the
        // table.
        db.execSQL("CREATE TABLE " + constraint + "\"room\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: uid
                "\"NAME\" TEXT," + // 1: name
                "\"IMAGE\" TEXT," + // 2: image
                "\"IMAGE_IN\" TEXT," + // 3: imageIn
                "\"IS_SEXY\" INTEGER NOT NULL ," + // 4: isSexy
                "\"CHARACTER_DESCRIBE\" TEXT," + // 5: characterDescribe
                "\"CHARACTER_TAG\" TEXT," + // 6: characterTag
                "\"FIRST_MESSAGE\" TEXT," + // 7: firstMessage
                "\"FIRST_MESSAGE_IMAGE\" TEXT," + // 8: firstMessageImage
                "\"MSG_NUM\" INTEGER NOT NULL ," + // 9: msgNum
                "\"MSG_NO_NUM\" INTEGER NOT NULL ," + // 10: msgNoNum
                "\"LAST_CONTENT\" TEXT," + // 11: lastContent
                "\"LAST_TIMESTAMP\" INTEGER NOT NULL ," + // 12: lastTimestamp
                "\"TAG\" TEXT," + // 13: tag
                "\"FORM\" INTEGER NOT NULL ," + // 14: form
                "\"CREATE_TYPE\" INTEGER NOT NULL " + // 15: createType
                ");");
        // 创建表的索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_room__id ON \"room\""
                + " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes IDX_room__id, so no separate DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"room\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImRoom entity) {
        // clearBindings resets all sixteen parameters to NULL, so any string skipped below is
        // stored as NULL rather than a value bound for an earlier row.
        stmt.clearBindings();
        // The key is bound first and unconditionally because getRoomId returns the primitive key;
        // parameter 1 fills _id.
        stmt.bindLong(1, entity.getRoomId());
 
        // Each nullable string is bound only when present. Parameter 2 fills NAME from
        // getRoomName, 3 fills IMAGE from getNotice, and 4 fills IMAGE_IN from getOwnerId.
        String name = entity.getRoomName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String characterDescribe = entity.getNotice();
        if (characterDescribe != null) {
            stmt.bindString(3, characterDescribe);
        }
        String characterTag = entity.getOwnerId();
        if (characterTag != null) {
            stmt.bindString(4, characterTag);
        }
        // Parameter 5 fills IS_SEXY from getMemberCount. Parameters 6 to 9 then fill
        // CHARACTER_DESCRIBE, CHARACTER_TAG, FIRST_MESSAGE and FIRST_MESSAGE_IMAGE from
        // getLastMessage, getLastTime, getDraft and getBackground.
        stmt.bindLong(5, entity.getMemberCount());
        String firstMessage = entity.getLastMessage();
        if (firstMessage != null) {
            stmt.bindString(6, firstMessage);
        }
        String firstMessageImage = entity.getLastTime();
        if (firstMessageImage != null) {
            stmt.bindString(7, firstMessageImage);
        }
        String firstMessageImageIn = entity.getDraft();
        if (firstMessageImageIn != null) {
            stmt.bindString(8, firstMessageImageIn);
        }
        String tag = entity.getBackground();
        if (tag != null) {
            stmt.bindString(9, tag);
        }

        // Parameters 10 and 11 fill MSG_NUM and MSG_NO_NUM, 12 fills LAST_CONTENT from
        // getJoinCode, and 13 fills LAST_TIMESTAMP from getCreateTime.
        stmt.bindLong(10, entity.getUnreadCount());
        stmt.bindLong(11, entity.getRole());
        String lastContent = entity.getJoinCode();
        if (lastContent != null) {
            stmt.bindString(12, lastContent);
        }
        stmt.bindLong(13, entity.getCreateTime());
        // Parameter 14 fills TAG from getExtraData, then 15 fills FORM from getState and 16 fills
        // CREATE_TYPE, the last column, from getType.
        String extraData = entity.getExtraData();
        if (extraData != null) {
            stmt.bindString(14, extraData);
        }
        stmt.bindLong(15, entity.getState());
        stmt.bindLong(16, entity.getType());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImRoom entity) {
        // Same layout as the SQLiteStatement overload, through greenDAO's DatabaseStatement
        // wrapper; the two must stay identical, or the two paths will write rows differently.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomId());
 
        String name = entity.getRoomName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String characterDescribe = entity.getNotice();
        if (characterDescribe != null) {
            stmt.bindString(3, characterDescribe);
        }
        String characterTag = entity.getOwnerId();
        if (characterTag != null) {
            stmt.bindString(4, characterTag);
        }
        stmt.bindLong(5, entity.getMemberCount());
        String firstMessage = entity.getLastMessage();
        if (firstMessage != null) {
            stmt.bindString(6, firstMessage);
        }
        String firstMessageImage = entity.getLastTime();
        if (firstMessageImage != null) {
            stmt.bindString(7, firstMessageImage);
        }
        String firstMessageImageIn = entity.getDraft();
        if (firstMessageImageIn != null) {
            stmt.bindString(8, firstMessageImageIn);
        }
        String tag = entity.getBackground();
        if (tag != null) {
            stmt.bindString(9, tag);
        }

        stmt.bindLong(10, entity.getUnreadCount());
        stmt.bindLong(11, entity.getRole());
        String lastContent = entity.getJoinCode();
        if (lastContent != null) {
            stmt.bindString(12, lastContent);
        }
        stmt.bindLong(13, entity.getCreateTime());
        String extraData = entity.getExtraData();
        if (extraData != null) {
            stmt.bindString(14, extraData);
        }
        stmt.bindLong(15, entity.getState());
        stmt.bindLong(16, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check, because _id is NOT NULL in this table; the long is boxed into the Long
        // key type.
        return cursor.getLong(offset + 0);
    }

    /**
     * 解析Cursor中的数据,构造出ImRoom对象
     */
    @Override 
    public ImRoom readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 15, and isNull guards each TEXT column so a stored
        // NULL comes back as null; INTEGER columns are read directly.
        ImRoom entity = new ImRoom(
          cursor.getLong(offset + 0), // uid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageIn
                cursor.getInt(offset + 4), // isSexy
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // characterDescribe
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // characterTag
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // firstMessage
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // firstMessageImage
                cursor.getInt(offset + 9), // msgNum
                cursor.getInt(offset + 10), // msgNoNum
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastContent
                cursor.getLong(offset + 12), // lastTimestamp
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tag
                cursor.getInt(offset + 14), // form
                cursor.getInt(offset + 15) // createType
            );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImRoom entity, int offset) {
        // Setters mirror bindValues position by position; for example, column 2 (IMAGE) goes to
        // setNotice because getNotice was bound at parameter 3, and column 15 goes to setType.
        entity.setRoomId(cursor.getLong(offset + 0));
        entity.setRoomName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNotice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOwnerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberCount(cursor.getInt(offset + 4));
        entity.setLastMessage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDraft(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBackground(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));

        entity.setUnreadCount(cursor.getInt(offset + 9));
        entity.setRole(cursor.getInt(offset + 10));
        entity.setJoinCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.getLong(offset + 12));
        entity.setExtraData(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setState(cursor.getInt(offset + 14));
        entity.setType(cursor.getInt(offset + 15));
    }
     
    @Override
    protected final Long updateKeyAfterInsert(ImRoom entity, long rowId) {
        // In an INTEGER PRIMARY KEY table, the row id SQLite reports is the _id value that was
        // bound, so this writes the room's own id back onto it.
        entity.setRoomId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImRoom entity) {
        // Boxes the primitive id, so the result is null only for a null entity.
        if (entity != null) {
            return entity.getRoomId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImRoom entity) {
        // Always throws. greenDAO's save() asks this method whether to insert or update, so rooms
        // cannot be stored through save().
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
