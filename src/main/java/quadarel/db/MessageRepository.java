package quadarel.db;

import com.renririx.rabbit.db.data.IMMessageDataDao;

import java.util.Collections;
import java.util.List;

import quadarel.chat.ImMessage;

/**
 * Chat messages of the local database. A message's room is its ROOM_ID column (ImMessage's
 * updateTime); rows come back in insertion order.
 */
public class MessageRepository {
    /**
     * How many earlier question/answer turns are sent with a new message.
     */
    public static final int HISTORY_SIZE = 10;

    private static volatile MessageRepository instance;

    public static MessageRepository getInstance() {
        if (instance == null) {
            synchronized (MessageRepository.class) {
                if (instance == null) {
                    instance = new MessageRepository();
                }
            }
        }
        return instance;
    }

    private IMMessageDataDao dao() {
        return ImDatabase.getSession().getMessageDao();
    }

    /**
     * Inserts a new message or replaces the stored one with the same id. Returns the row id
     * (also set as the message id), or -1 when the write failed.
     */
    public long saveMessage(ImMessage message) {
        try {
            long row = dao().insertOrReplace(message);
            message.setMessageId(row);
            return row;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Every message of the room, oldest first.
     */
    public List<ImMessage> queryMessages(long roomId) {
        return dao().queryBuilder()
                .where(IMMessageDataDao.Properties.RoomId.eq(roomId))
                .orderAsc(IMMessageDataDao.Properties.Id)
                .list();
    }

    /**
     * Deletes every message of the room.
     */
    public void deleteMessages(long roomId) {
        dao().queryBuilder()
                .where(IMMessageDataDao.Properties.RoomId.eq(roomId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        ImDatabase.getSession().clearIdentityScopes();
    }

    /**
     * Deletes every message of every room.
     */
    public void clear() {
        dao().deleteAll();
    }

    /**
     * The last HISTORY_SIZE answered turns of the room, oldest first: received replies that carry
     * their question (ASK_CONTENT) and are complete. The notice under a locked character photo
     * carries a marker there and is no turn.
     */
    public List<ImMessage> queryHistory(long roomId) {
        List<ImMessage> list = dao().queryBuilder()
                .where(IMMessageDataDao.Properties.RoomId.eq(roomId),
                        IMMessageDataDao.Properties.TalkType.eq(ImMessage.DIRECTION_RECEIVED),
                        IMMessageDataDao.Properties.MsgStatus.eq(ImMessage.ROLE_ADMIN),
                        IMMessageDataDao.Properties.AskContent.isNotNull(),
                        IMMessageDataDao.Properties.AskContent.notEq(""),
                        IMMessageDataDao.Properties.AskContent.notEq("MSG_IMG_LOCK"))
                .orderDesc(IMMessageDataDao.Properties.Id)
                .limit(HISTORY_SIZE)
                .list();
        Collections.reverse(list);
        return list;
    }
}
