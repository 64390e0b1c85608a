/*
 * Parses a match line-up response into two parts: formation strings for the local and visitor
 * teams, and a list of player entries under lineup.data. Each LineUpList entry carries its team
 * id, number, position and a nested stats object. That object splits into goals, shots, cards,
 * fouls, passing and other figures. Entries compare by formation_position, so sorting the list
 * orders players by that number. Every statistic is kept as a string, so callers must parse it
 * before any arithmetic.
 */
package jack.fowa.com.foewa.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LineUp {

    /**
     * Both formation strings come from one "formations" object, not from the player entries.
     */
    @SerializedName("formations")
    private Formations formations;

    /**
     * Holds the player list under its "data" key; reach it with getLineup().getLineUpLists().
     */
    @SerializedName("lineup")
    private Lineup lineup;

    public Formations getFormations() {
        return formations;
    }

    public class Formations{
        @SerializedName("localteam_formation")
        private String localteam_formation;

        @SerializedName("visitorteam_formation")
        private String visitorteam_formation;


        public String getLocalteam_formation() {
            return localteam_formation;
        }

        public String getVisitorteam_formation() {
            return visitorteam_formation;
        }
    }

    public Lineup getLineup() {
        return lineup;
    }

    public class Lineup{
        /**
         * Declared as ArrayList, so Gson builds an ArrayList that callers can sort or change in
         * place.
         */
        @SerializedName("data")
        ArrayList<LineUpList> lineUpLists;

        public ArrayList<LineUpList> getLineUpLists() {
            return lineUpLists;
        }
    }

    /**
     * formation_position is the only int field, and it is the value compareTo orders by.
     */
    public class LineUpList implements Comparable<LineUpList> {
        @SerializedName("fixture_id")
        private String fixture_id;

        @SerializedName("player_id")
        private String player_id;

        @SerializedName("player_name")
        private String player_name;

        @SerializedName("number")
        private String number;

        @SerializedName("position")
        private String position;

        @SerializedName("stats")
        private PlayerStats stats;

        /**
         * Players of both teams share one list; team_id is the value to filter on to separate the
         * two sides.
         */
        @SerializedName("team_id")
        private String team_id;

        @SerializedName("formation_position")
        private int formation_position;


        public String getTeam_id() {
            return team_id;
        }

        public String getFixture_id() {
            return fixture_id;
        }

        public String getPlayer_id() {
            return player_id;
        }

        public String getPlayer_name() {
            return player_name;
        }

        public String getNumber() {
            return number;
        }

        public String getPosition() {
            return position;
        }

        public PlayerStats getStats() {
            return stats;
        }

        public int getFormation_position() {
            return formation_position;
        }

        /**
         * Integer.compare returns a negative, zero or positive result without the overflow that
         * subtracting two ints could cause. Positions 3 and 7 give a negative result, so 3 sorts
         * first. Equal positions compare as 0 and keep their relative order under a stable sort
         * such as Collections.sort. An entry without the key keeps 0 and sorts ahead of all
         * positive positions.
         */
        @Override
        public int compareTo(LineUpList o) {
            return Integer.compare(getFormation_position(), o.getFormation_position());
        }
    }

    /**
     * Groups the six stat objects read from one "stats" object; each key maps to one of the
     * classes below.
     */
    public class PlayerStats{
        @SerializedName("goals")
        private PlayerGoals goals;

        @SerializedName("shots")
        private PlayerShots shots;

        @SerializedName("cards")
        private PlayerCards cards;

        @SerializedName("fouls")
        private PlayerFouls fouls;

        @SerializedName("passing")
        private PlayerPassing passing;

        @SerializedName("other")
        private PlayerOther other;

    }
    /**
     * Accuracy values arrive as strings, so any percentage or ratio must be parsed by the caller.
     */
    public class PlayerPassing{
        @SerializedName("total_crosses")
        private String total_crosses;

        @SerializedName("crosses_accuracy")
        private String crosses_accuracy;

        @SerializedName("passes")
        private String passes;

        @SerializedName("passes_accuracy")
        private String passes_accuracy;

        public String getTotal_crosses() {
            return total_crosses;
        }

        public String getCrosses_accuracy() {
            return crosses_accuracy;
        }

        public String getPasses() {
            return passes;
        }

        public String getPasses_accuracy() {
            return passes_accuracy;
        }
    }
    /**
     * Per-player counts, including minutes_played, all as strings; each is null when its key is
     * absent.
     */
    public class PlayerOther{
        @SerializedName("assists")
        private String assists;

        @SerializedName("offsides")
        private String offsides;

        @SerializedName("saves")
        private String saves;

        @SerializedName("pen_scored")
        private String pen_scored;

        @SerializedName("pen_missed")
        private String pen_missed;

        @SerializedName("pen_saved")
        private String pen_saved;

        @SerializedName("pen_committed")
        private String pen_committed;

        @SerializedName("pen_won")
        private String pen_won;

        @SerializedName("hit_woodwork")
        private String hit_woodwork;

        @SerializedName("tackles")
        private String tackles;

        @SerializedName("blocks")
        private String blocks;

        @SerializedName("interceptions")
        private String interceptions;

        @SerializedName("clearances")
        private String clearances;

        @SerializedName("minutes_played")
        private String minutes_played;

        public String getAssists() {
            return assists;
        }

        public String getOffsides() {
            return offsides;
        }

        public String getSaves() {
            return saves;
        }

        public String getPen_scored() {
            return pen_scored;
        }

        public String getPen_missed() {
            return pen_missed;
        }

        public String getPen_saved() {
            return pen_saved;
        }

        public String getPen_committed() {
            return pen_committed;
        }

        public String getPen_won() {
            return pen_won;
        }

        public String getHit_woodwork() {
            return hit_woodwork;
        }

        public String getTackles() {
            return tackles;
        }

        public String getBlocks() {
            return blocks;
        }

        public String getInterceptions() {
            return interceptions;
        }

        public String getClearances() {
            return clearances;
        }

        public String getMinutes_played() {
            return minutes_played;
        }
    }
    public class PlayerFouls{
        @SerializedName("drawn")
        private String drawn;

        /**
         * The key is "committed" while the field and getter use commited; only the annotation
         * value has to match the JSON.
         */
        @SerializedName("committed")
        private String commited;

        public String getDrawn() {
            return drawn;
        }

        public String getCommited() {
            return commited;
        }
    }
    public class PlayerCards{
        @SerializedName("yellowcards")
        private String yellowCards;

        /**
         * Gson matches keys exactly, so this reads lowercase "redcards", as the field above reads
         * "yellowcards".
         */
        @SerializedName("redcards")
        private String redCards;

        public String getYellowCards() {
            return yellowCards;
        }

        public String getRedCards() {
            return redCards;
        }
    }
    /**
     * shots_total and shots_on_goal are separate strings, so an on-target share needs both parsed
     * first.
     */
    public class PlayerShots{
        @SerializedName("shots_total")
        private String shots_total;

        @SerializedName("shots_on_goal")
        private String shots_on_goal;

        public String getShots_total() {
            return shots_total;
        }

        public String getShots_on_goal() {
            return shots_on_goal;
        }
    }
    /**
     * Both values are per player and kept as strings, null when absent.
     */
    public class PlayerGoals{
        @SerializedName("scored")
        private String scored;

        @SerializedName("conceded")
        private String conceded;

        public String getScored() {
            return scored;
        }

        public String getConceded() {
            return conceded;
        }
    }

}
