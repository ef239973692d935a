/*
 * Holds one named, selectable group of avatar styles as a row for a multi-type list adapter.
 * getItemType returns whatever value setItemType last stored, zero until set, and the adapter uses
 * it to pick the row layout.
 */
package quadarel.avatar3;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;

import java.util.ArrayList;

public class AvatarStyleGroup implements MultiItemEntity {

    private String name;
    private boolean selected;
    /**
     * The list is stored and returned by reference, so changes made through getStyles show up in
     * this group.
     */
    private ArrayList<Avatar2StylesResponse.Style> styles;
    private int itemType;

    public ArrayList<Avatar2StylesResponse.Style> getStyles() {
        return styles;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStyles(ArrayList<Avatar2StylesResponse.Style> styles) {
        this.styles = styles;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
