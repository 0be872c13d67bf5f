/*
 * Shows the refer-a-friend form, with a text view, name and email fields and an enter button,
 * under the base toolbar. The toolbar keeps no title and shows a hamburger icon in place of the up
 * arrow.
 */
package store.sorted.developer.Sortedstreets;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.anwarshahriar.calligrapher.Calligrapher;

public class ReferAFriendActivity extends BaseToolBarActivity {


    @Bind(R.id.tv_refer_friend_some_text)
    TextView mTvReferFriendSomeText;
    @Bind(R.id.et_your_friend_name)
    EditText mEtYourFriendName;
    @Bind(R.id.et_your_friend_email)
    EditText mEtYourFriendEmail;
    @Bind(R.id.btn_enter)
    Button btnEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up every @Bind id in the
        // content view.
        setContentView(R.layout.activity_refer_afriend);
        Calligrapher calligrapher = new Calligrapher(this);
        calligrapher.setFont(this, "Fonts/clanbook.ttf", true);
        ButterKnife.bind(this);

        // The action bar may be absent, depending on the theme and toolbar setup, so it is changed
        // only when present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_hamburger);
        }
    }

    @OnClick(R.id.btn_enter)
    public void onClick() {
    }


}
