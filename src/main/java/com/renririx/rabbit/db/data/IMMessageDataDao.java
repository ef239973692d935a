/*
 * Maps ImMessage objects to rows of the SQLite "message" table for greenDAO, which owns the
 * statements and cursors and calls back into this class. createTable and dropTable manage the
 * schema. bindValues copies an entity's fields into an insert or update statement by position, and
 * the two readEntity methods copy a cursor row back into a new or existing entity in the same
 * order. The key is a nullable Long, so the database can choose the id: a message saved without
 * one gets an AUTOINCREMENT row id, and updateKeyAfterInsert writes that id back so later updates
 * and deletes find the row.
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
import quadarel.chat.ImMessage;

/**
 * DAO for table "message".
 */
public class IMMessageDataDao extends AbstractDao<ImMessage, Long> {

    /**
     * Table name shared by createTable, dropTable and any query that names this table directly.
     */
    public static final String TABLENAME = "message";

    /**
     * Properties of entity ImMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is both its cursor index, read by readEntity at offset plus
         * ordinal, and, plus one, its bind index in bindValues; Id is the only primary key and
         * maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");

        /**
         * The int and long properties map to NOT NULL columns in createTable, so they are always
         * bound; only id, content, voice, voiceName and askContent may be NULL.
         */
        public final static Property MsgType = new Property(2, int.class, "msgType", false, "MSG_TYPE");
        public final static Property TalkType = new Property(3, int.class, "talkType", false, "TALK_TYPE");
        /**
         * VOICE is a byte array stored as a BLOB, so it is written with bindBlob and read with
         * getBlob rather than as text.
         */
        public final static Property Voice = new Property(4, byte[].class, "voice", false, "VOICE");
        public final static Property VoiceTime = new Property(5, long.class, "voiceTime", false, "VOICE_TIME");
        public final static Property VoiceName = new Property(6, String.class, "voiceName", false, "VOICE_NAME");
        public final static Property AskContent = new Property(7, String.class, "askContent", false, "ASK_CONTENT");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property MsgStatus = new Property(9, int.class, "msgStatus", false, "MSG_STATUS");

        public final static Property ErrorCode = new Property(10, int.class, "errorCode", false, "ERROR_CODE");
        public final static Property Timestamp = new Property(11, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property RoomId = new Property(12, long.class, "roomId", false, "ROOM_ID");
    }


    public IMMessageDataDao(DaoConfig config) {
        super(config);
    }
    
