/*
 * Holds one league record with six string fields, filled either by Gson from the spm_id, sid,
 * country, lmm, len and flag keys or through the constructor. There are no setters, so changing a
 * value means building a new instance.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

public class League {

    @SerializedName("spm_id")
    private String spm_id;
    @SerializedName("sid")
    private String sid;
    @SerializedName("country")
    private String country;
    @SerializedName("lmm")
    private String lmm;
    @SerializedName("len")
    private String len;
    @SerializedName("flag")
    private String flag;

    /**
     * Arguments follow the field order; since all six are strings, swapping two of them still
     * compiles without any error.
     */
    public League(String spm_id, String sid, String country, String lmm, String len, String flag) {
        this.spm_id = spm_id;
        this.sid = sid;
        this.country = country;
        this.lmm = lmm;
        this.len = len;
        this.flag = flag;
    }

    public String getSpm_id() {
        return spm_id;
    }

    public String getSid() {
        return sid;
    }

    public String getCountry() {
        return country;
    }

    public String getLmm() {
        return lmm;
    }

    public String getLen() {
        return len;
    }

    public String getFlag() {
        return flag;
    }
}
