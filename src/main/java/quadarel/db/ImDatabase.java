package quadarel.db;

import android.content.Context;

import quadarel.chat.ImDaoMaster;
import quadarel.chat.ImDaoSession;

/**
 * Opens the chat database (tables message, room and roomImg) once per process; the repositories
 * read their DAOs from the session kept here. init runs in UserApplication.onCreate.
 */
public class ImDatabase {
    public static final String DB_NAME = "im_chat.db";

    private static ImDaoSession session;

    public static synchronized void init(Context context) {
        if (session == null) {
            session = ImDaoMaster.createSession(context.getApplicationContext(), DB_NAME);
        }
    }

    /**
     * Null until init has run.
     */
    public static ImDaoSession getSession() {
        return session;
    }
}
