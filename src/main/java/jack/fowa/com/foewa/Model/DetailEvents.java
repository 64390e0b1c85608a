/*
 * Maps an event feed whose JSON nests two arrays, each under a "data" key, into lists of per-event
 * records. Gson fills the outer list with DataListX objects, and each of those holds its own list
 * of DataList entries. A reader therefore calls getData() on this object and then getData() again
 * on each element to reach single events. Nothing here computes or checks values: every getter
 * returns what was parsed, null for an absent string key and 0 for an absent numeric one.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailEvents {

    /**
     * Outer array; the read path is data[i].data[j], so callers must loop over both levels.
     */
    @SerializedName("data")
    private List<DataListX> data;

    public List<DataListX> getData() {
        return data;
    }


    /**
     * Middle level of the nesting; it holds no fields of its own besides the inner event list.
     */
    public class DataListX{
        @SerializedName("data")
        private List<DataList> data;

        public List<DataList> getData() {
            return data;
        }
    }
    /**
     * One event row. The fixture, player, team and related player ids are int while id is long.
     * minute and extra_minute stay as strings, so any arithmetic on them needs parsing by the
     * caller.
     */
    public class DataList{
        @SerializedName("id")
        private long id;
        @SerializedName("fixture_id")
        private int fixture_id;
        @SerializedName("player_id")
        private int player_id;
        @SerializedName("team_id")
        private int team_id;
        @SerializedName("type")
        private String type;
        @SerializedName("player_name")
        private String player_name;
        @SerializedName("related_player_id")
        private int related_player_id;
        @SerializedName("related_player_name")
        private String related_player_name;
        @SerializedName("minute")
        private String minute;
        @SerializedName("extra_minute")
        private String extra_minute;
        @SerializedName("reason")
        private String reason;
        /**
         * The annotation value has to match the JSON key letter for letter, so it stays spelled
         * injuried even if the field is renamed.
         */
        @SerializedName("injuried")
        private String injuried;
        @SerializedName("result")
        private String result;

        public long getId() {
            return id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public String getType() {
            return type;
        }

        public int getFixture_id() {
            return fixture_id;
        }

        public int getPlayer_id() {
            return player_id;
        }

        public String getPlayer_name() {
            return player_name;
        }

        public int getRelated_player_id() {
            return related_player_id;
        }

        public String getRelated_player_name() {
            return related_player_name;
        }

        public String getMinute() {
            return minute;
        }

        public String getExtra_minute() {
            return extra_minute;
        }

        public String getReason() {
            return reason;
        }

        public String getInjuried() {
            return injuried;
        }

        public String getResult() {
            return result;
        }
    }
}
