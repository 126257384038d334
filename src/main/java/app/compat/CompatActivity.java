package app.compat;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The app's base activity: an AppCompatActivity that takes its toolbar as a plain View.
 */
public class CompatActivity extends AppCompatActivity {

    public void setActionBarToolbar(View toolbar) {
        setSupportActionBar((Toolbar) toolbar);
    }
}
