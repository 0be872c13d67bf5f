/*
 * Loads one URL, taken from the starting intent, into the layout's WebView with JavaScript
 * enabled.
 */
package store.sorted.developer.Sortedstreets.home.artist;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import store.sorted.developer.Sortedstreets.R;

/**
 * Opens the link passed under ArtistDetailsFragment.LINK (the artist's SoundCloud page) in a
 * WebView.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = (WebView) findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The activity expects the intent to carry the extra named by ArtistDetailsFragment.LINK.
        webView.loadUrl(getIntent().getStringExtra(ArtistDetailsFragment.LINK));
    }
}
