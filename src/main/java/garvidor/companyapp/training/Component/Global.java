package garvidor.companyapp.training.Component;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.media.session.MediaSession;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import cat.ereza.customactivityoncrash.config.CaocConfig;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Basket_Train.data.UtilsBasketTrain;
import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_DownloadPdfReader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.AppModule;
import garvidor.companyapp.training.Network.ApplicationComponent;
import garvidor.companyapp.training.R;
import io.github.inflationx.viewpump.ViewPump;

/**
 * The application class: holds the Dagger graph and the app-wide helpers the screens share.
 */
public class Global extends Application {

    public static AppModule appModule;
    /**
     * Built by Splash once the API url is known; null before that.
     */
    public static ApplicationComponent applicationComponent;
    public static MediaSession mMediaSession;
    public static boolean isplaying = false;
    public static String refreshedToken;
    public static boolean add_user = false;
    /**
     * Where the app's external PDF reader is downloaded from.
     */
    public static String BASE_GARVIDOR_PDF = BuildConfig.pdf_link;

    /**
     * The package of the app's external PDF reader.
     */
    private static final String PDF_READER_PACKAGE = "garvidor.companyapp.pdfreader";

    /**
     * The player screens: true opens Act_PlayFilePro (speed control), false Act_PlayFile.
     */
    private static final boolean PLAYER_PRO = true;

    /**
     * Whether a blocked account also loses its downloaded files and local tables.
     */
    private static final boolean REMOVE_AFTER_BLOCK = true;

    /**
     * AES keys of the downloaded files (chosen by the key number stored with each file) and of the
     * links the server sends encrypted. The backend encrypts with the same keys.
     */
    private static final String[] KEYS_FILE = {
            "k7Q2mZp9Xr4Lw8Ta", "Hd3Vn6Ys1Bq5Jc0E", "Pw9Rt2Lk7Mx4Gz6N", "Fa5Ue8Ci1Os3Yb7D",
            "Zm4Hq9Tv2Wn6Kx1R", "Jb8Lp3Ge6Aq0Sd5V", "Nc1Xy7Mu4Rf9Th2W", "Qe6Ks0Dz3Vb8Lm5P"};
    private static final String[] KEYS_LINK = {"Tg4Wq8Zn1Lc6Hx3M"};

    @Override
    public void onCreate() {
        super.onCreate();
        appModule = new AppModule(this);
        ViewPump.init(ViewPump.builder().build());
        // The crash screen follows the user's choice in Act_Setting.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
                .enabled(new ClsSharedPreference(this).getCheckCrashReport())
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(3000)
                .errorDrawable(R.mipmap.ic_launcher)
                .apply();
    }

    public ApplicationComponent getGitHubComponent() {
        return applicationComponent;
    }

