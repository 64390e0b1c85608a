/*
 * Turns a header object into a section for the sectioned list. Its child rows become the section's
 * items, and its display text and flag both come from one pipe-separated title string.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

import jack.fowa.com.foewa.SectionedRecyclerView.Section;

import java.util.List;

public class FixtureHeader implements Section<FixtureChild> {

    @SerializedName("title")
    String header;

    @SerializedName("child")
    List<FixtureChild> childList;

    @Override
    public List<FixtureChild> getChildItems() {
        return childList;
    }

    /**
     * Splits on a literal pipe, escaped because split takes a regex. For "a|b|c|d|e", "en" gives
     * "b" with "2. Bundesliga" replaced by "Bundesliga 2", and any other language gives "d".
     */
    public String getHeader(String language)
    {
        if(language.equals("en"))
            return header.split("\\|")[1].replace("2. Bundesliga","Bundesliga 2");
        else return header.split("\\|")[3];

    }
    /**
     * Needs at least five segments. split drops trailing empty strings, so "a|b|c|d|" yields four
     * and index 4 throws ArrayIndexOutOfBoundsException.
     */
    public String getFlag(){
        return header.split("\\|")[4];
    }
}
