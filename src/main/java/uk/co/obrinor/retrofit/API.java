/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit builds each request from
 * the annotations: it fills @Path values into the URL, appends non-null @Query values, sends
 * @Header values and serializes @Body objects with the configured converter. Most methods return
 * an RxJava Single, which sends nothing until subscribed and then emits the parsed body or an
 * error; a few return a Call the caller must execute or enqueue, and one returns a Completable. No
 * token is held here, so callers pass the full Authorization string on each call. Several paths
 * are declared more than once with different models, so one response may be parsed into different
 * types.
 */
package uk.co.obrinor.retrofit;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import io.reactivex.Single;
import io.reactivex.Completable;

import uk.co.obrinor.models.User;
import uk.co.obrinor.models.helpers.BookingImageModel;
import uk.co.obrinor.models.helpers.BookingModel;
import uk.co.obrinor.models.helpers.CalendarModel;
import uk.co.obrinor.models.helpers.DeclineReasonModel;
import uk.co.obrinor.models.helpers.DocumentDataModel;
import uk.co.obrinor.models.helpers.EmailAvailability;
import uk.co.obrinor.models.helpers.FaceRecResult;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.HiyaBookingModel;
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel;
import uk.co.obrinor.models.helpers.HiyaImagesModel;
import uk.co.obrinor.models.helpers.HiyaLocationModel;
import uk.co.obrinor.models.helpers.HiyaMessageModel;
import uk.co.obrinor.models.helpers.HiyaOtherUserModel;
import uk.co.obrinor.models.helpers.HiyaUserModel;
import uk.co.obrinor.models.helpers.HiyaUserReviewModel;
import uk.co.obrinor.models.helpers.HiyaVehicleModel;
import uk.co.obrinor.models.helpers.HiyaVerificationModel;
import uk.co.obrinor.models.helpers.ImagesModel;
import uk.co.obrinor.models.helpers.MessageThreadModel;
import uk.co.obrinor.models.helpers.Occupation;
import uk.co.obrinor.models.helpers.OwnerVehicleModel;
import uk.co.obrinor.models.helpers.UserReviewModel;
import uk.co.obrinor.models.helpers.VehicleEligibilityModel;
import uk.co.obrinor.models.helpers.VehicleValuation;
import uk.co.obrinor.models.helpers.VerificationDocuments;
import uk.co.obrinor.models.helpers.YotiSessionInfo;
import uk.co.obrinor.models.helpers.YotiSessionResponse;
import uk.co.obrinor.models.requestModels.AddDocumentsRequestModel;
import uk.co.obrinor.models.requestModels.AddLocationRequestModel;
import uk.co.obrinor.models.requestModels.AddReviewFromDriverRequestModel;
import uk.co.obrinor.models.requestModels.AddReviewFromOwnerRequestModel;
import uk.co.obrinor.models.requestModels.AddVehicleImagesRequestModel;
import uk.co.obrinor.models.requestModels.BookingQuoteRequestModel;
import uk.co.obrinor.models.requestModels.BookingReviewRequestModel;
import uk.co.obrinor.models.requestModels.ChangeVehiclesLocationRequestModel;
import uk.co.obrinor.models.requestModels.CreateAccountRequestModel;
import uk.co.obrinor.models.requestModels.CreateBookingRequestModel;
import uk.co.obrinor.models.requestModels.CreateHiyaAccountRequestModel;
import uk.co.obrinor.models.requestModels.CreateVehicleRequestModel;
import uk.co.obrinor.models.requestModels.EmailRequestModel;
import uk.co.obrinor.models.requestModels.GetTokenRequestModel;
import uk.co.obrinor.models.requestModels.HiyaFaceRecRequestModel;
import uk.co.obrinor.models.requestModels.KaasSessionTokenRequestModel;
import uk.co.obrinor.models.requestModels.MarketingOptinRequestModel;
import uk.co.obrinor.models.requestModels.QuickstartActionRequestModel;
import uk.co.obrinor.models.requestModels.RegisterFCMRequestModel;
import uk.co.obrinor.models.requestModels.SendBookingMessageRequestModel;
import uk.co.obrinor.models.requestModels.SendMessageRequestModel;
import uk.co.obrinor.models.requestModels.SendMessageWithThreadIdRequestModel;
import uk.co.obrinor.models.requestModels.UpdateCalendarRequestModel;
import uk.co.obrinor.models.requestModels.UpdateUserAccountDetailsRequestModel;
import uk.co.obrinor.models.requestModels.UpdateVehicleRequestModel;
import uk.co.obrinor.models.requestModels.UserConsentRequestModel;
import uk.co.obrinor.models.requestModels.UserIntentRequestModel;
import uk.co.obrinor.models.requestModels.UserLookupRequestModel;
import uk.co.obrinor.models.requestModels.VehicleHandoverRequestModel;
import uk.co.obrinor.models.requestModels.VerificationDocumentRequestModel;
import uk.co.obrinor.models.responseModels.BookingImageResponseModel;
import uk.co.obrinor.models.responseModels.GeneralResponseModel;
import uk.co.obrinor.models.responseModels.ObrinorApiActionResponse;
import uk.co.obrinor.models.responseModels.ObrinorApiBaseResponse;
import uk.co.obrinor.models.responseModels.KaasSessionResponseTokenModel;
import uk.co.obrinor.models.responseModels.MarketingResponseModel;
import uk.co.obrinor.models.responseModels.MessageThreadsResponseModel;
import uk.co.obrinor.models.responseModels.SearchResultVehiclesResponseModel;
import uk.co.obrinor.models.responseModels.UserDetailsResponseModel;
import uk.co.obrinor.models.responseModels.UserLocationsResponseModel;
import uk.co.obrinor.models.responseModels.VirtualKeyResponseModel;
import uk.co.obrinor.ui.vehicleSearch.filters.HiyaVehicleFeaturesItem;

