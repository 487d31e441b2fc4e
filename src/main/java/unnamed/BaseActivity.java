package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity, so a screen can set a Toolbar as its action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
