/*
 * Holds one int gold amount, 0 until set, with a plain getter and setter.
 */
package quadarel.model;

import java.io.Serializable;

public class GoldWallet implements Serializable {

    private int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
