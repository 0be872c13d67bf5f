/*
 * Persists session and user data in the application's default SharedPreferences through a
 * singleton. Sign-up and login responses and the event list are stored as Gson JSON strings and
 * read back by the matching getters, while flags, ids, names and the count are stored directly.
 * Each setter writes with apply(), so later reads see the value at once while the disk write
 * happens in the background. getInstance must run before any instance method, because it is what
 * assigns the static Gson those methods use.
 */
package store.sorted.developer.Sortedstreets.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import store.sorted.developer.Sortedstreets.SortedStreetsApplication;
import store.sorted.developer.Sortedstreets.models.response.EventListResponse;
import store.sorted.developer.Sortedstreets.models.response.LoginResponse;
import store.sorted.developer.Sortedstreets.models.response.SignUpResponse;

public class LocalStorage {
    public static final String AUTH_TOKEN = "auth_token";
    public static final String LOGGED_IN="logged_in";
    private static final String PREF_KEY = "key_pref";
    private SharedPreferences mPref;
    private static Gson mGson;
    private static final String LOGIN_OBJECT = "login_object";
    /**
     * Key under which storeUser keeps the sign-up user JSON and getUser reads it.
     */
    private static final String USER_OBJECT = "event_object";
    private static final String EVENT_LIST = "event_list";
    private static final String COUNT = "count";
    private static final String EMAIL = "email";
    private static final String NAME = "name";
    private static final String LOGGED_IN_GOOGLE = "logged_in_google";
    private static final String LOGGED_IN_FACEBOOK = "logged_in_facebook";
    private static final String USER_ID = "user_id";
    private static final String KEY_AUTH_TOKEN = "auth_token";
    private static final String KEY_USERNAME = "user_name";



    private static LocalStorage sInstance = null;


    /**
     * Builds the instance on the first call from the application object, so no Activity is held;
     * every call also replaces mGson with a new Gson.
     */
    public static LocalStorage getInstance() {

        if (sInstance == null) {
            sInstance = new LocalStorage(SortedStreetsApplication.getInstance());
        }
        mGson = new Gson();

        return sInstance;
    }

    private LocalStorage(Context context) {
        mPref = PreferenceManager.getDefaultSharedPreferences(context);

    }

    public void setAuthToken(String token) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(AUTH_TOKEN, token);
        editor.apply();
    }

    public void storeUser(SignUpResponse user) {
        // Overwrites any previously stored sign-up user; getUser returns this object rebuilt from
        // JSON.
        String userString = mGson.toJson(user);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(USER_OBJECT, userString);
        editor.apply();
    }

    public void storeLoginUser(LoginResponse user) {
        String userString = mGson.toJson(user);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(LOGIN_OBJECT, userString);
        editor.apply();
    }

    /**
     * Returns null if no token was set or after clearAuthToken or clearUser.
     */
    public String getAuthToken() {
        return mPref.getString(AUTH_TOKEN, null);
    }

    public void setLoggedIn(boolean value) {
        mPref.edit().putBoolean(LOGGED_IN, value).apply();
    }

    /**
     * Removes every entry in the default preferences, including the token, login flags, count and
     * event list, not only the stored user.
     */
    public void clearUser(){

        mPref.edit().clear().apply();

    }


    public boolean isLoggedIn() {
        return mPref.getBoolean(LOGGED_IN, false);
    }

    /**
     * Gson returns null for a null string, so this is null when no user was stored.
     */
    public SignUpResponse getUser() {
        String userString = mPref.getString(USER_OBJECT, null);
        return mGson.fromJson(userString, SignUpResponse.class);
    }
    public LoginResponse getLoginUser() {
        String userString = mPref.getString(LOGIN_OBJECT, null);
        return mGson.fromJson(userString, LoginResponse.class);
    }

    public void setCount(int count){

        SharedPreferences.Editor editor=mPref.edit();
        editor.putInt(COUNT,count);
        editor.apply();
    }

    public int getCount(){

        // The default of -1 tells "never set" apart from a stored count of 0.
        return mPref.getInt(COUNT,-1);

    }

    public void storeEventList(List<EventListResponse.EventList.EventListing> eventListing) {
        String events = mGson.toJson(eventListing);
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(EVENT_LIST, events);
        editor.apply();
    }

    /**
     * The TypeToken keeps the generic element type; without it Gson would fill the list with maps
     * instead of EventListing objects.
     */
    public List<EventListResponse.EventList.EventListing> getEventList() {
        String skill =mPref.getString(EVENT_LIST, null);
      return  mGson.fromJson(skill, new TypeToken<List<EventListResponse.EventList.EventListing>>(){}.getType());
    }

    public void setGoogleLogin(boolean login){
        SharedPreferences.Editor editor=mPref.edit();
        editor.putBoolean(LOGGED_IN_GOOGLE,login);
        editor.apply();

    }

    public boolean getGoogleLogin(){

        return mPref.getBoolean(LOGGED_IN_GOOGLE,false);
    }

    public void setFacebookLogin(boolean login){
        SharedPreferences.Editor editor=mPref.edit();
        editor.putBoolean(LOGGED_IN_FACEBOOK,login);
        editor.apply();

    }

    public boolean getFaceBookLogin(){

        return mPref.getBoolean(LOGGED_IN_FACEBOOK,false);
    }

    public void setFbLogin(boolean isLogin){
    }




    public void setUserId(String id) {
        SharedPreferences.Editor editor=mPref.edit();
        editor.putString(USER_ID,id);
        editor.apply();
    }

    public  String getUserId(){
        return mPref.getString(USER_ID, null);

    }

    /**
     * Drops the token and user id together but keeps login flags, names, email and the stored user
     * objects.
     */
    public void clearAuthToken() {
        SharedPreferences.Editor editor=mPref.edit();
        editor.remove(AUTH_TOKEN);
        editor.remove(USER_ID);
        editor.apply();

    }


    /**
     * Stored under "user_name", a separate value from the one setName keeps under "name".
     */
    public void setUserName(String name) {
        SharedPreferences.Editor editor=mPref.edit();
        editor.putString(KEY_USERNAME,name);
        editor.apply();

    }

    public  String getUsername(){
        return mPref.getString(KEY_USERNAME, null);

    }
    public  void setName(String name){

        SharedPreferences.Editor editor=mPref.edit();
        editor.putString(NAME,name);
        editor.apply();


    }

    public  String getName(){
        return  mPref.getString(NAME,null);
    }

    public  void setEmail(String email){
        SharedPreferences.Editor editor=mPref.edit();
        editor.putString(EMAIL,email);
        editor.apply();



    }

    public String getEmail(){

        return mPref.getString(EMAIL,null);

    }
}
