/*
 * Its relative paths resolve against the base URL given to RetrofitFactory.buildRetrofit.
 */
package app.checkout;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for Easebuzz APIs
 */
public interface EasebuzzApi {
    /**
     * Sent as form fields, with status as decimal text; the reply comes back as a String.
     */
    @FormUrlEncoded
    @POST("retryCancelled")
    Call<String> postRetryCancellation(
            @Field("access_key") String accessKey,
            @Field("status") int status,
            @Field("cancellation_reason") String reason
    );

    /**
     * The map is serialized to JSON by the Jackson converter.
     */
    @POST("mobile-app/user-cancel/")
    Call<ResponseBody> cancelUserPayment(
            @Body Map<String, Object> body
    );
}
