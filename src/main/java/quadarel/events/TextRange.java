package quadarel.events;

/**
 * Own-bus payload: a labelled span [start, end) of a text, e.g. the voice chosen for a character.
 */
public class TextRange {
    private int start;
    private int end;
    private String label;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
