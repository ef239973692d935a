/*
 * Holds a begin and expire time plus two int flags, with no logic: nothing derives isVip from the
 * times or checks that expireTime follows beginTime.
 */
package quadarel.model;

import java.io.Serializable;

public class VipStatus implements Serializable {
    private long beginTime; // 开始时间
    private long expireTime; // 结束时间
    /**
     * isTicket is an int like isVip, not a boolean, and no values for it are defined in this
     * class.
     */
    private int isTicket;
    private int isVip; // 0-否，1-是

    public long getBeginTime() {
        return beginTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getIsTicket() {
        return isTicket;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setIsTicket(int isTicket) {
        this.isTicket = isTicket;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
