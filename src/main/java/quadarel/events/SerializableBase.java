package quadarel.events;

import java.io.Serializable;

/**
 * greenrobot event posted when every login-time fetch has settled.
 */
public class SerializableBase implements Serializable {
}