/**
 * Retrofit supplies the implementation at runtime, usually through Retrofit.create(API.class), and
 * resolves every relative path against that instance's base URL. Method names mean nothing to
 * Retrofit. Two methods with the same verb and path send the same request and differ only in the
 * Java types used for the body and the parsed response.
 */
public interface API {


    /*User end points*/
    @GET("api/v1/user")
    Single<UserDetailsResponseModel> getUserDetails(@Header("Authorization") String auth);

    /**
     * Sends no Authorization header, so it can run before sign-in, and the email travels in the
     * JSON body rather than the URL.
     */
    @POST("api/v1/user/availability")
    Single<ObrinorApiBaseResponse<EmailAvailability>> checkEmailAvailabilitySingle(@Body EmailRequestModel params);

    /**
     * Also unauthenticated and shares EmailRequestModel with the availability check. The response
     * body goes to whichever registered converter can produce a plain String rather than a wrapped
     * model.
     */
    @POST("api/v1/user/password")
    Single<String> resetPasswordSingle(@Body EmailRequestModel params);

    /**
     * Runs without an Authorization header. createHiyaAccountSingle posts to the same path with
     * CreateHiyaAccountRequestModel and expects the same response type.
     */
    @POST("api/v1/user")
    Single<ObrinorApiBaseResponse<HiyaAccessTokenModel>> createAccountSingle(@Body CreateAccountRequestModel params);

    /**
     * Same GET api/v1/user as getUserDetails, parsed into ObrinorApiBaseResponse<HiyaUserModel>
     * instead. A change to that payload affects every method mapped to this path.
     */
    @GET("api/v1/user")
    Single<ObrinorApiBaseResponse<HiyaUserModel>> getHiyaUserDetailsSingle(@Header("Authorization") String auth);

    /**
     * Takes no Authorization header and no parameters, so the list can be loaded before an account
     * exists.
     */
    @GET("api/v1/user/occupations")
    Single<ObrinorApiBaseResponse<List<Occupation>>> getOccupationsList();

    /**
     * The response data is a JSON object parsed into a String-to-String map. Any other structure
     * in that field would fail to parse.
     */
    @GET("api/v1/user/licenceCountries")
    Single<ObrinorApiBaseResponse<Map<String, String>>> getLicenceCountries(@Header("Authorization") String auth);

    /**
     * Declares exactly the same request and response type as getUserDetails, so the two are
     * interchangeable.
     */
    @GET("api/v1/user")
    Single<UserDetailsResponseModel> getUserDetailsSingle(@Header("Authorization") String auth);

    /**
     * userId fills the {userId} segment. getOwnersVehicles calls this same URL but parses the list
     * into HiyaVehicleModel items instead of OwnerVehicleModel.
     */
    @GET("api/v1/user/{userId}/vehicles")
    Single<ObrinorApiBaseResponse<ArrayList<OwnerVehicleModel>>> getUserVehiclesSingle(
            @Header("Authorization") String auth,
            @Path("userId") long userId);

    /**
     * Same URL as getHiyaUserRatingsSingle, which reads the reviews as HiyaUserReviewModel rather
     * than UserReviewModel.
     */
    @GET("api/v1/user/{userId}/ratings")
    Single<ObrinorApiBaseResponse<ArrayList<UserReviewModel>>> getUserRatingsSingle(@Header("Authorization") String auth,
                                                                                    @Path("userId") long userId);

    /**
     * Same POST as createAccountSingle with a different body class, so the JSON sent is whatever
     * fields CreateHiyaAccountRequestModel serializes.
     */
    @POST("api/v1/user")
    Single<ObrinorApiBaseResponse<HiyaAccessTokenModel>> createHiyaAccountSingle(@Body CreateHiyaAccountRequestModel params);

    /**
     * PUT sends the serialized account details. updateHiyaUserAccountSingle sends the same body
     * class to the same path and differs only in reading the result as HiyaUserModel rather than
     * User.
     */
    @PUT("api/v1/user")
    Single<ObrinorApiBaseResponse<User>> updateAccountSingle(@Header("Authorization") String auth, @Body UpdateUserAccountDetailsRequestModel params);

