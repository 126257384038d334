package app.compat;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the screens that set their toolbar from a looked-up view.
 */
public class CompatActivity extends AppCompatActivity {
    public void setActionBarToolbar(View toolbar) {
        setSupportActionBar((Toolbar) toolbar);
    }
}
