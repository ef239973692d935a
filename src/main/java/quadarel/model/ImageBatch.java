/*
 * Pairs an int id with an ArrayList of image strings; both are settable.
 */
package quadarel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageBatch implements Serializable {
    private int id;
    private ArrayList<String> imgList;

    public int getId() {
        return id;
    }

    /**
     * Hands back the stored list itself, so a caller's edits change this batch.
     */
    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }
}
