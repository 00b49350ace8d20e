// Stand-in for AppCompatActivity (not served here): a support-v4 FragmentActivity with the framework's
// action bar, set from the Toolbar.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends android.support.v4.app.FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
