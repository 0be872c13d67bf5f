/*
 * Activity whose onCreate only sets the activity_activity_row_grid_item layout as its content.
 */
package store.sorted.developer.Sortedstreets;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class activity_row_grid_item extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_row_grid_item);
    }
}