    @PUT("api/v1/user")
    Single<ObrinorApiBaseResponse<HiyaUserModel>> updateHiyaUserAccountSingle(@Header("Authorization") String auth, @Body UpdateUserAccountDetailsRequestModel params);

    /**
     * Registers the push token carried in the body. unregisterFCM sends the same body class to the
     * same path with DELETE.
     */
    @POST("api/v1/push/token")
    Single<GeneralResponseModel> registerFCMSingle(@Header("Authorization") String auth, @Body RegisterFCMRequestModel params);

    @HTTP(method = "DELETE", path = "api/v1/push/token", hasBody = true)
    Single<GeneralResponseModel> unregisterFCM(@Header("Authorization") String auth, @Body RegisterFCMRequestModel params);

    /**
     * The request has no body, so the Authorization header is the only thing in it that identifies
     * the account.
     */
    @POST("api/v1/user/emailVerification")
    Single<GeneralResponseModel> resendEmailVerificationSingle(@Header("Authorization") String auth);

    /**
     * Same POST as resendEmailVerificationSingle, parsed into ObrinorApiActionResponse instead of
     * GeneralResponseModel.
     */
    @POST("api/v1/user/emailVerification")
    Single<ObrinorApiActionResponse> resendHiyaEmailVerificationSingle(@Header("Authorization") String auth);

    /**
     * The body is UserIntentRequestModel. The result is the action wrapper rather than a data
     * payload.
     */
    @POST("api/v1/user/intent")
    Single<ObrinorApiActionResponse> uploadIntent(@Header("Authorization") String auth, @Body UserIntentRequestModel params);

    @POST("api/v1/user/consent")
    Single<ObrinorApiActionResponse> provideUserConsent(@Header("Authorization") String auth, @Body UserConsentRequestModel params);

    /*Vehicle end points*/
    @POST("api/v1/vehicles")
    Single<ObrinorApiBaseResponse<OwnerVehicleModel>> addVehicleSingle(@Header("Authorization") String auth, @Body CreateVehicleRequestModel params);

    @HTTP(method = "DELETE", path = "api/v1/vehicles/{vehicleId}", hasBody = true)
    Single<ObrinorApiActionResponse> deleteVehicle(@Header("Authorization") String auth, @Path("vehicleId") long vehicleId, @Body Map params);

    /**
     * Same GET as retrieveVehicle, parsed into OwnerVehicleModel rather than HiyaVehicleModel.
     */
    @GET("api/v1/vehicles/{id}")
    Single<ObrinorApiBaseResponse<OwnerVehicleModel>> getVehicleDetails(@Header("Authorization") String auth, @Path("id") long id);

    /**
     * Sends no Authorization header and takes no parameters.
     */
    @GET("api/v1/vehicles/makes")
    Single<ObrinorApiBaseResponse<List<String>>> getVehicleMakesSingle();

    /**
     * Also sent without authorization. Items are parsed into HiyaVehicleFeaturesItem, a type from
     * the search filters package.
     */
    @GET("api/v1/vehicles/features")
    Single<ObrinorApiBaseResponse<List<HiyaVehicleFeaturesItem>>> getVehicleFeaturesSingle();


    /**
     * Items are read as HiyaImagesModel, while the two DELETE image endpoints that follow parse
     * their result lists as ImagesModel.
     */
    @GET("api/v1/vehicles/{vehicleId}/images")
    Single<ObrinorApiBaseResponse<ArrayList<HiyaImagesModel>>> getImagesOfVehicle(
            @Header("Authorization") String auth,
            @Path("vehicleId") long vehicleId);

    /**
     * Deletes all images of the vehicle in one request with no body, and the response list is read
     * as ImagesModel.
     */
    @DELETE("api/v1/vehicles/{vehicleId}/images")
    Single<ObrinorApiBaseResponse<ArrayList<ImagesModel>>> removeAllImagesFromVehicle(
            @Header("Authorization") String auth,
            @Path("vehicleId") long vehicleId);

    /**
     * Both ids fill path segments to select one image, and the response is again parsed as a list
     * of ImagesModel.
     */
    @DELETE("api/v1/vehicles/{vehicleId}/images/{imageId}")
    Single<ObrinorApiBaseResponse<ArrayList<ImagesModel>>> removeImageFromVehicle(
            @Header("Authorization") String auth,
            @Path("vehicleId") long vehicleId,
            @Path("imageId") long imageId);


    @GET("api/v1/vehicles/{id}")
    Single<ObrinorApiBaseResponse<HiyaVehicleModel>> retrieveVehicle(
            @Header("Authorization") String auth,
            @Path("id") long vehicleId);


