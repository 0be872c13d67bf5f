/*
 * Retrofit interface declaring the backend endpoints; each path is relative to the base URL of
 * whichever Retrofit instance builds it. Every method returns a Call of BaseResponse wrapping a
 * model, which matches the type ResponseCallBack handles. Login and sign-up send request objects
 * as the body, which the configured converter serializes. All other methods pass their values as
 * query parameters, including the POST methods that declare no body. Some paths are declared by
 * two methods with different parameters or result models: place-listing, event-listing,
 * artist-listing, get-home-listing and follow.
 */
package store.sorted.developer.Sortedstreets.apihandler;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import store.sorted.developer.Sortedstreets.models.request.LoginRequest;
import store.sorted.developer.Sortedstreets.models.request.SignUpRequest;
import store.sorted.developer.Sortedstreets.models.response.ArtistDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.ArtistListReponse;
import store.sorted.developer.Sortedstreets.models.response.BaseResponse;
import store.sorted.developer.Sortedstreets.models.response.EventDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.EventListResponse;
import store.sorted.developer.Sortedstreets.models.response.FeedResponse;
import store.sorted.developer.Sortedstreets.models.response.FollowResponse;
import store.sorted.developer.Sortedstreets.models.response.FollowerResponse;
import store.sorted.developer.Sortedstreets.models.response.HomeResponse;
import store.sorted.developer.Sortedstreets.models.response.LoginResponse;
import store.sorted.developer.Sortedstreets.models.response.NavigationDrawerResponse;
import store.sorted.developer.Sortedstreets.models.response.PlaceDetailResponse;
import store.sorted.developer.Sortedstreets.models.response.PlaceRating;
import store.sorted.developer.Sortedstreets.models.response.PlacesResponse;
import store.sorted.developer.Sortedstreets.models.response.SearchResultResponse;
import store.sorted.developer.Sortedstreets.models.response.SignUpResponse;
import store.sorted.developer.Sortedstreets.models.response.UserDetailResponse;

public interface SortedStreetService {


    /**
     * The LoginRequest is written as the request body by the converter set on the Retrofit
     * instance.
     */
    @POST("login")
    Call<BaseResponse<LoginResponse>> authenicate(@Body LoginRequest loginRequest);

    /**
     * Although this is a POST, the token travels in the URL query string, because no body is
     * declared.
     */
    @POST("social-login")
    Call<BaseResponse<LoginResponse>> facebookLogin(@Query("access_token") String access_token);

    /**
     * All five profile values go into the query string; Retrofit leaves out any query parameter
     * passed as null.
     */
    @POST("google-login")
    Call<BaseResponse<LoginResponse>> makeGoogleLogin(@Query("name") String name,
                                                      @Query("picture") String picture,
                                                      @Query("email") String email,
                                                      @Query("phone") String phone,
                                                      @Query("location") String location);


    /**
     * Same body handling as login, but the reply parses as SignUpResponse.
     */
    @POST("sign-up")
    Call<BaseResponse<SignUpResponse>> RegisterUser(@Body SignUpRequest signUpRequest);

    @GET("nav-drawer")
    Call<BaseResponse<NavigationDrawerResponse>> getNavDrawer();

    @GET("get-home-data")
    Call<BaseResponse<HomeResponse>> fetchHomeData();

    /**
     * The int id is turned into text in the query string, so an id of 7 is sent as id=7.
     */
    @GET("feed")
    Call<BaseResponse<FeedResponse>> fetchFeeds(@Query("id") int id);

    /**
     * The float rating is turned into query text, so 4.5f is sent as rating=4.5.
     */
    @GET("place-rating")
    Call<BaseResponse<PlaceRating>> setRating(@Query("id") int id, @Query("place_id") int place_id, @Query("rating") float rating);

    @GET("search")
    Call<BaseResponse<SearchResultResponse>> getSearchResult(@Query("keyword") String keyword);

    /**
     * This shares its path with getPlaceList and differs only in the query key it sends:
     * link_rewrite here, places there.
     */
    @GET("place-listing")
    Call<BaseResponse<PlacesResponse>> getPlaceCategoriesList(@Query("link_rewrite") String link_rewrite);

    /**
     * All three values are sent as strings; a null one is left out of the URL.
     */
    @GET("place-detail")
    Call<BaseResponse<PlaceDetailResponse>> getPlaceDetail(@Query("place_id") String place_id, @Query("user_id") String user_id, @Query("places") String places);

    /**
     * getHomeEventListing uses the same path and parameters; the declared return type alone
     * decides which model the reply is parsed into.
     */
    @GET("get-home-listing")
    Call<BaseResponse<PlacesResponse>> getHomePlaceListing(@Query("type") String type, @Query("group_id") String group_id);

    @GET("place-listing")
    Call<BaseResponse<PlacesResponse>> getPlaceList(@Query("places") String place);

    @GET("near-by-places")
    Call<BaseResponse<PlacesResponse>> getNearByPlaces(@Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * This shares its path with getEventList, which sends event instead of link_rewrite.
     */
    @GET("event-listing")
    Call<BaseResponse<EventListResponse>> getEventCategoriesList(@Query("link_rewrite") String link_rewrite);

    @GET("event-detail")
    Call<BaseResponse<EventDetailResponse>> getEventDetail(@Query("event_id") String event_id, @Query("event") String event);

    /**
     * This shares its path with getArtistList, which sends a different query key.
     */
    @GET("artist-listing")
    Call<BaseResponse<ArtistListReponse>> getArtistCategoryList(@Query("link_rewrite") String link_rewrite);

    @GET("artist-detail")
    Call<BaseResponse<ArtistDetailResponse>> getArtistDetail(@Query("artist_id") String artist_id, @Query("artist") String artist);

    @GET("get-home-listing")
    Call<BaseResponse<EventListResponse>> getHomeEventListing(@Query("type") String type, @Query("group_id") String group_id);

    @GET("event-listing")
    Call<BaseResponse<EventListResponse>> getEventList(@Query("event") String event);

    /**
     * The value is sent under the query key aritist exactly as written, whatever the Java
     * parameter is called.
     */
    @GET("artist-listing")
    Call<BaseResponse<ArtistListReponse>> getArtistList(@Query("aritist") String artist);

    @GET("near-by-events")
    Call<BaseResponse<EventListResponse>> getNearByEvents(@Query("latitude") String latitude, @Query("longitude") String longitude);

    @GET("user-details")
    Call<BaseResponse<UserDetailResponse>> fetchUserDetails(@Query("id") String id);

    /**
     * followUser uses the same path with one extra follow parameter; both parse the reply as
     * FollowResponse.
     */
    @GET("follow")
    Call<BaseResponse<FollowResponse>> follow(@Query("keyword") String keyword, @Query("id") String id, @Query("a_id") String a_id);

    /**
     * Unlike fetchUserDetails, which takes a String id, this takes an int id.
     */
    @GET("get-follow-data")
    Call<BaseResponse<FollowerResponse>> fetchFollowUsers(@Query("id") int id);

    /**
     * When follow is null, Retrofit omits it, and the request matches what follow() sends.
     */
    @GET("follow")
    Call<BaseResponse<FollowResponse>> followUser(@Query("keyword") String keyword, @Query("id") String id, @Query("a_id") String a_id, @Query("follow") String follow);

}
