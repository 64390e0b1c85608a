/*
 * Parses a league table from a "standing" array into rows whose short JSON keys map to longer
 * field names, for example pos to position, tid to team_id, f to goal_for and a to goal_allow.
 * Every column, including points and goal difference, is a string, so sorting or totalling rows
 * needs parsing first.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Standing {

    @SerializedName("standing")
    private List<StandingList> standingList;

    public List<StandingList> getStandingList()
    {
        return standingList;
    }


    public class StandingList{


        /**
         * A string, so sorting on it as text puts "10" ahead of "2"; parse it to order rows by
         * number.
         */
        @SerializedName("pos")
        private String position;

        @SerializedName("tid")
        private String team_id;

        @SerializedName("tem")
        private String team_en;

        @SerializedName("tmm")
        private String team_mm;

        @SerializedName("mp")
        private String match_play;

        @SerializedName("w")
        private String win;

        @SerializedName("d")
        private String draw;

        @SerializedName("l")
        private String loss;

        @SerializedName("f")
        private String goal_for;

        @SerializedName("a")
        private String goal_allow;

        /**
         * Taken as given; it is not computed from goal_for minus goal_allow here.
         */
        @SerializedName("gd")
        private String goal_difference;

        @SerializedName("p")
        private String points;

        /**
         * One string per row; splitting it into single results is left to the caller.
         */
        @SerializedName("rf")
        private String recent_form;

        public String getPosition() {
            return position;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getTeam_en() {
            return team_en;
        }

        public String getTeam_mm() {
            return team_mm;
        }

        public String getMatch_play() {
            return match_play;
        }

        public String getWin() {
            return win;
        }

        public String getDraw() {
            return draw;
        }

        public String getLoss() {
            return loss;
        }

        public String getGoal_for() {
            return goal_for;
        }

        public String getGoal_allow() {
            return goal_allow;
        }

        public String getGoal_difference() {
            return goal_difference;
        }

        public String getPoints() {
            return points;
        }

        public String getRecent_form() {
            return recent_form;
        }
    }
}
