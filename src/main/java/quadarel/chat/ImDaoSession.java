/*
 * Gives one set of DAOs for the three chat tables over a shared database. The constructor clones
 * each DaoConfig from the master's map and sets its identity cache type. It then builds the DAOs
 * on those configs and registers them by entity class, so the base session's generic entity calls
 * reach the right DAO. The map must hold all three DAO classes, or get returns null and the clone
 * throws.
 */
package quadarel.chat;

import com.renririx.rabbit.db.data.IMMessageDataDao;
import com.renririx.rabbit.db.data.IMRoomDataDao;
import com.renririx.rabbit.db.data.IMRoomImgDataDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ImDaoSession extends AbstractDaoSession {

    private final DaoConfig messageConfig;
    private final DaoConfig roomConfig;
    private final DaoConfig roomImgConfig;

    private final IMMessageDataDao messageDao;
    private final IMRoomDataDao roomDao;
    private final IMRoomImgDataDao roomImgDao;

    public ImDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from those of other sessions made from
        // the same master.
        messageConfig = daoConfigMap.get(IMMessageDataDao.class).clone();
        messageConfig.initIdentityScope(type);

        roomConfig = daoConfigMap.get(IMRoomDataDao.class).clone();
        roomConfig.initIdentityScope(type);

        roomImgConfig = daoConfigMap.get(IMRoomImgDataDao.class).clone();
        roomImgConfig.initIdentityScope(type);

        messageDao = new IMMessageDataDao(messageConfig, this);
        roomDao = new IMRoomDataDao(roomConfig, this);
        roomImgDao = new IMRoomImgDataDao(roomImgConfig, this);

        registerDao(ImMessage.class, messageDao);
        registerDao(ImRoom.class, roomDao);
        registerDao(ImRoomImage.class, roomImgDao);
    }


    /**
     * Drops cached entities in all three scopes, so later loads build fresh objects from database
     * rows.
     */
    public void clearIdentityScopes() {
        messageConfig.clearIdentityScope();
        roomConfig.clearIdentityScope();
        roomImgConfig.clearIdentityScope();
    }

    public IMMessageDataDao getMessageDao() {
        return messageDao;
    }

    public IMRoomDataDao getRoomDao() {
        return roomDao;
    }

    public IMRoomImgDataDao getRoomImgDao() {
        return roomImgDao;
    }
}
