package galnetia.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import catalogue.CatalogueServer;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CatalogueServer.start(8089, new File("stubs/catalogue/www"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @After
    public void tearDown() {
        WebHandler.COMPONENT_PACKAGE = null;
        WebHandler.COMPONENT_CLASS = null;
        Glide.tearDown();
    }

    static ListView waitForThemes(MainActivity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list);
        for (int i = 0; i < 100 && list.getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void startShowsThePreviewAndMovesItOn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.32f), list.getLayoutParams().width);
        ImageView background = activity.findViewById(R.id.background_blur);
        for (int i = 0; i < 100 && background.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(background.getDrawable());
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pager.getCurrentItem());
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, pager.getCurrentItem());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void catalogueListsTheServedThemes() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = waitForThemes(activity);
        assertEquals(3, list.getCount());
        assertEquals("galnetia.launcher", WebHandler.COMPONENT_PACKAGE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_layout).getVisibility());
    }
}
