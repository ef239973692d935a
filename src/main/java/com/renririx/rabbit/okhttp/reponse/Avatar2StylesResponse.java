/*
 * Holds a result list of style groups, each with an id, a tag and a list of Style entries. Style
 * is a leaf node of the adapter library it imports (BaseNode), so lists of styles can feed a
 * node-based adapter. Style is also Parcelable and Serializable, so it can be passed between
 * components. For Parcelable, writeToParcel and the Parcel constructor must keep one fixed field
 * order, and CREATOR rebuilds a Style from that order.
 */
package com.renririx.rabbit.okhttp.reponse;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class Avatar2StylesResponse {

    public static class StyleGroup implements Serializable {
        private int id;
        private String tag;
        /**
         * Starts empty, so getStyles is non-null unless setStyles is given null.
         */
        private ArrayList<Style> styles = new ArrayList<>();

        public int getId() {
            return this.id;
        }

        public ArrayList<Style> getStyles() {
            return this.styles;
        }

        public String getTag() {
            return this.tag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStyles(ArrayList<Style> styles) {
            this.styles = styles;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Fields default to 0 or null; the public constructor sets five of them, while imageWebp and
     * usedCount can only be set afterwards through setters or by reading a Parcel.
     */
    public static class Style extends BaseNode implements Serializable, Parcelable {
        private int id = 0;
        private String imageIn;
        private String imageOut;
        private String imageWebp;
        private int isPay = 0;
        private String name;
        private int usedCount = 0;

        /**
         * The argument order is id, isPay, name, imageOut, imageIn, which is not the order the
         * fields are declared in; a call that swaps imageOut and imageIn still compiles because
         * both are strings.
         */
        public Style(int id, int isPay, String name, String imageOut, String imageIn) {
            this.id = id;
            this.isPay = isPay;
            this.name = name;
            this.imageOut = imageOut;
            this.imageIn = imageIn;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no file descriptors, which matches
            // writeToParcel writing only ints and strings.
            return 0;
        }

        public int getId() {
            return this.id;
        }

        public String getImageIn() {
            return this.imageIn;
        }

        public String getImageOut() {
            return this.imageOut;
        }

        public String getImageWebp() {
            return this.imageWebp;
        }

        public int getIsPay() {
            return this.isPay;
        }

        public String getName() {
            return this.name;
        }

        @Override
        @Nullable
        public List<BaseNode> getChildNode() {
            // Returning null marks a style as a leaf with no child nodes in the adapter tree.
            return null;
        }

        public int getUsedCount() {
            return this.usedCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageIn(String imageIn) {
            this.imageIn = imageIn;
        }

        public void setImageOut(String imageOut) {
            this.imageOut = imageOut;
        }

        public void setImageWebp(String imageWebp) {
            this.imageWebp = imageWebp;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            // Writes id, usedCount, isPay, name, imageOut, imageIn, imageWebp in that order;
            // Style(Parcel) reads back in the same order. If a field is added, removed or moved on
            // one side only, every later value is read into the wrong field.
            parcel.writeInt(this.id);
            parcel.writeInt(this.usedCount);
            parcel.writeInt(this.isPay);
            parcel.writeString(this.name);
            parcel.writeString(this.imageOut);
            parcel.writeString(this.imageIn);
            parcel.writeString(this.imageWebp);
        }

        public void setUsedCount(int usedCount) {
            this.usedCount = usedCount;
        }

        /**
         * Mirrors writeToParcel read for read; it is protected, so code outside the class rebuilds
         * instances through CREATOR.
         */
        protected Style(Parcel parcel) {
            this.id = parcel.readInt();
            this.usedCount = parcel.readInt();
            this.isPay = parcel.readInt();
            this.name = parcel.readString();
            this.imageOut = parcel.readString();
            this.imageIn = parcel.readString();
            this.imageWebp = parcel.readString();
        }

        /**
         * Android's Parcel looks up this public static field by the name CREATOR to rebuild Style
         * objects; newArray only allocates an empty array of the requested size.
         */
        public static final Parcelable.Creator<Style> CREATOR = new Parcelable.Creator<Style>() {
            @Override
            public Avatar2StylesResponse.Style createFromParcel(Parcel parcel) {
                return new Avatar2StylesResponse.Style(parcel);
            }

            @Override
            public Avatar2StylesResponse.Style[] newArray(int size) {
                return new Avatar2StylesResponse.Style[size];
            }
        };
    }

    /**
     * Unlike StyleGroup.styles this has no initial list, so getResult returns null until setResult
     * is called.
     */
    private List<StyleGroup> result;

    public List<StyleGroup> getResult() {
        return this.result;
    }

    public void setResult(List<StyleGroup> result) {
        this.result = result;
    }
}
