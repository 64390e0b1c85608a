/*
 * Parses a single-entry response under the "entry" key. It reuses the title, summary, thumbnail
 * and date wrapper types from FeedModel, so one article's detail reads the same way as a list item
 * there. It adds a Content body that only this type reads.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

public class DetailsNewsModel {

    @SerializedName("entry")
    private Entry entry;

    public Entry getEntry()
    {
        return entry;
    }


    public class Entry{
        /**
         * Has no annotation, so Gson matches it by field name; the same applies to summary and
         * updated below.
         */
        private FeedModel.Title title;

        private FeedModel.Summary summary;

        /**
         * The key contains a dollar sign, so it cannot be a Java field name and needs the
         * annotation.
         */
        @SerializedName("media$thumbnail")
        private FeedModel.ImageLink imageLink;

        private FeedModel.pubd updated;

        public FeedModel.pubd getUpdated() {
            return updated;
        }

        public FeedModel.Title getTitle() {
            return title;
        }

        public FeedModel.Summary getSummary() {
            return summary;
        }

        public FeedModel.ImageLink getImageLink() {
            return imageLink;
        }

        @SerializedName("content")
        private Content content;

        public Content getContent() {
            return content;
        }
    }
    public class Content{
        /**
         * As in the FeedModel wrappers, the text sits under a "$t" key inside the content object.
         */
        @SerializedName("$t")
        private String body;

        public String getBody() {
            return body;
        }
    }
}
