package stubserver;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.DefaultSliderView;
import com.squareup.picasso.PicassoProvider;
import com.zenravik.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import shop.free.online.shopping.ecommerce.app.R;

/**
 * The start command's host: plays Android's part for the app under Robolectric. It starts the stub
 * server, starts PicassoProvider as Android would, launches MainActivity, lets the replies arrive,
 * prints what the home screen shows and writes target/home.png. Run by the README's start command,
 * not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    private static boolean serving;

    /** The host's part: the stub server (once per JVM), PicassoProvider, and a display's frame pace. */
    public static void host() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        if (!serving) {
            try {
                StubServer.start(Uri.parse(app.getString(R.string.server_url)).getPort());
            } catch (BindException alreadyServing) {
                // started by an earlier Robolectric sandbox of this JVM
            }
            serving = true;
        }
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // A display draws a frame every 16 ms; Robolectric's default runs each frame at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void start() throws Exception {
        host();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3000);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        System.out.println("Slides: " + slideTitles(activity.findViewById(R.id.imageSlider)));
        System.out.println("ALL STORES: " + texts(activity.findViewById(R.id.recyclerAllStores)));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
        tabs.getTabAt(2).select();
        settle(3000);
        System.out.println("TODAY'S DEALS: " + texts(activity.findViewById(R.id.list)));
    }

    public static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(16);
        }
    }

    public static List<String> slideTitles(ViewGroup slider) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < slider.getChildCount(); i++) {
            if (slider.getChildAt(i) instanceof DefaultSliderView) {
                titles.add(((DefaultSliderView) slider.getChildAt(i)).getDescription());
            }
        }
        return titles;
    }

    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
