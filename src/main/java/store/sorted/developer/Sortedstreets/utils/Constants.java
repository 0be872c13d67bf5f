package store.sorted.developer.Sortedstreets.utils;

/**
 * Constants for the Application
 */
public class Constants {
    /**
     * Google OAuth client ID for this application.
     */
    public static final String CLIENT_ID_GOOGLE ="YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
}
