/*
 * Holds a Gson-mapped match statistics response. Each @SerializedName annotation binds a field to
 * a JSON key, so Gson fills the top-level stats, referee and coach objects and the nested per-team
 * records with no parsing code here. Data flows one way, from the parsed JSON out through
 * read-only getters, with no setters and nothing computed. Counts, percentages and possession time
 * stay as the raw strings the response carries, so callers parse them before any arithmetic. A key
 * missing from the JSON leaves its field null, so any getter chain can hit null at any level.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root object read from the livescore response by getAllStats. Its four fields match top-level
 * JSON keys, and Gson ignores any other keys in that body.
 */
public class Stats {
    @SerializedName("stats")private Stat stats;
    @SerializedName("referee")private Referee referee;
    @SerializedName("localCoach")private Coach localCoach;
    @SerializedName("visitorCoach")private Coach visitorCoach;
    /**
     * No-argument constructor that leaves every field null until Gson fills them by reflection.
     */
    public Stats(){

    }

    public Referee getReferee() {
        return referee;
    }

    public Coach getLocalCoach() {
        return localCoach;
    }

    public Coach getVisitorCoach() {
        return visitorCoach;
    }

    public Stat getStats() {
        return stats;
    }
    /**
     * Wrapper for the "stats" object, whose "data" array holds the statistic entries. getData
     * returns that list as parsed, or null if the array is absent.
     */
    public class Stat{
        @SerializedName("data") private List<Statistic> data;

        public List<Statistic> getData() {
            return data;
        }
    }
    /**
     * One statistics entry. Only fixture_id and team_id say which match and side it belongs to, so
     * telling the entries apart relies on team_id; this class fixes no order for the list.
     */
    public class Statistic {
        @SerializedName("fixture_id") private String fixture_id;
        @SerializedName("team_id") private String team_id;
        @SerializedName("shots") private Shots shots;
        @SerializedName("passes") private Passes passes;
        @SerializedName("attacks") private Attacks attacks;
        @SerializedName("fouls") private String fouls;
        @SerializedName("corners") private String corners;
        @SerializedName("offsides") private String offsides;
        /**
         * Possession time is kept as text like every other count here; its unit and format are
         * whatever the response sends.
         */
        @SerializedName("possessiontime") private String possessionTime;
        @SerializedName("yellowcards") private String yellowcards;
        @SerializedName("redcards") private String redcards;
        @SerializedName("saves") private String saves;
        @SerializedName("substitutions") private String substitutions;
        @SerializedName("goal_kick") private String goal_kick;
        @SerializedName("goal_attempts") private String goal_attempts;
        @SerializedName("free_kick") private String free_kick;
        @SerializedName("throw_in") private String throw_in;
        /**
         * The annotation, not the field name, decides the key: this field receives the "ball_safe"
         * value, so getBall_save returns it.
         */
        @SerializedName("ball_safe") private String ball_save;

        public String getTeam_id() {
            return team_id;
        }

        public String getFixture_id() {
            return fixture_id;
        }

        public Shots getShots() {
            return shots;
        }

        public Passes getPasses() {
            return passes;
        }

        public Attacks getAttacks() {
            return attacks;
        }

        public String getFouls() {
            return fouls;
        }

        public String getCorners() {
            return corners;
        }

        public String getOffsides() {
            return offsides;
        }

        public String getPossessionTime() {
            return possessionTime;
        }

        public String getYellowcards() {
            return yellowcards;
        }

        public String getRedcards() {
            return redcards;
        }

        public String getSaves() {
            return saves;
        }

        public String getSubstitutions() {
            return substitutions;
        }

        public String getGoal_kick() {
            return goal_kick;
        }

        public String getGoal_attempts() {
            return goal_attempts;
        }

        public String getFree_kick() {
            return free_kick;
        }

        public String getThrow_in() {
            return throw_in;
        }

        public String getBall_save() {
            return ball_save;
        }
    }
    /**
     * Shot breakdown with separate keys for on or off goal, blocked, and inside or outside the
     * box. Nothing checks that these add up to total.
     */
    public class Shots{
        @SerializedName("total") private String total;
        @SerializedName("ongoal") private String onGoal;
        @SerializedName("offgoal") private String offGoal;
        @SerializedName("blocked") private String blocked;
        @SerializedName("insidebox") private String insideBox;
        @SerializedName("outsidebox") private String outsideBox;

        public String getTotal() {
            return total;
        }

        public String getOnGoal() {
            return onGoal;
        }

        public String getOffGoal() {
            return offGoal;
        }

        public String getBlocked() {
            return blocked;
        }

        public String getInsideBox() {
            return insideBox;
        }

        public String getOutsideBox() {
            return outsideBox;
        }
    }
    public class Passes{
        @SerializedName("total") private String total;
        @SerializedName("accurate") private String accurate;
        /**
         * The pass percentage stays a string, so callers parse it before comparing or formatting
         * it as a number.
         */
        @SerializedName("percentage") private String percentage;

        public String getTotal() {
            return total;
        }

        public String getAccurate() {
            return accurate;
        }

        public String getPercentage() {
            return percentage;
        }
    }
    /**
     * The plain attack count sits under the key "attacks", the same key as its parent object in
     * Statistic; getNormalAttacks returns that inner value.
     */
    public class Attacks{
        @SerializedName("attacks") private String attacks;
        @SerializedName("dangerous_attacks") private String dangerous_attacks;

        public String getNormalAttacks() {
            return attacks;
        }

        public String getDangerous_attacks() {
            return dangerous_attacks;
        }
    }
    /**
     * Referee and Coach each wrap a single "data" object, not an array, despite the List suffix on
     * RefereeList and CoachList. A JSON array under "data" would make Gson throw a
     * JsonSyntaxException.
     */
    public class Referee{
        @SerializedName("data") private RefereeList data;

        public RefereeList getData() {
            return data;
        }

    }

    public class RefereeList{
        @SerializedName("common_name") private String common_name;
        @SerializedName("fullname") private String fullname;
        @SerializedName("id") private String id;

        public String getId() {
            return id;
        }

        public String getCommon_name() {
            return common_name;
        }

        public String getFullname() {
            return fullname;
        }
    }
    /**
     * Used for both localCoach and visitorCoach. The outer field says which side a coach belongs
     * to, and CoachList.team_id is the only link to a Statistic entry.
     */
    public class Coach{
        @SerializedName("data") private CoachList data;

        public CoachList getData() {
            return data;
        }
    }

    public class CoachList{
        @SerializedName("coach_id") private String coach_id;
        @SerializedName("team_id") private String team_id;
        @SerializedName("country_id") private String country_id;
        @SerializedName("common_name") private String common_name;
        /**
         * The JSON key is image_path, while the field and getter shorten it to img_path.
         */
        @SerializedName("image_path") private String img_path;
        @SerializedName("fullname") private String fullname;

        public String getCoach_id() {
            return coach_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getCountry_id() {
            return country_id;
        }

        public String getCommon_name() {
            return common_name;
        }

        public String getImg_path() {
            return img_path;
        }

        public String getFullname() {
            return fullname;
        }
    }
}