    /**
     * The images to add come from the body, and the reply is parsed as the HiyaImagesModel list
     * that getImagesOfVehicle also returns.
     */
    @POST("api/v1/vehicles/{vehicleId}/images")
    Single<ObrinorApiBaseResponse<ArrayList<HiyaImagesModel>>> addImagesToVehicle(
            @Header("Authorization") String auth,
            @Path("vehicleId") long vehicleId,
            @Body AddVehicleImagesRequestModel params);

    /**
     * POST with no body, where the two path ids pick the image. The response is typed as List, not
     * ArrayList as in the neighbouring image calls.
     */
    @POST("api/v1/vehicles/{vehicleId}/images/{imageId}/primary")
    Single<ObrinorApiBaseResponse<List<HiyaImagesModel>>> setPrimaryImageForVehicle(
            @Header("Authorization") String auth,
            @Path("vehicleId") long vehicleId,
            @Path("imageId") long imageId);

    /**
     * Sends no Authorization header. Retrofit URL-encodes the identifier into the query string, so
     * spaces and reserved characters are escaped, and a null identifier leaves the parameter out
     * entirely.
     */
    @GET("api/v1/vehicles/value")
    Single<ObrinorApiBaseResponse<VehicleValuation>> getVehicleValuation(
            @Query("identifier") String vehicleIdentifier
    );

    /**
     * Uses the same identifier query as getVehicleValuation but also sends an Authorization
     * header.
     */
    @GET("api/v1/vehicles/checkOnboard")
    Single<ObrinorApiBaseResponse<VehicleEligibilityModel>> getVehiclePlatformEligibility(@Header("Authorization") String auth,
                                                                                          @Query("identifier") String vehicleIdentifier
    );

    /**
     * Vehicle reviews are parsed into HiyaUserReviewModel, the same item type
     * getHiyaUserRatingsSingle uses.
     */
    @GET("api/v1/vehicles/{id}/reviews")
    Single<ObrinorApiBaseResponse<List<HiyaUserReviewModel>>> getVehicleReviews(@Header("Authorization") String auth,
                                                                                @Path("id") long vehicleId);

    /**
     * POST carries the new availability in the body. The reply has the same ArrayList of
     * CalendarModel type that getCalendarAvailability reads with GET on this path.
     */
    @POST("api/v1/vehicles/{id}/calendar")
    Single<ObrinorApiBaseResponse<ArrayList<CalendarModel>>> updateCalendarAvailability(@Header("Authorization") String auth,
                                                                                        @Path("id") long vehicleId,
                                                                                        @Body UpdateCalendarRequestModel params);

    /**
     * vehicleId selects the vehicle and the body carries the new fields, while
     * changeLocationOfVehicle handles location through its own sub-path.
     */
    @PUT("api/v1/vehicles/{vehicleId}")
    Single<ObrinorApiBaseResponse<OwnerVehicleModel>> updateVehicleSingle(@Header("Authorization") String auth,
                                                                          @Path("vehicleId") long vehicleId,
                                                                          @Body UpdateVehicleRequestModel params);

    /*Booking end points*/

    @GET("api/v1/bookings")
    Single<ObrinorApiBaseResponse<ArrayList<HiyaBookingModel>>> getBookingsSingle(
            @Header("Authorization") String auth,
            @Query("type") String type,
            @Query("filter") String filter,
            @Query("state") String state);

    /**
     * new_end travels in the query string, not a body, and ref is URL-encoded into the path.
     * createExtensionRequest sends the identical request, and getExtensionQuoteSingle uses GET on
     * this path with the same parameter.
     */
    @POST("api/v1/bookings/{ref}/extend")
    Single<ObrinorApiBaseResponse<HiyaBookingModel>> createHiyaExtensionRequest(
            @Header("Authorization") String auth,
            @Path("ref") String ref,
            @Query("new_end") String newEndTime);

    /**
     * Identical request to createHiyaExtensionRequest, and only the response model, BookingModel,
     * differs.
     */
    @POST("api/v1/bookings/{ref}/extend")
    Single<ObrinorApiBaseResponse<BookingModel>> createExtensionRequest(
            @Header("Authorization") String auth,
            @Path("ref") String ref,
            @Query("new_end") String newEndTime);

    /**
     * GET on the extend path with the same new_end query, with the reply parsed into
     * HiyaBookingQuoteModel.
     */
    @GET("api/v1/bookings/{ref}/extend")
    Single<ObrinorApiBaseResponse<HiyaBookingQuoteModel>> getExtensionQuoteSingle(@Header("Authorization") String auth,
                                                                                  @Path("ref") String ref,
                                                                                  @Query("new_end") String newEndTime);

    /**
     * Same URL as getHiyaBookingDetails, with the reply read as BookingModel.
     */
    @GET("api/v1/bookings/{ref}")
    Single<ObrinorApiBaseResponse<BookingModel>> getBooking(@Header("Authorization") String auth, @Path("ref") String ref);

