/*
 * Carries a list of WorkItem results, each with a prompt word, image, video and webp result
 * strings, a size, a creation time and a state. WorkItem implements MultiItemEntity from the
 * BaseRecyclerViewAdapter library, so a multi-type adapter can pick a view type from getItemType,
 * which depends only on state.
 */
package quadarel.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkListResponse implements Serializable {
    /**
     * result starts as an empty ArrayList, so getResult does not return null unless setResult
     * stores null.
     */
    private ArrayList<WorkItem> result = new ArrayList<>();

    public ArrayList<WorkItem> getResult() {
        return result;
    }

    public void setResult(ArrayList<WorkItem> result) {
        this.result = result;
    }

    public static class WorkItem implements Serializable, MultiItemEntity {
        private long createTime;
        /**
         * width and height are longs stored as given; nothing here checks them for zero or
         * negative values.
         */
        private long height;
        private String promptWord;
        private String resultImage;
        private String resultVideo;
        private String resultWebp;
        /**
         * state is a long, and only the value 0 is treated specially, in getItemType.
         */
        private long state;
        private long width;

        public long getCreateTime() {
            return createTime;
        }

        public long getHeight() {
            return height;
        }

        public String getPromptWord() {
            return promptWord;
        }

        public String getResultImage() {
            return resultImage;
        }

        public String getResultVideo() {
            return resultVideo;
        }

        public String getResultWebp() {
            return resultWebp;
        }

        public long getState() {
            return state;
        }

        /**
         * Maps state to a view type: state 0 gives 2 and any other value, including negative ones,
         * gives 1. For example state 0 returns 2, while state 1 or 3 returns 1.
         */
        @Override
        public int getItemType() {
            if (this.state == 0) {
                return 2;
            }
            return 1;
        }

        public long getWidth() {
            return width;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setHeight(long height) {
            this.height = height;
        }

        public void setPromptWord(String promptWord) {
            this.promptWord = promptWord;
        }

        public void setResultImage(String resultImage) {
            this.resultImage = resultImage;
        }

        public void setResultVideo(String resultVideo) {
            this.resultVideo = resultVideo;
        }

        public void setResultWebp(String resultWebp) {
            this.resultWebp = resultWebp;
        }

        public void setState(long state) {
            this.state = state;
        }

        public void setWidth(long width) {
            this.width = width;
        }
    }
}
