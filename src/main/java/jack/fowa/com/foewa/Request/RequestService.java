/*
 * Declares the HTTP endpoints that Retrofit turns into Call objects. Each method maps to a GET
 * relative to the base URL set on the Retrofit builder, with @Query arguments appended as query
 * parameters and @Path values put into the path. Nothing is sent until the caller executes or
 * enqueues the returned Call, and the converter configured on that builder turns each body into
 * the declared model.
 */
package jack.fowa.com.foewa.Request;

import jack.fowa.com.foewa.Model.DetailEvents;
import jack.fowa.com.foewa.Model.DetailsNewsModel;
import jack.fowa.com.foewa.Model.FeedModel;
import jack.fowa.com.foewa.Model.H2H;
import jack.fowa.com.foewa.Model.League;
import jack.fowa.com.foewa.Model.LineUp;
import jack.fowa.com.foewa.Model.LiveScore;
import jack.fowa.com.foewa.Model.MyFixture;
import jack.fowa.com.foewa.Model.Score;
import jack.fowa.com.foewa.Model.Standing;
import jack.fowa.com.foewa.Model.Stats;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RequestService {

    /**
     * id is URL-encoded and placed in the path, so getH2HList("42") requests h2h/42.json.
     */
    @GET("h2h/{id}.json")
    Call<List<H2H>> getH2HList(
            @Path("id")String id
    );

    @GET("standing")
    Call<List<Standing>> getAllStandings(
            @Query("token")String token,
            @Query("lid")String lid,
            @Query("sid")String sid
    );

    @GET("prioLeague-android")
    Call<List<League>> getAllLeagues();
    /**
     * getAllFixture and getAllFixtures hit the same endpoint with the same parameters. Only the
     * declared type differs: here the body is parsed into MyFixture objects, and below into a
     * plain list of strings.
     */
    @GET("android/fixture")
    Call<List<MyFixture>> getAllFixture(@Query("len") String len,
                                        @Query("date")String date,
                                        @Query("token")String token);

    @GET("android/fixture")
    Call<List<String>> getAllFixtures(@Query("len") String len,
                                        @Query("date")String date,
                                        @Query("token")String token);
    @GET("default")
    Call<FeedModel> getAllNews(
            @Query("alt")String alt,
            @Query("max-results") int max,
            @Query("start-index")int start
            );
    /**
     * url is the article's own link, resolved against the base URL.
     */
    @GET
    Call<DetailsNewsModel> getSpecNews(
            @Url String url,
            @Query("alt")String alt
    );

    @GET("events")
    Call<DetailEvents> getAllEvents(
            @Query("token")String token,
            @Query("isCrypt")boolean isCrypt,
            @Query("id")String id
    );

    /**
     * getAllLineUp and getAllStats share the livescore endpoint and its parameters; each reads the
     * same body into a different model.
     */
    @GET("livescore")
    Call<LineUp> getAllLineUp(
            @Query("token")String token,
            @Query("isCrypt")boolean isCrypt,
            @Query("id")String id
    );
    @GET("livescore")
    Call<Stats> getAllStats(
            @Query("token")String token,
            @Query("isCrypt")boolean isCrypt,
            @Query("id")String id
    );
    @GET("score")
    Call<List<Score>> getScoreList(
            @Query("token")String token,
            @Query("isCrypt")boolean isCrypt,
            @Query("date")String date
    );
    @GET("live")
    Call<List<LiveScore>> getLiveScore(
            @Query("token")String token,
            @Query("isCrypt")boolean isCrypt
    );

}
