// The README's start: launches the app's launcher (Splash) under Robolectric with the stand-ins running, shows the
// licence panel's refusal, then opens the home screen behind the licence check; each screen is saved as a PNG.
// Run with: mvn -B -ntp test -Dtest=StartApp
package backend;


import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.useDevicePlatformForRetrofit();
        PanelStandIn panel = new PanelStandIn().start();
        Backend backend = new Backend().start();
        BlogWpStandIn blog = new BlogWpStandIn(backend).start();
        try {
            Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
            System.out.println("Splash shows " + ((TextView) splash.findViewById(R.id.tv_version)).getText());
            AppHost.screenshot(splash, "1-splash");
            AppHost.idleUntil(() -> !panel.configCalls.isEmpty() && splash.isFinishing(), 60_000);
            System.out.println("Licence panel: " + ShadowToast.getTextOfLatestToast() + " - Splash closed");

            AppHost.behindLicence(RuntimeEnvironment.getApplication(), backend);
            ActivityController<Act_Main> main = Robolectric.buildActivity(Act_Main.class).setup();
            AppHost.idleUntil(() -> backend.calls().contains("GET v1/firstpage/tag/tag"), 60_000);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("Home screen open; backend calls: " + backend.calls());
            System.out.println("Saved " + AppHost.screenshot(main.get(), "2-home").getAbsolutePath());
        } finally {
            backend.shutdown();
            blog.shutdown();
            panel.shutdown();
        }
    }
}
