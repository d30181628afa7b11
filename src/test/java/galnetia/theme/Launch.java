/*
 * Robolectric run with native graphics that serves stubs/catalogue/www on loopback port 8089, sets
 * up MainActivity and reuses MainActivityTest.waitForThemes to wait until the list has items. It
 * then prints the state of the apply button, the list, the pager and the blurred background, draws
 * the decor view into an ARGB_8888 bitmap and writes it as PNG. The server is stopped in finally,
 * so a failed run does not keep the port bound for later tests.
 */
package galnetia.theme;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import catalogue.CatalogueServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as its launcher does, with the catalogue server, prints what the screen shows and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void run() throws Exception {
        HttpServer server = CatalogueServer.start(8089, new File("stubs/catalogue/www"));
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            ListView list = MainActivityTest.waitForThemes(activity);
            // Sleeping lets background loaders progress, while idle runs what they posted to the
            // main looper; 40 rounds of 50 ms give about 2 s for images to settle.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Button apply = activity.findViewById(R.id.apply);
            ViewPager pager = activity.findViewById(R.id.pager);
            ImageView background = activity.findViewById(R.id.background_blur);
            System.out.println("Button: " + apply.getText());
            for (int i = 0; i < list.getCount(); i++) {
                Model model = (Model) list.getItemAtPosition(i);
                System.out.println("Theme: " + model.name + " (" + model.packageName + ")");
            }
            // getCurrentItem is zero-based, so page 0 prints as 1.
            System.out.println("Preview pages: " + pager.getAdapter().getCount() + ", showing " + (pager.getCurrentItem() + 1));
            System.out.println("Background: " + background.getDrawable());
            View root = activity.getWindow().getDecorView();
            // Uses the laid-out size of the decor view; createBitmap throws if either side is 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            FileOutputStream out = new FileOutputStream("target/screen.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Screenshot: target/screen.png");
        } finally {
            server.stop(0);
        }
    }
}
