package app.support.core;

import com.callaria.bcci.livescore.model.newclasss.MultimatchPojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The list of matches shown on the live tab.
 */
public interface MatchApi {
    @GET("matches")
    Call<ArrayList<MultimatchPojo>> getMultiMatches();
}
