package quadarel.db;

import quadarel.chat.ImRoomImage;

/**
 * The image stored for a chat room (table roomImg), keyed like the room.
 */
public class RoomImageRepository {
    private static volatile RoomImageRepository instance;

    public static RoomImageRepository getInstance() {
        if (instance == null) {
            synchronized (RoomImageRepository.class) {
                if (instance == null) {
                    instance = new RoomImageRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The image of the room with this id, or null.
     */
    public ImRoomImage findById(long id) {
        return ImDatabase.getSession().getRoomImgDao().load(id);
    }

    public void saveImage(ImRoomImage image) {
        ImDatabase.getSession().getRoomImgDao().insertOrReplace(image);
    }

    public void clear() {
        ImDatabase.getSession().getRoomImgDao().deleteAll();
    }
}
