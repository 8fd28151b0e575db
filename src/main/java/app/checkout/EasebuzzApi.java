package app.checkout;

import http.Body;
import http.Field;
import http.FormUrlEncoded;
import http.POST;

import java.util.Map;

import retrofit.Call;

/**
 * Retrofit interface for Easebuzz APIs
 */
public interface EasebuzzApi {
    /**
     * Form-encoded POST; the retry listener sends status 1 and an empty reason.
     */
    @FormUrlEncoded
    @POST("retryCancelled")
    Call postRetryCancellation(
            @Field("access_key") String accessKey,
            @Field("status") int status,
            @Field("cancellation_reason") String reason
    );

    /**
     * The map is serialised by the configured request body converter.
     */
    @POST("mobile-app/user-cancel/")
    Call cancelUserPayment(
            @Body Map<String, Object> body
    );
}
