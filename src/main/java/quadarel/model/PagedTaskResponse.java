/*
 * Describes one page of task records: the page number, the total page and record counts, and the
 * records of that page. Each TaskRecord extends BaseNode from the BaseRecyclerViewAdapter library,
 * so the records can be handed straight to a node-based adapter, and each record reports no child
 * nodes.
 */
package quadarel.model;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PagedTaskResponse implements Serializable {
    private int current;    // 当前页码
    /**
     * list starts as an empty ArrayList, so a page with no records can be iterated without a null
     * check unless setList stores null.
     */
    private List<TaskRecord> list = new ArrayList<>();   // 任务列表
    private int pages;      // 总页数
    private int total;      // 总记录数

    public int getCurrent() {
        return current;
    }

    public List<TaskRecord> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setList(List<TaskRecord> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Every numeric field defaults to 0, while title and imgList start null. imgCount is stored
     * separately and is not computed from imgList, so the two agree only if whoever sets them
     * keeps them in step.
     */
    public static class TaskRecord extends BaseNode implements Serializable {
        private long createTime = 0;      // 创建时间
        private int imgCount;          // 图像数量
        private List<String> imgList;        // 图像数据列表
        private long remainingMinutes = 0; // 剩余分钟数
        private int state;             // 任务状态
        private int taskId;            // 任务ID
        private String title;          // 任务标题

        public long getCreateTime() {
            return createTime;
        }

        public int getImgCount() {
            return imgCount;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public long getRemainingMinutes() {
            return remainingMinutes;
        }

        public int getState() {
            return state;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setImgCount(int imgCount) {
            this.imgCount = imgCount;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setRemainingMinutes(long remainingMinutes) {
            this.remainingMinutes = remainingMinutes;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns null rather than an empty list, so code that walks this node's children gets
         * null here and must treat it as having none.
         */
        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