    @GET("api/v1/bookings/{ref}/amend")
    Single<ObrinorApiBaseResponse<HiyaBookingQuoteModel>> getAmendmentQuoteSingle(
            @Header("Authorization") String auth,
            @Path("ref") String ref,
            @Query("new_start") String newStartDateTime,
            @Query("new_end") String newEndDateTime,
            @Query("damage_cover") Boolean damageCover,
            @Query("additional_driver_id") Long additionalDriverId);

    /**
     * POST counterpart of getAmendmentQuoteSingle with identical query parameters and no body, so
     * every amendment field travels in the URL.
     */
    @POST("api/v1/bookings/{ref}/amend")
    Single<ObrinorApiBaseResponse<HiyaBookingModel>> createAmendmentRequest(
            @Header("Authorization") String auth,
            @Path("ref") String ref,
            @Query("new_start") String newStartDateTime,
            @Query("new_end") String newEndDateTime,
            @Query("damage_cover") Boolean damageCover,
            @Query("additional_driver_id") Long additionalDriverId);

    /**
     * Same URL as getBooking, with the reply read as HiyaBookingModel.
     */
    @GET("api/v1/bookings/{ref}")
    Single<ObrinorApiBaseResponse<HiyaBookingModel>> getHiyaBookingDetails(@Header("Authorization") String auth, @Path("ref") String ref);

    /**
     * Unlike the extension and amendment quotes, this quote is requested with POST and a JSON body
     * instead of query parameters.
     */
    @POST("api/v1/bookings/quote")
    Single<ObrinorApiBaseResponse<HiyaBookingQuoteModel>> getHiyaBookingQuoteSingle(@Header("Authorization") String auth,
                                                                                    @Body BookingQuoteRequestModel params);

    /**
     * POST with no body. acceptHiyaBooking sends the identical request and reads HiyaBookingModel
     * instead.
     */
    @POST("api/v1/bookings/{ref}/accept")
    Single<ObrinorApiBaseResponse<BookingModel>> acceptBooking(@Header("Authorization") String auth, @Path("ref") String ref);

    @POST("api/v1/bookings/{ref}/accept")
    Single<ObrinorApiBaseResponse<HiyaBookingModel>> acceptHiyaBooking(@Header("Authorization") String auth, @Path("ref") String ref);

    /**
     * Has no body, and cancelHiyaBooking sends the same request with a HiyaBookingModel response.
     */
    @POST("api/v1/bookings/{ref}/cancel")
    Single<ObrinorApiBaseResponse<BookingModel>> cancelBookingSingle(@Header("Authorization") String auth,
                                                                     @Path("ref") String ref);

    @POST("api/v1/bookings/{ref}/cancel")
    Single<ObrinorApiBaseResponse<HiyaBookingModel>> cancelHiyaBooking(@Header("Authorization") String auth,
                                                                       @Path("ref") String ref);

    /**
     * Sends a DeclineReasonModel body. declineHiyaBookingWithReason sends the same request, and
     * declineHiyaBooking sends none.
     */
    @POST("api/v1/bookings/{ref}/decline")
    Single<ObrinorApiBaseResponse<BookingModel>> declineBooking(@Header("Authorization") String auth, @Path("ref") String ref, @Body DeclineReasonModel params);

    /**
     * The request has no body at all, so this decline carries no reason.
     */
    @POST("api/v1/bookings/{ref}/decline")
    Single<ObrinorApiBaseResponse<HiyaBookingModel>> declineHiyaBooking(@Header("Authorization") String auth,
                                                                        @Path("ref") String ref);

    /**
     * Same request as declineBooking, with the reply parsed as HiyaBookingModel.
     */
    @POST("api/v1/bookings/{ref}/decline")
    Single<ObrinorApiBaseResponse<HiyaBookingModel>> declineHiyaBookingWithReason(@Header("Authorization") String auth,
                                                                                  @Path("ref") String ref, @Body DeclineReasonModel params);

    /**
     * This method, addReviewFromOwner and addReviewFromDriver all post to this review path. They
     * differ only in body class, so the JSON sent is whatever each model serializes.
     */
    @POST("api/v1/bookings/{ref}/review")
    Single<ObrinorApiActionResponse> reviewBookingSingle(
            @Header("Authorization") String auth,
            @Path("ref") String ref,
            @Body BookingReviewRequestModel params);

    /**
     * The whole booking request travels in the body, and the created booking is read as
     * HiyaBookingModel.
     */
    @POST("api/v1/bookings")
    Single<ObrinorApiBaseResponse<HiyaBookingModel>> createBookingRequest(
            @Header("Authorization") String auth,
            @Body CreateBookingRequestModel params
    );

