/*
 * Records whether a trial was ever used and its start and expiry times, as plain values read and
 * written through accessors.
 */
package quadarel.model;

import java.io.Serializable;

public class TrialStatus implements Serializable {
    private long expiredTime; // 试用到期时间
    /**
     * The boolean field isTried is exposed as isTried() and setTried(), the bean naming for a
     * boolean property.
     */
    private boolean isTried; // 是否曾经试用过
    private long startTime; // 试用开始时间

    public long getExpiredTime() {
        return expiredTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isTried() {
        return isTried;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTried(boolean tried) {
        isTried = tried;
    }
}
