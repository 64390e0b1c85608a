/*
 * Holds one match score as a mutable bean with int ids, goals and ts plus a status string, each
 * with a getter and setter. The fields are declared among the accessors, but their position has no
 * effect on Gson, which maps by the annotation values.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

public class Score {
    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getHid() {
        return hid;
    }

    public void setHid(int hid) {
        this.hid = hid;
    }

    public int getHg() {
        return hg;
    }

    public void setHg(int hg) {
        this.hg = hg;
    }

    @SerializedName("mid")
    private int mid;

    @SerializedName("status")
    private String status;

    @SerializedName("hid")
    private int hid;

    @SerializedName("hg")
    private int hg;

    @SerializedName("aid")
    private int aid;

    /**
     * Goals are ints, so a missing key reads as 0 and cannot be told apart from a side that scored
     * none.
     */
    @SerializedName("ag")
    private int ag;

    @SerializedName("ts")
    private int ts;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getAg() {
        return ag;
    }

    public void setAg(int ag) {
        this.ag = ag;
    }

    public int getTs() {
        return ts;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }
}