    /*Find Ride*/
    @GET("api/v1/search")
    Single<SearchResultVehiclesResponseModel> hiyaSearchVehiclesSingle(@Header("Authorization") String auth,
                                                                       @Query("q") String locationIdString,
                                                                       @Query("location") String coordinatesString,
                                                                       @Query("transmission") String transmission,
                                                                       @Query("fuel") String fuelType,
                                                                       @Query("type") String bodyType,
                                                                       @Query("min_seats") String minSeats,
                                                                       @Query("max_seats") String maxSeats,
                                                                       @Query("features") String vehicleFeatures,
                                                                       @Query("make") String vehicleMake,
                                                                       @Query("qs") String queryId,
                                                                       @Query("owner_id") String ownerId,
                                                                       @Query("start_at") String startTime,
                                                                       @Query("end_at") String endTime,
                                                                       @Query("default_search") Boolean defaultSearch,
                                                                       @Query("sort") String sortBy,
                                                                       @Query("ib") String boundingBox,
                                                                       @Query("filter") String filter,
                                                                       @Query("max_price") Float maxPrice,
                                                                       @Query("miles_per_day") Integer milesPerDay,
                                                                       @Query("car_club") String needsClub,
                                                                       @Query("nhs_offer") String needsNHSApproved
    );


    /*Pick up*/
    @POST("api/v1/bookings/{ref}/agreement/pickup")
    Single<GeneralResponseModel> pickup(
            @Header("Authorization") String auth,
            @Header("Accept") String type,
            @Path("ref") String bookingRef,
            @Body VehicleHandoverRequestModel params);

    /*Drop off*/
    @POST("api/v1/bookings/{ref}/agreement/dropoff")
    Single<GeneralResponseModel> dropOff(@Header("Authorization") String auth,
                                         @Header("Accept") String type,
                                         @Path("ref") String bookingRef,
                                         @Body VehicleHandoverRequestModel params);

    /*Booking Agreement*/
    @Streaming
    @GET("api/v1/bookings/{ref}/agreement/pdf")
    Single<ResponseBody> getBookingAgreement(@Header("Authorization") String auth,
                                             @Path("ref") String bookingRef);

    /*Condition images*/
    @GET("api/v1/bookings/{ref}/agreement/images")
    Single<ObrinorApiBaseResponse<ArrayList<BookingImageModel>>> getDropoffImages(
            @Header("Authorization") String auth,
            @Path("ref") String bookingRef,
            @Query("show") String showBookingImages);

    /**
     * Every annotation matches getDropoffImages, so equal arguments produce the same request and
     * only the show value separates the two. A null show drops the parameter and makes the request
     * equal to getLatestConditionImages.
     */
    @GET("api/v1/bookings/{ref}/agreement/images")
    Single<ObrinorApiBaseResponse<ArrayList<BookingImageModel>>> getPickupImages(
            @Header("Authorization") String auth,
            @Path("ref") String bookingRef,
            @Query("show") String showBookingImages);

    /**
     * Sends no show query, so the server applies its own choice of images.
     */
    @GET("api/v1/bookings/{ref}/agreement/images")
    Single<ObrinorApiBaseResponse<ArrayList<BookingImageModel>>> getLatestConditionImages(@Header("Authorization") String auth, @Path("ref") String ref);

    /**
     * Multipart request. media is a complete part built by the caller, carrying its own name and
     * headers, while documentFrontOrBack is sent as a form part named "type".
     */
    @Multipart
    @POST("api/v1/bookings/{ref}/agreement/images")
    Single<BookingImageResponseModel> addConditionImage(
            @Header("Authorization") String auth,
            @Path("ref") String bookingRef,
            @Part MultipartBody.Part media,
            @Part("type") RequestBody documentFrontOrBack
    );

    /*Messaging*/
    @DELETE("api/v1/message_threads/{id}")
    Call<MessageThreadsResponseModel> archiveMessages(@Header("Authorization") String auth, @Path("id") long threadId);

    /**
     * Returns a Call, so nothing is sent until the caller runs execute or enqueue. A Call runs
     * only once and must be cloned to retry. sendBookingMessage, sendMessageToThread and
     * sendMessageToMember post to this same path with other bodies.
     */
    @POST("api/v1/messages")
    Call<GeneralResponseModel> sendMessage(@Header("Authorization") String auth, @Body SendMessageRequestModel params);

    /**
     * Uses the same body class as sendMessageToMember, which returns a Single of
     * ObrinorApiActionResponse instead of a Call.
     */
    @POST("api/v1/messages")
    Call<GeneralResponseModel> sendBookingMessage(@Header("Authorization") String auth, @Body SendBookingMessageRequestModel params);

    /**
     * Same path as sendMessage, returning Single of ObrinorApiActionResponse instead of a Call.
     */
    @POST("api/v1/messages")
    Single<ObrinorApiActionResponse> sendMessageToThread(@Header("Authorization") String auth, @Body SendMessageWithThreadIdRequestModel params);

    /**
     * Same path and body class as sendBookingMessage, but it emits through a Single.
     */
    @POST("api/v1/messages")
    Single<ObrinorApiActionResponse> sendMessageToMember(@Header("Authorization") String auth, @Body SendBookingMessageRequestModel params);

    @GET("api/v1/message_threads")
    Single<ObrinorApiBaseResponse<ArrayList<MessageThreadModel>>> getMessageThreadsSingle(@Header("Authorization") String auth);

