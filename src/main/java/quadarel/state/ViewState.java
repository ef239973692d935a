/*
 * A plain mutable holder for a view's state: paging, grid size, zoom, offsets, scroll position,
 * length bounds, size, spacing, text and four flags. Each setter writes one field with no check or
 * notification, and each getter returns it unchanged.
 */
package quadarel.state;

public class ViewState {
    /**
     * Unset fields read as Java defaults: false for flags, 0 for ints, null for title and summary.
     */
    private boolean loaded;
    /**
     * Nothing here keeps pageNumber within totalPages or index within any range, so callers must
     * enforce bounds.
     */
    private int pageNumber;
    private int totalPages;
    private String title;
    private int rowCount;
private int colCount;
    private int zoomLevel;
    /**
     * offsetX/offsetY and scrollX/scrollY are separate pairs; setting one never updates the other.
     */
    private int offsetX;
    private int offsetY;
    private int scrollX;
    private int scrollY;
private boolean visible;
    /**
     * maxLength and minLength are independent, so minLength may exceed maxLength unless callers
     * prevent it.
     */
    private int maxLength;
    private int minLength;
    /**
     * dirty is only stored; nothing in this class sets or clears it when another field changes.
     */
    private boolean dirty;
    private int index;
private String summary;
    /**
     * width, height, padding and margin are stored separately, and no derived size combines them.
     */
    private int width;
    private int height;
    private int padding;
    private int margin;
    private boolean selected;

    /**
     * Setters accept any value, including negatives, and do not mark the state dirty.
     */
    public void setIndex(int index) {
        this.index = index;
    }


    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }


    public int getIndex() {
        return index;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getScrollY() {
        return scrollY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getScrollX() {
        return scrollX;
    }

    public int getMargin() {
        return margin;
    }

    public int getMinLength() {
        return minLength;
    }

    public String getSummary() {
        return summary;
    }

    public int getPadding() {
        return padding;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public int getColCount() {
        return colCount;
    }



    /**
     * Boolean fields use is-prefixed readers and set-prefixed writers.
     */
    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
