package app.support.core;

import com.callaria.bcci.livescore.model.versionModel;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The published versions, read by the update check.
 */
public interface VersionApi {
    @GET("version")
    Call<versionModel> build();
}