    /**
     * The parameter named messageId fills {id}, the thread segment. archiveMessages issues DELETE
     * on this same path.
     */
    @GET("api/v1/message_threads/{id}")
    Single<ObrinorApiBaseResponse<List<HiyaMessageModel>>> getMessagesOfThreadSingle(@Header("Authorization") String auth, @Path("id") long messageId);


    /**
     * message_id fills the path. The single message is parsed with the same HiyaMessageModel used
     * in thread lists.
     */
    @GET("api/v1/messages/{message_id}")
    Single<ObrinorApiBaseResponse<HiyaMessageModel>> getMessage(@Header("Authorization") String auth, @Path("message_id") long messageId);

    /**
     * Same path as getMessagesOfThreadSingle plus a since query. Passing null for query drops the
     * parameter and gives exactly that method's request.
     */
    @GET("api/v1/message_threads/{id}")
    Single<ObrinorApiBaseResponse<List<HiyaMessageModel>>> getMessagesOfThreadSinceSingle(@Header("Authorization") String auth,
                                                                                          @Path("id") long messageId,
                                                                                          @Query("since") String query);

    /*Other*/
    @GET("api/v1/vehicles/{id}/calendar")
    Single<ObrinorApiBaseResponse<ArrayList<CalendarModel>>> getCalendarAvailability(@Header("Authorization") String auth, @Path("id") long vehicleId);

    /**
     * getKeyCore2VirtualKey declares the identical request. The body is a Gson JsonObject,
     * serialized as built by the caller.
     */
    @POST("api/v1/bookings/{ref}/virtualKey")
    Single<VirtualKeyResponseModel> getKeyForBookingSingle(@Header("Authorization") String auth, @Path("ref") String bookingRef, @Body JsonObject message);

    /**
     * Same verb, path, body and response type as getKeyForBookingSingle.
     */
    @POST("api/v1/bookings/{ref}/virtualKey")
    Single<VirtualKeyResponseModel> getKeyCore2VirtualKey(@Header("Authorization") String auth, @Path("ref") String bookingRef, @Body JsonObject message);


    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped, unlike the relative paths elsewhere. The POST has no body.
     */
    @POST("/api/v1/user/verificationFee")
    Single<ObrinorApiBaseResponse<HiyaVerificationModel>> createVerificationRequest(@Header("Authorization") String auth);

    /**
     * The recognition request goes in the body, and the result data is parsed as FaceRecResult.
     */
    @POST("api/v1/faces/recognition")
    Single<ObrinorApiBaseResponse<FaceRecResult>> submitVerification(@Header("Authorization") String auth, @Body HiyaFaceRecRequestModel params);

    /**
     * Same path as addIdentityDocuments, but with a different body class and a DocumentDataModel
     * result.
     */
    @POST("api/v1/user/documents")
    Single<ObrinorApiBaseResponse<DocumentDataModel>> addIdentityDocumentsSingle(@Header("Authorization") String auth, @Body AddDocumentsRequestModel params);

    @POST("api/v1/user/documents")
    Single<ObrinorApiBaseResponse<VerificationDocuments>> addIdentityDocuments(@Header("Authorization") String auth, @Body VerificationDocumentRequestModel params);

    /**
     * Publishing and unPublishVehicle share this path and differ only in verb, POST to publish and
     * DELETE to withdraw. Neither sends a body.
     */
    @POST("api/v1/vehicles/{vehicleId}/publish")
    Single<ObrinorApiActionResponse> publishVehicle(@Header("Authorization") String auth, @Path("vehicleId") long vehicleId);

    @DELETE("api/v1/vehicles/{vehicleId}/publish")
    Single<ObrinorApiActionResponse> unPublishVehicle(@Header("Authorization") String auth, @Path("vehicleId") long vehicleId);

    /**
     * Uses POST on a change_location sub-path rather than updateVehicleSingle's PUT, and returns
     * the vehicle as OwnerVehicleModel.
     */
    @POST("api/v1/vehicles/{vehicleId}/change_location")
    Single<ObrinorApiBaseResponse<OwnerVehicleModel>> changeLocationOfVehicle(@Header("Authorization") String auth, @Path("vehicleId") long vehicleId, @Body ChangeVehiclesLocationRequestModel params);

    /**
     * The data is a single UserLocationsResponseModel object, not a list.
     */
    @GET("api/v1/locations")
    Single<ObrinorApiBaseResponse<UserLocationsResponseModel>> getLocationList(@Header("Authorization") String auth);

    @GET("api/v1/locations/{id}")
    Single<ObrinorApiBaseResponse<HiyaLocationModel>> getLocation(@Header("Authorization") String auth, @Path("id") long locationId);


    /**
     * The response is the created location parsed as HiyaLocationModel, the same type getLocation
     * returns.
     */
    @POST("api/v1/locations")
    Single<ObrinorApiBaseResponse<HiyaLocationModel>> addNewLocation(@Header("Authorization") String auth, @Body AddLocationRequestModel params);


