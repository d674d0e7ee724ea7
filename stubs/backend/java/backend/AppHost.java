// Host side of the stand-ins: what the Robolectric host must do so that the app runs as on a device, and the
// state that Splash stores after a successful start (tests and tries begin behind the licence check).
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.ApplicationModule;
import garvidor.companyapp.training.Network.DaggerApplicationComponent;
import garvidor.companyapp.training.Network.DaggerNetComponent;
import garvidor.companyapp.training.Network.NetModule;

public final class AppHost {

    private AppHost() {
    }

    /**
     * Retrofit picks its platform from java.vm.name once, when first used: on a device (Dalvik) it calls back on
     * the main thread. The host is a JVM, so the choice is made here as on a device, before the app builds Retrofit.
     */
    public static void useDevicePlatformForRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** What Splash stores, and the network graph it builds, once the panel has accepted the app. */
    public static void behindLicence(Context context, Backend backend) {
        ClsSharedPreference prefs = new ClsSharedPreference(context);
        JsonObject config = backend.state.getAsJsonObject("application_config").deepCopy();
        config.addProperty("api_url", backend.apiUrl());
        Ser_ApplicationConfig accepted = Backend.GSON.fromJson(config, Ser_ApplicationConfig.class);
        prefs.setApiUrl(accepted.getApiUrl());
        prefs.set_Percent_Active(accepted.getConfigs().get(24).getStatus() == 1);
        prefs.setListConfigs(accepted);
        prefs.setSortConfigs(Backend.GSON.fromJson(backend.state.get("sort_config"), Ser_SortConfigs.class));
        Global.applicationComponent = DaggerApplicationComponent.builder()
                .netComponent(DaggerNetComponent.builder().appModule(Global.appModule)
                        .netModule(new NetModule(prefs.getApiUrl())).build())
                .applicationModule(new ApplicationModule())
                .build();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * The browser on a payment gateway's page: the gateway sends it back to a return link, which the system
     * hands, as a VIEW intent, to the activity whose intent-filter takes it (null when none does).
     */
    public static Intent backFromGateway(Context context, String gatewayUrl) throws IOException {
        Request page = new Request.Builder().url(gatewayUrl).build();
        try (Response answer = new OkHttpClient.Builder().followRedirects(false).build().newCall(page).execute()) {
            Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(answer.header("Location")))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo taker = context.getPackageManager().resolveActivity(back, 0);
            return taker == null ? null : back.setClassName(taker.activityInfo.packageName, taker.activityInfo.name);
        }
    }

    /** Saves what the activity's window shows as target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        return screenshot(activity.getWindow().getDecorView().getRootView(), name);
    }

    /** Saves what a window (an activity's or a dialog's, by its decor view) shows as target/screens/NAME.png. */
    public static File screenshot(View root, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
