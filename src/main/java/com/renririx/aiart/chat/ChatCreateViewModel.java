/*
 * Holds the inputs of the character creation flow as plain fields, written by earlier steps and
 * read by the description step when it uploads and creates the character.
 */
package com.renririx.aiart.chat;

import com.renririx.aiart.base.BaseViewModel;

public class ChatCreateViewModel extends BaseViewModel {
    private String description; //描述词
    private String characterId;
    /**
     * Both start empty. The fragment uploads imagePath only while imageUrl is empty, and a
     * successful upload fills imageUrl.
     */
    private String imagePath = ""; //图片路径
    private String imageUrl = "";
    /**
     * Value 2 selects a different gold page argument, and the value is also sent with the
     * analytics events.
     */
    private int source; //来源
    private int count; // 声音 id


    public String getDescription() {
        return description;
    }

    public int getSource() {
        return source;
    }

    public String getCharacterId() {
        return characterId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCount() {
        return count;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public void setSource(int source) {
        this.source = source;
    }

    public void setCharacterId(String characterId) {
        this.characterId = characterId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