    /**
     * The user id in the path selects the profile, read as HiyaOtherUserModel. checkForAnotherUser
     * returns the same type from a POST lookup.
     */
    @GET("api/v1/user/{userId}")
    Single<ObrinorApiBaseResponse<HiyaOtherUserModel>> getOtherHiyaUserDetailsSingle(@Header("Authorization") String auth,
                                                                                     @Path("userId") long userId);


    /**
     * Same URL as getUserVehiclesSingle, with the reply read as a List of HiyaVehicleModel.
     */
    @GET("api/v1/user/{userId}/vehicles")
    Single<ObrinorApiBaseResponse<List<HiyaVehicleModel>>> getOwnersVehicles(@Header("Authorization") String auth,
                                                                             @Path("userId") long userId);


    /**
     * Same URL as getUserRatingsSingle, with the reviews read as HiyaUserReviewModel.
     */
    @GET("api/v1/user/{userId}/ratings")
    Single<ObrinorApiBaseResponse<List<HiyaUserReviewModel>>> getHiyaUserRatingsSingle(@Header("Authorization") String auth,
                                                                                       @Path("userId") long userId);


    /**
     * Shares the review path with reviewBookingSingle and addReviewFromDriver, and sends the
     * owner's review model as the body.
     */
    @POST("api/v1/bookings/{ref}/review")
    Single<ObrinorApiActionResponse> addReviewFromOwner(@Header("Authorization") String auth,
                                                        @Path("ref") String bookingRef,
                                                        @Body AddReviewFromOwnerRequestModel params);

    /**
     * Same path again, with the driver's review model as the body.
     */
    @POST("api/v1/bookings/{ref}/review")
    Single<ObrinorApiActionResponse> addReviewFromDriver(@Header("Authorization") String auth,
                                                         @Path("ref") String bookingRef,
                                                         @Body AddReviewFromDriverRequestModel params);

    /**
     * Finds a user by the fields in the body rather than by an id in the path.
     */
    @POST("api/v1/user/lookup")
    Single<ObrinorApiBaseResponse<HiyaOtherUserModel>> checkForAnotherUser(@Header("Authorization") String auth, @Body UserLookupRequestModel params);

    /**
     * Sits outside api/v1 and sends no Authorization header. The body is parsed straight into
     * HiyaAccessTokenModel, not wrapped in ObrinorApiBaseResponse as it is for
     * createAccountSingle.
     */
    @POST("oauth/token")
    Single<HiyaAccessTokenModel> getTokenSingle(@Body GetTokenRequestModel getTokenRequestModel);

    /**
     * The session request goes in the body, and the data is parsed as
     * KaasSessionResponseTokenModel.
     */
    @POST("api/v1/quickstart/session")
    Single<ObrinorApiBaseResponse<KaasSessionResponseTokenModel>> getKaasSessionResponseToken(@Header("Authorization") String auth, @Body KaasSessionTokenRequestModel params);

    /**
     * Returns a Completable, so any response body is discarded. It completes on a successful
     * status and errors otherwise, which is all the caller learns.
     */
    @POST("api/v1/vehicles/{vehicleId}/quickstartAction")
    Completable requestQuickstartAction(@Header("Authorization") String auth,
                                        @Path("vehicleId") long vehicleId,
                                        @Body QuickstartActionRequestModel params);

    /**
     * Leading slash as in createVerificationRequest, so this resolves from the host root.
     */
    @GET("/api/v1/user/yotiSession")
    Single<ObrinorApiBaseResponse<YotiSessionInfo>>getYotiSessionInfo(@Header("Authorization") String auth);

    /**
     * sessionId is a String that Retrofit URL-encodes into the path. This path also resolves from
     * the host root.
     */
    @GET("/api/v1/user/yotiSession/{sessionId}")
    Single<ObrinorApiBaseResponse<YotiSessionResponse>> getYotiSessionResponse(@Header("Authorization") String auth,
                                                                               @Path("sessionId") String sessionId);

    /**
     * Same path as setNotifcations but with a typed body and a Single result. getNotifcations
     * reads this path with GET.
     */
    @POST("api/v1/notifications")
    Single<ObrinorApiActionResponse> updateMarketingConsent(@Header("Authorization") String auth, @Body MarketingOptinRequestModel params);

    /**
     * The body is a raw JsonObject, so its fields are whatever the caller puts in. The Call must
     * be executed or enqueued by the caller.
     */
    @POST("api/v1/notifications")
    Call<MarketingResponseModel> setNotifcations(@Header("Authorization") String auth, @Body JsonObject params);

    /**
     * Reads the same MarketingResponseModel type that setNotifcations returns, through a Call the
     * caller must run.
     */
    @GET("api/v1/notifications")
    Call<MarketingResponseModel> getNotifcations(@Header("Authorization") String auth);


}
