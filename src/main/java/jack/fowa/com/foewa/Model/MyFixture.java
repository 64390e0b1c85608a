/*
 * Holds one fixture group: a pipe-separated title string and its list of match rows, read from the
 * "title" and "child" keys. getTitle builds a three-segment display string from the title
 * according to a language argument, and getFlag takes the fifth segment of the same string.
 * Setters for title, child and flag let code build groups by hand. ChildBean is static, so rows
 * can be created without a MyFixture.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyFixture {

    @SerializedName("title")
    private String title;
    /**
     * Has no annotation, so Gson maps it by field name from a "flag" key; getFlag below reads the
     * title instead of this field.
     */
    private String flag;
    @SerializedName("child")
    private List<ChildBean> child;

    /**
     * Splits title on a literal pipe and rejoins the chosen segments: for "A|B|C|D|F", "en" yields
     * "A|B|F" and any other language yields "C|D|F". The title needs at least five segments;
     * fewer, or trailing empty segments that split drops, throw ArrayIndexOutOfBoundsException.
     */
    public String getTitle(String language) {
        if(language.equals("en"))
            return title.split("\\|")[0]+"|"+title.split("\\|")[1]+"|"+title.split("\\|")[4];
        else
            return title.split("\\|")[2]+"|"+title.split("\\|")[3]+"|"+title.split("\\|")[4];
    }

    /**
     * Returns segment 4 of title, "F" for "A|B|C|D|F", which is also the last part of getTitle's
     * result.
     */
    public String getFlag() {
        return title.split("\\|")[4];
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public static class ChildBean {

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
}
