/*
 * Holds one int status code, which starts at 0 until setCode runs.
 */
package quadarel.status;

public class Status {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
