/*
 * Holds a live score update with every value kept as a string, including the goal counts hg and
 * ag. Score, by contrast, keeps mid and the goal counts as ints, so comparing or adding goals from
 * here needs parsing first.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

public class LiveScore {
    @SerializedName("min")
    private String min;

    @SerializedName("mid")
    private String mid;

    @SerializedName("status")
    private String status;

    @SerializedName("hg")
    private String hg;

    @SerializedName("ag")
    private String ag;

    public String getMid() {
        return mid;
    }

    public String getMin() {
        return min;
    }

    public String getStatus() {
        return status;
    }

    public String getHg() {
        return hg;
    }

    public String getAg() {
        return ag;
    }
}
