/*
 * Holds a head-to-head response: a title string carrying two pipe-separated variants, chosen by a
 * language argument, and a list of past match rows. DataBean is a static nested class that
 * implements Serializable, unlike the inner classes in the other models. Its rows can be built
 * without an H2H instance and passed through Java serialization.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class H2H {

    @SerializedName("title")
    private String title;
    @SerializedName("data")
    private List<DataBean> data;

    /**
     * Splits on a literal pipe: for "X|Y", "en" returns "X" and any other language returns "Y". A
     * title with no pipe makes the second branch throw ArrayIndexOutOfBoundsException, and a null
     * language throws NullPointerException.
     */
    public String getTitle(String language) {
        if(language.equals("en"))
            return title.split("\\|")[0];
        else
            return title.split("\\|")[1];
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DataBean> getData() {
        return data;
    }


    public static class DataBean implements Serializable{

        @SerializedName("h_en")
        private String h_en;
        /**
         * Key styles are mixed: h_en has an underscore but aen, hid, aid, hmm and amm do not, and
         * each annotation must match its key exactly.
         */
        @SerializedName("aen")
        private String aen;
        /**
         * Goal counts are ints here, while the ids hid and aid are strings.
         */
        @SerializedName("hg")
        private int hg;
        @SerializedName("ag")
        private int ag;
        @SerializedName("aid")
        private String aid;
        @SerializedName("hid")
        private String hid;
        @SerializedName("hmm")
        private String hmm;
        @SerializedName("amm")
        private String amm;
        @SerializedName("time")
        private String time;

        public String getHid() {
            return hid;
        }

        public String getAid() {
            return aid;
        }

        public String getH_en() {
            return h_en;
        }

        public String getAen() {
            return aen;
        }

        public String getHmm() {
            return hmm;
        }

        public String getAmm() {
            return amm;
        }

        public int getHg() {
            return hg;
        }

        public int getAg() {
            return ag;
        }

        public String getTime() {
            return time;
        }
    }
}
