/*
 * Holds a gold amount, a daily-rewards flag and a remaining count, all plain values set and read
 * through accessors.
 */
package quadarel.model;

import java.io.Serializable;

public class DailyRewardInfo implements Serializable {
    private int gold;
    /**
     * The field is named isDailyRewards, but its accessors are isDailyRewards and setDailyRewards,
     * following bean naming for a boolean property.
     */
    private boolean isDailyRewards;
    private int remainAdDailyRewards = 0; // 剩余广告奖励次数

    public int getGold() {
        return gold;
    }

    public int getRemainAdDailyRewards() {
        return remainAdDailyRewards;
    }

    public boolean isDailyRewards() {
        return isDailyRewards;
    }

    public void setDailyRewards(boolean dailyRewards) {
        isDailyRewards = dailyRewards;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setRemainAdDailyRewards(int remainAdDailyRewards) {
        this.remainAdDailyRewards = remainAdDailyRewards;
    }
}
