/*
 * Holds a user's VIP record: start and expire times as longs, an int uid and an int isVip flag,
 * all 0 until set.
 */
package quadarel.model;

import java.io.Serializable;

public class VipInfo implements Serializable {

    /** expireTime : 过期时间
     * isVip : 是否是vip
     * startTime : 开始时间
     * uid : 用户 uid
     */

    private long expireTime;
    /**
     * isVip is an int rather than a boolean, so callers test it by numeric value.
     */
    private int isVip;
    private long startTime;
    private int uid;

    public long getExpireTime() {
        return expireTime;
    }

    public int getIsVip() {
        return isVip;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getUid() {
        return uid;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
