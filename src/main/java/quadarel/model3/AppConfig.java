/*
 * Keeps a list of app strings and two settings, five_stars and scan_inter, which start at "1" and
 * 1 until set.
 */
package quadarel.model3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppConfig implements Serializable {


    private List<String> app;
    private String five_stars = "1";
    private int scan_inter = 1;

    public List<String> getApp() {
        return app;
    }

    public String getFiveStars() {
        return five_stars;
    }

    public int getScanInter() {
        return scan_inter;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setApp(List<String> auth_app) {
        this.app = auth_app;
    }


    /**
     * Swaps in a new empty list, so getApp returns no null afterwards, and returns this so calls
     * can be chained.
     */
    public AppConfig resetApp(){
        this.app = new ArrayList<>();
        return this;
    }
    public void setFiveStars(String five_stars) {
        this.five_stars = five_stars;
    }

    public void setScanInter(int scan_inter) {
        this.scan_inter = scan_inter;
    }
}
