package quadarel.db;

import com.renririx.rabbit.db.data.IMRoomDataDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import quadarel.chat.ImRoom;

/**
 * Chat rooms of the local database, one per character the user has chatted with. A room of type 1
 * (a user's own character) has the id GROUP_ID_OFFSET + character id.
 */
public class RoomRepository {
    public static final long GROUP_ID_OFFSET = 100000000L;

    private static volatile RoomRepository instance;

    public static RoomRepository getInstance() {
        if (instance == null) {
            synchronized (RoomRepository.class) {
                if (instance == null) {
                    instance = new RoomRepository();
                }
            }
        }
        return instance;
    }

    private IMRoomDataDao dao() {
        return ImDatabase.getSession().getRoomDao();
    }

    /**
     * Inserts the room or replaces the stored one with the same id.
     */
    public void saveRoom(ImRoom room) {
        dao().insertOrReplace(room);
    }

    /**
     * The room with this id, or null.
     */
    public ImRoom findRoom(long roomId) {
        return dao().load(roomId);
    }

    public void deleteRoom(long roomId) {
        dao().deleteByKey(roomId);
    }

    public void clear() {
        dao().deleteAll();
    }

    /**
     * The rooms of one type (every room for a negative type), the most recently active first.
     */
    public List<ImRoom> queryRooms(int type) {
        QueryBuilder<ImRoom> builder = dao().queryBuilder();
        if (type >= 0) {
            builder.where(IMRoomDataDao.Properties.CreateType.eq(type));
        }
        return builder.orderDesc(IMRoomDataDao.Properties.LastTimestamp).list();
    }
}