    public IMMessageDataDao(DaoConfig config, ImDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false the constraint is empty, and CREATE TABLE fails if "message" already exists;
        // true lets schema setup run again without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals and the bind indexes below, since
        // column k is read at cursor index offset + k and bound at statement index k + 1.
        // AUTOINCREMENT on _id means SQLite does not reuse the id of a deleted message.
        db.execSQL("CREATE TABLE " + constraint + "\"message\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 2: msgType
                "\"TALK_TYPE\" INTEGER NOT NULL ," + // 3: talkType
                "\"VOICE\" BLOB," + // 4: voice
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 5: voiceTime
                "\"VOICE_NAME\" TEXT," + // 6: voiceName
                "\"ASK_CONTENT\" TEXT," + // 7: askContent
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"MSG_STATUS\" INTEGER NOT NULL ," + // 9: msgStatus

                "\"ERROR_CODE\" INTEGER NOT NULL ," + // 10: errorCode
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 11: timestamp
                "\"ROOM_ID\" INTEGER NOT NULL " + // 12: roomId
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"message\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImMessage entity) {
        // clearBindings resets every parameter to NULL, so a field skipped below because it is
        // null is stored as NULL rather than keeping a value bound for an earlier row on this
        // reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and on insert SQLite then assigns a new AUTOINCREMENT
        // id.
        Long id = entity.getMessageId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter 2 is the CONTENT column and takes the value of getRoomId; readEntity returns
        // that column through setRoomId, so the value round-trips.
        String content = entity.getRoomId();
        if (content != null) {
            stmt.bindString(2, content);
        }
        // Primitive values are bound unconditionally because their columns are NOT NULL; index 3
        // is MSG_TYPE and 4 is TALK_TYPE.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getStatus());
 
        // Only a null array leaves VOICE NULL; a zero-length array is still bound.
        byte[] voice = entity.getContent();
        if (voice != null) {
            stmt.bindBlob(5, voice);
        }
        stmt.bindLong(6, entity.getSendTime());
 
        String voiceName = entity.getMediaUrl();
        if (voiceName != null) {
            stmt.bindString(7, voiceName);
        }
 
        String askContent = entity.getExtraInfo();
        if (askContent != null) {
            stmt.bindString(8, askContent);
        }
        // These five fill STATUS, MSG_STATUS, ERROR_CODE, TIMESTAMP and ROOM_ID, in that order.
        stmt.bindLong(9, entity.getReadState());
        stmt.bindLong(10, entity.getSendState());

        stmt.bindLong(11, entity.getDirection());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImMessage entity) {
        // Same binding as the SQLiteStatement overload, through greenDAO's DatabaseStatement
        // wrapper; a column change must be made in both, or the two paths will write different
        // rows.
        stmt.clearBindings();
 
        Long id = entity.getMessageId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getRoomId();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getStatus());
 
        byte[] voice = entity.getContent();
        if (voice != null) {
            stmt.bindBlob(5, voice);
        }
        stmt.bindLong(6, entity.getSendTime());
 
        String voiceName = entity.getMediaUrl();
        if (voiceName != null) {
            stmt.bindString(7, voiceName);
        }
 
        String askContent = entity.getExtraInfo();
        if (askContent != null) {
            stmt.bindString(8, askContent);
        }
        stmt.bindLong(9, entity.getReadState());
        stmt.bindLong(10, entity.getSendState());

        stmt.bindLong(11, entity.getDirection());
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull before getLong so a NULL key reads as null instead of a number; offset is
        // where this entity's columns begin in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * 解析Cursor中的数据,构造出ImMessage对象
     */
    @Override 
    public ImMessage readEntity(Cursor cursor, int offset) { 
        // offset is 0 for a plain query and larger when this entity's columns follow others in the
        // same row. For example, with offset 0, ROOM_ID is read from index 12.
        int cursorOffset = offset + 0;
        // Constructor arguments follow column order; nullable columns are tested with isNull first
        // so they come back as null, and NOT NULL columns are read directly.
        ImMessage entity = new ImMessage(
            cursor.isNull(cursorOffset + 0) ? null : cursor.getLong(cursorOffset + 0), // id
            cursor.isNull(cursorOffset + 1) ? null : cursor.getString(cursorOffset + 1), // content
            cursor.getInt(cursorOffset + 2), // msgType
            cursor.getInt(cursorOffset + 3), // talkType
            cursor.isNull(cursorOffset + 4) ? null : cursor.getBlob(cursorOffset + 4), // voice
            cursor.getLong(cursorOffset + 5), // voiceTime
            cursor.isNull(cursorOffset + 6) ? null : cursor.getString(cursorOffset + 6), // voiceName
            cursor.isNull(cursorOffset + 7) ? null : cursor.getString(cursorOffset + 7), // askContent
            cursor.getInt(cursorOffset + 8), // status
            cursor.getInt(cursorOffset + 9), // msgStatus

            cursor.getInt(cursorOffset + 10), // errorCode
            cursor.getLong(cursorOffset + 11), // timestamp
            cursor.getLong(cursorOffset + 12) // roomId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ImMessage entity, int offset) {
        int cursorOffset = offset + 0;
        // Refills an existing entity in place. Each setter takes the column that bindValues writes
        // from the matching getter; for example, column 3 (TALK_TYPE) goes to setStatus, just as
        // getStatus was bound at index 4.
        entity.setMessageId(cursor.isNull(cursorOffset + 0) ? null : cursor.getLong(cursorOffset + 0));
        entity.setRoomId(cursor.isNull(cursorOffset + 1) ? null : cursor.getString(cursorOffset + 1));
        entity.setType(cursor.getInt(cursorOffset + 2));
        entity.setStatus(cursor.getInt(cursorOffset + 3));
        entity.setContent(cursor.isNull(cursorOffset + 4) ? null : cursor.getBlob(cursorOffset + 4));
        entity.setSendTime(cursor.getLong(cursorOffset + 5));
        entity.setMediaUrl(cursor.isNull(cursorOffset + 6) ? null : cursor.getString(cursorOffset + 6));
        entity.setExtraInfo(cursor.isNull(cursorOffset + 7) ? null : cursor.getString(cursorOffset + 7));
        entity.setReadState(cursor.getInt(cursorOffset + 8));

        entity.setSendState(cursor.getInt(cursorOffset + 9));
        entity.setDirection(cursor.getInt(cursorOffset + 10));
        entity.setCreateTime(cursor.getLong(cursorOffset + 11));
        entity.setUpdateTime(cursor.getLong(cursorOffset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(ImMessage entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Copying it onto the entity makes a later
        // update or delete of this object target the new row.
        entity.setMessageId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ImMessage entity) {
        // Returns null both for a null entity and for a message that has not been inserted yet.
        if (entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImMessage entity) {
        // A message counts as stored once its id is non-null, and greenDAO's save() uses this
        // check to choose between update and insert.
        return entity.getMessageId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
