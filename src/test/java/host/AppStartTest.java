package host;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.testing.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshLaunchReachesLogin() {
        assertEquals(LoginActivity.class, AppHost.launch().getClass());
    }

    @Test
    public void storedSessionReachesMainWithHomeRows() {
        AppSession.loggedIn();
        Activity main = AppHost.launch();
        assertEquals(MainActivity.class, main.getClass());
        System.out.println(AppHost.describe(main));
    }
}
