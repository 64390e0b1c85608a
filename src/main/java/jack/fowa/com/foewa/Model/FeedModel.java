/*
 * Parses a news feed response. The top-level "feed" object is held in a class named Entry, and
 * that object's own "entry" array becomes the list of News items, giving the path feed.entry[].
 * Each News wraps its text fields in small objects whose value sits under "$t", so a headline is
 * read as getTitle().getHeader(). DetailsNewsModel reuses Title, Summary, ImageLink and pubd from
 * here.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedModel {
    /**
     * The JSON key is "feed" even though the type is Entry; the list of items sits one level
     * lower.
     */
    @SerializedName("feed")
    private Entry entry;

    public Entry getEntry()
    {
        return entry;
    }

    public class Entry{

        /**
         * Package-private, unlike the other fields; code outside this package must use
         * getNewsList().
         */
        @SerializedName("entry")
        List<News> newsList;

        public List<News> getNewsList()
        {
            return newsList;
        }
    }

    public class News{
        @SerializedName("link")
        private List<Link> link;

        @SerializedName("title")
        private Title title;

        @SerializedName("summary")
        private Summary summary;

        /**
         * Thumbnail object; only its url key is read, through ImageLink.
         */
        @SerializedName("media$thumbnail")
        private ImageLink imageLink;

        @SerializedName("updated")
        private pubd update;
        /**
         * Each category contributes one term string, and one item can carry several.
         */
        @SerializedName("category")
        private List<Category> category;

        public pubd getUpdate() {
            return update;
        }

        public List<Category> getCategory() {
            return category;
        }

        public Title getTitle()
        {
            return title;
        }

        public Summary getSummary()
        {
            return summary;
        }

        public ImageLink getImageLink()
        {
            return imageLink;
        }

        public List<Link> getLink() {
            return link;
        }
    }
    /**
     * Title, Summary and pubd each read a single "$t" string and differ only in their getter
     * names.
     */
    public class Title{
        @SerializedName("$t")
        private String header;

        public String getHeader() {
            return header;
        }
    }
    public class Summary{
        @SerializedName("$t")
        private String body;

        public String getBody() {
            return body;
        }
    }
    public class pubd{
        @SerializedName("$t")
        private String date;

        public String getDate() {
            return date;
        }
    }
    public class Category{
        @SerializedName("term")
        private String term;

        public String getTerm() {
            return term;
        }
    }
    public class ImageLink{
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
    /**
     * One link entry. rel and href are kept as raw strings, so picking a link by its rel value is
     * left to the caller.
     */
    public class Link{
        @SerializedName("rel")
        private String rel;

        @SerializedName("href")
        private String href;

        public String getRel() {
            return rel;
        }

        public String getHref() {
            return href;
        }
    }

}
