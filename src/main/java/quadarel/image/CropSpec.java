/*
 * Mutable width, height and rotation triple whose equality and hash both depend on all three
 * values, so specs with matching numbers compare equal.
 */
package quadarel.image;

public class CropSpec {
    private int width;
    private int height;
    private int rotation;

    public CropSpec(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Each setter changes the hash, so a spec must not be changed while it is a key in a
     * hash-based collection.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        CropSpec cropSpec = (CropSpec) obj;

        if (width != cropSpec.width) return false;
        if (height != cropSpec.height) return false;
        return rotation == cropSpec.rotation;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier hash, so width 2, height 3 and rotation 0 give
        // (2*31+3)*31+0 = 2015.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + rotation;
        return result;
    }
}