    /**
     * Opens what a slider, ad or offer points at. action_type 1 opens the in-app link named by
     * target (the keys of LinkIntentProvider) with action_uuid; 2 opens target as a web address;
     * 0 shows the item's own file: a video (file type 1) in the player, an image (file type 0) in
     * the picture viewer.
     */
    public void IntentMain(Context context, int fileType, int actionType, String target, String actionUuid, String filePath) {
        try {
            switch (actionType) {
                case 1:
                    new LinkIntentProvider(context).link_intent(target, actionUuid);
                    break;
                case 2:
                    new LinkIntentProvider(context).link_intent("linksite", target);
                    break;
                default:
                    if (filePath == null || filePath.equals("")) return;
                    ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin(context);
                        return;
                    }
                    if (fileType == 1) {
                        Intent intent = new Intent(context, Act_VideoPlayer.class);
                        intent.putExtra("file_name", sharedPreference.get_file_url() + filePath);
                        intent.putExtra("type", 1);
                        context.startActivity(intent);
                    } else if (fileType == 0) {
                        ArrayList<String> imgUrls = new ArrayList<>();
                        imgUrls.add(sharedPreference.get_file_url() + filePath);
                        Intent intent = new Intent(context, Act_ShowPic_adpter.class);
                        intent.putExtra("img_count", 1);
                        intent.putExtra("img_position", 1);
                        intent.putStringArrayListExtra("img_url", imgUrls);
                        context.startActivity(intent);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------- login prompt and its dialog clicks ----------

    /**
     * Asks the user to log in; "yes" opens Act_Login, "no" closes the prompt.
     */
    public static void showdialogin(Context context) {
        final Dialog_CustomWebinar dialog = new Dialog_CustomWebinar(context);
        dialog.setlisntener(v -> onCustomWebinarClick(dialog, context, v), new DialogClickListener(dialog, 1));
        dialog.setTitle("حساب کاربری");
        dialog.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        dialog.setOkText("بلی ادامه می دهم");
        dialog.setCancelText("بیخیال");
        dialog.show();
    }

    public static void onCustomDialogClick(Dialog_Custom dialog, View view) {
        dialog.dismiss();
    }

    public static void onWebinarDialogClick(Dialog_CustomWebinar dialog, View view) {
        dialog.dismiss();
    }

    public static void onCustomWebinarClick(Dialog_CustomWebinar dialog, Context context, View view) {
        dialog.dismiss();
        context.startActivity(new Intent(context, Act_Login.class));
    }

    // ---------- device ----------

    public static boolean NetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Screen width in pixels.
     */
    public static int getSizeScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getSizeScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int converDpToPixel(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceId2(Context context) {
        return getDeviceId(context);
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model != null && manufacturer != null && model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * The wlan0 hardware address, or "02:00:00:00:00:00" where the platform hides it.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) sb.append(String.format("%02X:", b));
                if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                return sb.toString();
            }
        } catch (Exception e) {
            Log.e("getMacAddr", String.valueOf(e.getMessage()));
        }
        return "02:00:00:00:00:00";
    }

    public static int getFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showToast_short(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    // ---------- files ----------

    /**
     * From Android 10 the app writes only to its own folders, which need no storage permission.
     */
    public static boolean checkNotNeedPermissionStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static ProviderFindFile getProviderFindFile(Context context) {
        return new ProviderFindFile(context);
    }

    /**
     * Makes sure the download folder exists and is hidden from the gallery (a .nomedia file);
     * false when it cannot be made.
     */
    public static boolean checkEnvoirmentHide(Context context) {
        File dir = new File(getProviderFindFile(context).getLocalDirFiles());
        if (!dir.exists() && !dir.mkdirs()) return false;
        File noMedia = new File(dir, ".nomedia");
        try {
            if (!noMedia.exists()) noMedia.createNewFile();
        } catch (IOException e) {
            Log.e("checkEnvoirmentHide", String.valueOf(e.getMessage()));
        }
        return dir.exists();
    }

    /**
     * The on-disk name of a downloaded file: the MD5 of its link or token, so names are fixed
     * length, safe for the file system and do not show the link.
     */
    public static String namefileEncrtput(String name) {
        if (name == null) return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(name.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(name.hashCode());
        }
    }

    public static void clearCache(Context context) {
        deleteDir(context.getCacheDir());
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) return false;
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) deleteDir(new File(dir, child));
            }
        }
        return dir.delete();
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * A size in megabytes, e.g. 2,500,000 bytes gives "2.4 MB" (1024-based) or "2.5 MB" (si).
     */
    public static String humanReadableByteCountMg(int bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        return String.format(Locale.ENGLISH, "%.1f MB", bytes / (double) (unit * unit));
    }

    public static String getFileSize(Integer size) {
        if (size == null || size <= 0) return "0 B";
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return String.format(Locale.ENGLISH, "%.1f %s", size / Math.pow(1024, group), units[group]);
    }

    public static int getPdfPageCount(String path) {
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(pfd)) {
            return renderer.getPageCount();
        } catch (Exception e) {
            Log.e("getPdfPageCount", String.valueOf(e.getMessage()));
            return 0;
        }
    }

    /**
     * Opens a PDF in the app's external reader, passing its path; without the reader installed,
     * offers to download it.
     */
    public static void openWithExternalPdfReaderGarvidor(String path, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PDF_READER_PACKAGE);
        if (intent != null) {
            intent.putExtra("path", path);
            intent.putExtra("app_package", context.getPackageName());
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                Log.e("pdfReader", String.valueOf(e.getMessage()));
            }
        }
        context.startActivity(new Intent(context, Dialog_DownloadPdfReader.class));
    }

    public static boolean playerIsPro() {
        return PLAYER_PRO;
    }

    public static boolean removeAfterBlock() {
        return REMOVE_AFTER_BLOCK;
    }

    public static String getkf(int keyNumber) {
        return KEYS_FILE[Math.floorMod(keyNumber, KEYS_FILE.length)];
    }

    public static String getkt(int keyNumber) {
        return KEYS_LINK[Math.floorMod(keyNumber, KEYS_LINK.length)];
    }

    // ---------- conversions ----------

    public static <T> T convertStringToObj(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Reads a JSON array of strings; an empty list for null or empty text.
     */
    public static List<String> convertStringToList(String json) {
        if (json == null || json.equals("")) return new ArrayList<>();
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static String convertListObjToString(List<String> list) {
        return new Gson().toJson(list);
    }

    public static UtilsBasketTrain getUtilsBasketTrain(Context context) {
        return new UtilsBasketTrain(new ClsSharedPreference(context));
    }

    /**
     * The right-to-left grid the lists use.
     */
    public static class RtlGridLayoutManager extends CustomView.RtlGridLayoutManager {

        public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public RtlGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }
    }
}
