/*
 * Holds one int gold amount, 0 until set, behind a plain getter and setter.
 */
package quadarel.model;

import java.io.Serializable;

public class CoinWallet implements Serializable {
        private int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
