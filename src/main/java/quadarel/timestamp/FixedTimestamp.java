/*
 * Returns the text and number given at construction unchanged; either may be null, and neither is
 * checked against the other.
 */
package quadarel.timestamp;

/**
 * 创建一个时间戳，元数据直接输入，不做计算。
 * */
public class FixedTimestamp implements Timestamp {
    private final String text;
    private final Double number;

    public FixedTimestamp(String text, Double number) {
        this.text = text;
        this.number = number;
    }

    @Override
    public Double getNumber() {
        return number;
    }

    @Override
    public String getText() {
        return text;
    }
}
