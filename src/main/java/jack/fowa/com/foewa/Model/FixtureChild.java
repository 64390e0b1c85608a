/*
 * Holds one match row as a mutable bean. Gson fills it from the m_id, h_id, h_en, h_mm, a_id,
 * a_en, a_mm and ts keys, and every field also has a setter so code can build or adjust rows by
 * hand. FixtureHeader returns lists of these as a section's child items. MyFixture.ChildBean
 * carries the same keys and types but is a separate class.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

public class FixtureChild{

    @SerializedName("m_id")
    private int m_id;

    @SerializedName("h_id")
    private int h_id;

    @SerializedName("h_en")
    private String h_en;

    @SerializedName("h_mm")
    private String h_mm;

    @SerializedName("a_id")
    private int a_id;

    @SerializedName("a_en")
    private String a_en;

    @SerializedName("a_mm")
    private String a_mm;

    /**
     * ts is kept as a plain int; any conversion to a date or time is up to the caller.
     */
    @SerializedName("ts")
    private int ts;

    public int getM_id() {
        return m_id;
    }

    public int getH_id() {
        return h_id;
    }

    public String getH_en() {
        return h_en;
    }

    public String getH_mm() {
        return h_mm;
    }

    public int getA_id() {
        return a_id;
    }

    public String getA_en() {
        return a_en;
    }

    public String getA_mm() {
        return a_mm;
    }

    public int getTs() {
        return ts;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public void setH_id(int h_id) {
        this.h_id = h_id;
    }

    public void setH_en(String h_en) {
        this.h_en = h_en;
    }

    public void setH_mm(String h_mm) {
        this.h_mm = h_mm;
    }

    public void setA_id(int a_id) {
        this.a_id = a_id;
    }

    public void setA_en(String a_en) {
        this.a_en = a_en;
    }

    public void setA_mm(String a_mm) {
        this.a_mm = a_mm;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }
}
