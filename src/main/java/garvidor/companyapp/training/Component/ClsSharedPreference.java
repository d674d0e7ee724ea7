/*
 * Wraps one private SharedPreferences file in typed getters and setters. They are grouped as
 * session data, server configs, app settings, player state, the basket, and boolean flags that one
 * screen sets and another reads and resets. Every write goes through a single editor and is
 * applied at once, and every getter returns a fixed default when its key is absent. Lists and the
 * sort-config answer are stored as Gson JSON text and parsed anew on each read. setSortConfigs
 * also copies its settings into separate keys, so their getters return only defaults until it has
 * run.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Settings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;

/**
 * The app's one preference file: the user session, the server configs and the small screen flags
 * that screens use to tell each other to reload.
 */
public class ClsSharedPreference {

    /**
     * Every key of this class lives in this one file, opened in private mode so it belongs to this
     * app alone.
     */
    private static final String PREF_NAME = "garvidor_training_pref";

    // session
    private static final String KEY_UUID = "uuid";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_NAME = "name";
    private static final String KEY_FAMILY = "family";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_CODE_PHONE = "code_phone";
    /**
     * This value is stored as a long, unlike the other session values, so it must be read back
     * with getLong as getTimerCode does.
     */
    private static final String KEY_TIMER_CODE = "timer_code";
    private static final String KEY_EXPIRE_TIME = "expire_time";
    private static final String KEY_ACTIVE_DURATION = "active_duration";
    private static final String KEY_PHOTO_PROFILE = "photo_profile";
    private static final String KEY_PATH_FILE = "path_file";
    private static final String KEY_WALLET = "wallet";
    private static final String KEY_ID_USER_CODE = "id_user_code";
    private static final String KEY_MESSAGE_COUNT = "message_count";

    // server configs
    private static final String KEY_API_URL = "api_url";
    /**
     * Holds JSON text of a list of Obj_Configs rather than a plain value.
     */
    private static final String KEY_LIST_CONFIGS = "list_configs";
    /**
     * Holds JSON text of the whole sort-config answer. Parts of it are also copied out under the
     * keys that follow.
     */
    private static final String KEY_SORT_CONFIGS = "sort_configs";
    private static final String KEY_RULES_URL = "rules_url";
    private static final String KEY_PERCENT_ACTIVE = "percent_active";
    private static final String KEY_FILE_URL = "file_url";
    private static final String KEY_VERSION_TEXT = "version_text";
    private static final String KEY_RAY_CHAT_URL = "raychat_link";
    private static final String KEY_CONTACT_STORE = "contact_the_store";
    private static final String KEY_WHATSAPP = "connect_with_whatsApp";
    private static final String KEY_CHAT_STORE = "chat_with_store";
    private static final String KEY_WALLET_MIN = "wallet_min";
    private static final String KEY_WALLET_MAX = "wallet_max";
    private static final String KEY_WM_POSITION = "wm_position";
    private static final String KEY_WM_SIZE = "wm_size";
    private static final String KEY_WM_BACKGROUND = "wm_background";
    private static final String KEY_WM_COLOR = "wm_color";
    private static final String KEY_WM_TIME = "wm_time";
    private static final String KEY_MAX_SIZE_UPLOAD = "max_size_upload";
    private static final String KEY_ACCESS_USERS_TO_FILES = "access_users_to_files";
    private static final String KEY_MESSAGE_ACCESS_FILES = "message_access_users_to_files";
    private static final String KEY_LANG_ID = "lang_id";
    private static final String KEY_POPUP_UPDATED_AT = "popup_updated_at";

    /**
     * Kept for the object's lifetime, so every getter reads the same file without reopening it.
     */
    private final SharedPreferences pref;
    /**
     * One editor is reused for every write. Each write ends with apply, which updates the
     * in-memory values at once and saves to disk in the background, so no change stays pending
     * between calls.
     */
    private final SharedPreferences.Editor editor;
    /**
     * Used to turn lists and the sort-config answer into JSON text and back.
     */
    private final Gson gson = new Gson();

    public ClsSharedPreference(Context context) {
        // Opening the file and its editor here lets every method use them without null checks. The
        // context itself is not kept.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Each put helper applies on its own, so several helper calls mean several separate applies.
     * logoutUser, updateUser and createLoginSession instead chain their puts into a single apply.
     */
    private void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    private void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    private void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    // ---------- session ----------

    public boolean isLoggedIn() {
        // This is true only when both uuid and token hold non-empty text. Absent keys read as
        // their empty default, so a fresh install counts as logged out.
        return !get_api_token().equals("") && !get_uuid().equals("");
    }

    /**
     * Clears the user's session keys; configs, settings and screen flags stay.
     */
    public void logoutUser() {
        // All removes are chained into one apply, so readers see the session either whole or fully
        // cleared. The lastseen, player and basket keys are not in this chain and survive a
        // logout.
        editor.remove(KEY_UUID).remove(KEY_API_TOKEN).remove(KEY_NAME).remove(KEY_FAMILY)
                .remove(KEY_GENDER).remove(KEY_PHONE).remove(KEY_CODE_PHONE).remove(KEY_TIMER_CODE)
                .remove(KEY_EXPIRE_TIME).remove(KEY_ACTIVE_DURATION).remove(KEY_PHOTO_PROFILE)
                .remove(KEY_PATH_FILE).remove(KEY_WALLET).remove(KEY_ID_USER_CODE)
                .remove(KEY_MESSAGE_COUNT).apply();
    }

    public void updateUser(String name, String family) {
        // Both names are written in one apply, so neither is seen updated without the other.
        editor.putString(KEY_NAME, name).putString(KEY_FAMILY, family).apply();
    }

    public String get_uuid() {
        return pref.getString(KEY_UUID, "");
    }

    public String get_api_token() {
        return pref.getString(KEY_API_TOKEN, "");
    }

    public void setgender(int gender) {
        putInt(KEY_GENDER, gender);
    }

    public void set_phone(String phone) {
        putString(KEY_PHONE, phone);
    }

    public String get_phone() {
        return pref.getString(KEY_PHONE, "");
    }

    public void submitCodePhone(String codePhone) {
        putString(KEY_CODE_PHONE, codePhone);
    }

    public void submitTimerCode(long time) {
        // Written with putLong directly because the helpers cover only booleans, strings and ints.
        editor.putLong(KEY_TIMER_CODE, time).apply();
    }

    public void set_expire_time(int expireTime) {
        putInt(KEY_EXPIRE_TIME, expireTime);
    }

    public void set_active_duration(String activeDuration) {
        putString(KEY_ACTIVE_DURATION, activeDuration);
    }

    public void SetPhotoProfile(String photo) {
        putString(KEY_PHOTO_PROFILE, photo);
    }

    public String getPhotoProfile() {
        // The default here is null rather than empty text, so callers must check for null before
        // using the result.
        return pref.getString(KEY_PHOTO_PROFILE, null);
    }

    public void SetPathFile(String path) {
        putString(KEY_PATH_FILE, path);
    }

    public String getPathFile() {
        return pref.getString(KEY_PATH_FILE, "");
    }

    public void setWallet(String wallet) {
        putString(KEY_WALLET, wallet);
    }

    public String getwallet() {
        // The balance is kept as text, and "0" is returned before any setWallet call.
        return pref.getString(KEY_WALLET, "0");
    }

    public String get_Id_UserCode() {
        return pref.getString(KEY_ID_USER_CODE, "");
    }

    public void setMessageCount(int count) {
        putInt(KEY_MESSAGE_COUNT, count);
    }

    public String get_lastseen() {
        // This key is a literal rather than a constant, and its value is text with "0" as the
        // default.
        return pref.getString("lastseen", "0");
    }

    public void set_lastseen(String lastseen) {
        putString("lastseen", lastseen);
    }

    // ---------- server configs ----------

    public String getApiUrl() {
        return pref.getString(KEY_API_URL, "");
    }

    public void setApiUrl(String apiUrl) {
        putString(KEY_API_URL, apiUrl);
    }

    /**
     * Stores the configs list of the application/config answer as JSON.
     */
    public void setListConfigs(Ser_ApplicationConfig config) {
        // A null answer or a null list returns early, leaving any configs stored earlier in place
        // instead of clearing them.
        if (config == null || config.getConfigs() == null) return;
        putString(KEY_LIST_CONFIGS, gson.toJson(config.getConfigs()));
    }

    /**
     * The stored configs, or null when none were ever stored.
     */
    public List<Obj_Configs> getListConfigs() {
        // Nothing stored yields null rather than an empty list, so callers need a null check.
        // Otherwise a new list is parsed on every call.
        String json = pref.getString(KEY_LIST_CONFIGS, null);
        if (json == null) return null;
        return gson.fromJson(json, new TypeToken<List<Obj_Configs>>() {
        }.getType());
    }

    /**
     * Stores the sort-config answer as JSON and keeps the app settings it carries under their own
     * keys, where the screens read them.
     */
    public void setSortConfigs(Ser_SortConfigs sortConfigs) {
        // Each null level returns early, so the keys written after that point keep whatever values
        // they held before.
        if (sortConfigs == null) return;
        putString(KEY_SORT_CONFIGS, gson.toJson(sortConfigs));
        Obj_Settings settings = sortConfigs.getSettings();
        if (settings == null) return;
        // Settings-level values are written first. A non-null value in general then overwrites
        // them. For example, a settings file_url "a" with a general file_url "b" leaves "b"
        // stored.
        if (settings.getFile_url() != null) putString(KEY_FILE_URL, settings.getFile_url());
        if (settings.getVersion_text() != null) putString(KEY_VERSION_TEXT, settings.getVersion_text());
        Obj_Settings.Obj_general general = settings.getGeneral();
        if (general == null) return;
        if (general.getFile_url() != null) putString(KEY_FILE_URL, general.getFile_url());
        if (general.getVersion_text() != null) putString(KEY_VERSION_TEXT, general.getVersion_text());
        // These four keys, like the watermark colors below, are written even when their value is
        // null. On Android, putString with null removes the key, so the matching getter then falls
        // back to its default.
        putString(KEY_RAY_CHAT_URL, general.getRaychat_link());
        putString(KEY_CONTACT_STORE, general.getContactTheStore());
        putString(KEY_WHATSAPP, general.getConnectWithWhatsApp());
        putString(KEY_CHAT_STORE, general.getChatWithStore());
        if (general.getWalletChargeMinimum() != null) putString(KEY_WALLET_MIN, general.getWalletChargeMinimum());
        if (general.getWalletChargeMaximum() != null) putString(KEY_WALLET_MAX, general.getWalletChargeMaximum());
        // These are always written, replacing the defaults 1 and 14 that the getters return when
        // nothing was stored.
        putInt(KEY_WM_POSITION, general.getWatermark_position());
        putInt(KEY_WM_SIZE, general.getWatermark_size());
        putString(KEY_WM_BACKGROUND, general.getWatermark_background());
        putString(KEY_WM_COLOR, general.getWatermark_color());
    }

    /**
     * The stored sort-config answer, or null when none was stored.
     */
    public Ser_SortConfigs getSortConfigs() {
        String json = pref.getString(KEY_SORT_CONFIGS, null);
        if (json == null) return null;
        // Gson builds a new object from the stored text on each call, so changes to one returned
        // object are not saved.
        return gson.fromJson(json, Ser_SortConfigs.class);
    }

    public void setRulesUrl(int privacyStatus) {
        putInt(KEY_RULES_URL, privacyStatus);
    }

    public void set_Percent_Active(boolean active) {
        putBoolean(KEY_PERCENT_ACTIVE, active);
    }

    public boolean get_Percent_Active() {
        // Defaults to false until set_Percent_Active stores a value.
        return pref.getBoolean(KEY_PERCENT_ACTIVE, false);
    }

    public String get_file_url() {
        return pref.getString(KEY_FILE_URL, "");
    }

    public String getVERSION_TEXT() {
        return pref.getString(KEY_VERSION_TEXT, "");
    }

    public String get_Rey_Chat_Url() {
        return pref.getString(KEY_RAY_CHAT_URL, "");
    }

    public String get_contactTheStore() {
        return pref.getString(KEY_CONTACT_STORE, "");
    }

    public String get_connectWithWhatsApp() {
        return pref.getString(KEY_WHATSAPP, "");
    }

    public String get_chatWithStore() {
        return pref.getString(KEY_CHAT_STORE, "");
    }

    public String getwalletmin() {
        return pref.getString(KEY_WALLET_MIN, "0");
    }

    public String getwalletMax() {
        return pref.getString(KEY_WALLET_MAX, "0");
    }

    public int get_wm_position() {
        // Returns 1 until setSortConfigs has stored a watermark position.
        return pref.getInt(KEY_WM_POSITION, 1);
    }

    public int get_wm_size() {
        // Returns 14 until setSortConfigs has stored a watermark size.
        return pref.getInt(KEY_WM_SIZE, 14);
    }

    public String get_wm_background() {
        return pref.getString(KEY_WM_BACKGROUND, "");
    }

    public String get_wm_color() {
        return pref.getString(KEY_WM_COLOR, "");
    }

    public int get_wm_time() {
        // No method of this class writes KEY_WM_TIME, so through this class the result is the
        // default 0.
        return pref.getInt(KEY_WM_TIME, 0);
    }

    public void set_max_size_upload(int maxSizeKb) {
        putInt(KEY_MAX_SIZE_UPLOAD, maxSizeKb);
    }

    public int get_max_size_upload() {
        // Returns 0 until set_max_size_upload has stored a limit.
        return pref.getInt(KEY_MAX_SIZE_UPLOAD, 0);
    }

    public boolean isAccessUsersToFiles() {
        // Defaults to true, so access counts as granted until setAccessUsersToFiles(false) is
        // stored.
        return pref.getBoolean(KEY_ACCESS_USERS_TO_FILES, true);
    }

    public String getMessageAccessUsersToFiles() {
        return pref.getString(KEY_MESSAGE_ACCESS_FILES, "");
    }

    public String getLangID() {
        // Returns the text "1" when no language id was stored.
        return pref.getString(KEY_LANG_ID, "1");
    }

    public void set_popup_Updated_at(String updatedAt) {
        putString(KEY_POPUP_UPDATED_AT, updatedAt);
    }

    // ---------- settings ----------

    public String get_font_size() {
        // The size is stored as text, "Medium" by default, so callers compare strings rather than
        // numbers.
        return pref.getString("font_size", "Medium");
    }

    public void set_font_size(String size) {
        putString("font_size", size);
    }

    public boolean get_auto_play() {
        // Defaults to true, so playback starts automatically until set_auto_play(false) is stored.
        return pref.getBoolean("auto_play", true);
    }

    public void set_auto_play(boolean autoPlay) {
        putBoolean("auto_play", autoPlay);
    }

    public boolean getCheckCrashReport() {
        return pref.getBoolean("check_crash_report", false);
    }

    public void setCheckCrashReport(boolean check) {
        putBoolean("check_crash_report", check);
    }

    // ---------- players ----------

    public String getIdClassCurrent() {
        return pref.getString("id_class_current", "");
    }

    public void setIdClassCurrent(String idClass) {
        putString("id_class_current", idClass);
    }

    public void SetStatusFavFile(boolean status) {
        putBoolean("status_fav_file", status);
    }

    public boolean getStatusFavFile() {
        return pref.getBoolean("status_fav_file", false);
    }

    /**
     * Each repeat flag is its own key, so setting one does not change the others. Keeping exactly
     * one of them true is left to the callers. The defaults are false, false and true.
     */
    public boolean get_repeat_all() {
        return pref.getBoolean("repeat_all", false);
    }

    public void set_repeat_all(boolean repeat) {
        putBoolean("repeat_all", repeat);
    }

    public boolean get_repeat_one() {
        return pref.getBoolean("repeat_one", false);
    }

    public void set_repeat_one(boolean repeat) {
        putBoolean("repeat_one", repeat);
    }

    public boolean get_repeat_off() {
        return pref.getBoolean("repeat_off", true);
    }

    public void set_repeat_off(boolean repeat) {
        putBoolean("repeat_off", repeat);
    }

    public int get_repeat_check() {
        // Returns 1 when no repeat mode was stored.
        return pref.getInt("repeat_check", 1);
    }

    public void set_repeat_check(int repeat) {
        putInt("repeat_check", repeat);
    }

    public float get_play_speed_x() {
        // Returns a speed of 1 when none was stored.
        return pref.getFloat("play_speed_x", 1f);
    }

    public void set_play_speed_x(float speed) {
        // Written with putFloat directly because the helpers have no float variant.
        editor.putFloat("play_speed_x", speed).apply();
    }

    public void set_play_speed(boolean changed) {
        putBoolean("play_speed", changed);
    }

    public boolean get_driving() {
        return pref.getBoolean("driving", false);
    }

    public void set_driving(boolean driving) {
        putBoolean("driving", driving);
    }

    public int getLastResizeMode() {
        // Returns mode 0 until setLastResizeMode runs.
        return pref.getInt("last_resize_mode", 0);
    }

    public void setLastResizeMode(int mode) {
        putInt("last_resize_mode", mode);
    }

    public float getLastSpeedVideoPlayer() {
        return pref.getFloat("last_speed_video_player", 1f);
    }

    public void setLastSpeedVideoPlayer(float speed) {
        // Written with putFloat directly because the helpers have no float variant.
        editor.putFloat("last_speed_video_player", speed).apply();
    }

    public String getLinkFile() {
        // Like the other link getters below, this returns null, not empty text, when nothing was
        // stored.
        return pref.getString("link_file", null);
    }

    public void setLinkFile(String link) {
        putString("link_file", link);
    }

    public String getLinkName() {
        return pref.getString("link_name", null);
    }

    public void setLinkName(String name) {
        putString("link_name", name);
    }

    public String getLinkVoiceComment() {
        return pref.getString("link_voice_comment", null);
    }

    public void setLinkVoiceComment(String link) {
        putString("link_voice_comment", link);
    }

    // ---------- basket ----------

    /**
     * The uuids of the trainings in the basket; an empty list when none are stored.
     */
    public List<String> getListBasketTrain() {
        // Never returns null. For example, after setListBasketTrain(null) the stored text is
        // "null", which Gson parses to null, so an empty list comes back.
        String json = pref.getString("list_basket_train", null);
        if (json == null) return new ArrayList<>();
        List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setListBasketTrain(List<String> list) {
        // Overwrites the whole list. To add one uuid, read it with getListBasketTrain, add the
        // uuid, and store the list again.
        putString("list_basket_train", gson.toJson(list));
    }

    public void setcount_paket(int count) {
        putInt("count_paket", count);
    }

    public void set_order_expire(boolean expire) {
        putBoolean("order_expire", expire);
    }

    public String getLastCategoryDrawer() {
        // Returns empty text when no category uuid was stored.
        return pref.getString("last_category_drawer", "");
    }

    public void setLastCategoryDrawerUuid(String uuid) {
        putString("last_category_drawer", uuid);
    }

    // ---------- reload flags between screens ----------

    public boolean getBuycourse() {
        // Each flag in this group stays true until some caller sets it back to false, because
        // reading a flag never resets it.
        return pref.getBoolean("buy_course", false);
    }

    public void setBuycourse(boolean buy) {
        putBoolean("buy_course", buy);
    }

    public void setBuytrain(boolean buy) {
        putBoolean("buy_train", buy);
    }

    public boolean getReload() {
        // Defaults to false, so nothing reloads until some screen calls setReload(true).
        return pref.getBoolean("reload", false);
    }

    public void setReload(boolean reload) {
        putBoolean("reload", reload);
    }

    public void SetStatusComments(boolean status) {
        putBoolean("status_comments", status);
    }

    public boolean getSetStatusComments() {
        return pref.getBoolean("status_comments", false);
    }

    public void SetStatuscomplete(boolean status) {
        putBoolean("status_complete", status);
    }

    public boolean getSetStatuscomplete() {
        return pref.getBoolean("status_complete", false);
    }

    public void SetStatustraining(boolean status) {
        putBoolean("status_training", status);
    }

    public boolean getSetStatustraining() {
        return pref.getBoolean("status_training", false);
    }

    public void SetStatusAllType(boolean status) {
        putBoolean("status_all_type", status);
    }

    public boolean getStatusAllType() {
        return pref.getBoolean("status_all_type", false);
    }

    public void SetStatusPdfFile(boolean status) {
        putBoolean("status_pdf_file", status);
    }

    public void SetStatusVideoFile(boolean status) {
        putBoolean("status_video_file", status);
    }

    public void SetStatusVoiceFile(boolean status) {
        putBoolean("status_voice_file", status);
    }

    public boolean getStatus_change_all() {
        // No setter in this class writes status_change_all, so through this class this returns
        // false.
        return pref.getBoolean("status_change_all", false);
    }

    public void setStatus_hashtag_channel(boolean status) {
        putBoolean("status_hashtag_channel", status);
    }

    public void setStatus_hashtag_file(boolean status) {
        putBoolean("status_hashtag_file", status);
    }

    public void Set_like_dislike_all(boolean status) {
        putBoolean("like_dislike_all", status);
    }

    public boolean get_like_dislike_all() {
        return pref.getBoolean("like_dislike_all", false);
    }

    public void Set_like_dislike_my(boolean status) {
        putBoolean("like_dislike_my", status);
    }

    public boolean get_like_dislike_my() {
        return pref.getBoolean("like_dislike_my", false);
    }

    public void Set_like_dislike_search(boolean status) {
        putBoolean("like_dislike_search", status);
    }

    public void Set_like_dislike_second(boolean status) {
        putBoolean("like_dislike_second", status);
    }

    public void Set_like_dislike_third(boolean status) {
        putBoolean("like_dislike_third", status);
    }

    public void Set_like_dislike_four(boolean status) {
        putBoolean("like_dislike_four", status);
    }

    public boolean getFrgTrain() {
        return pref.getBoolean("frg_train", false);
    }

    public void setFrgTrain(boolean status) {
        putBoolean("frg_train", status);
    }

    public boolean getFrgFasl() {
        return pref.getBoolean("frg_fasl", false);
    }

    public void setFrgFasl(boolean status) {
        putBoolean("frg_fasl", status);
    }

    public boolean getFrgfile() {
        return pref.getBoolean("frg_file", false);
    }

    public void setFrgfile(boolean status) {
        putBoolean("frg_file", status);
    }

    public boolean getFrgproduct() {
        return pref.getBoolean("frg_product", false);
    }

    public void setFrgproduct(boolean status) {
        putBoolean("frg_product", status);
    }

    public boolean get_frg_alldiscuss() {
        return pref.getBoolean("frg_alldiscuss", false);
    }

    public void set_frg_alldiscuss(boolean status) {
        putBoolean("frg_alldiscuss", status);
    }

    public boolean get_frg_mydiscuss() {
        return pref.getBoolean("frg_mydiscuss", false);
    }

    public void set_frg_mydiscuss(boolean status) {
        putBoolean("frg_mydiscuss", status);
    }

    public boolean get_frg_mypayment() {
        return pref.getBoolean("frg_mypayment", false);
    }

    public void set_frg_mypayment(boolean status) {
        putBoolean("frg_mypayment", status);
    }

    public boolean get_frg_profile() {
        return pref.getBoolean("frg_profile", false);
    }

    public void set_frg_profile(boolean status) {
        putBoolean("frg_profile", status);
    }

    public boolean getfav_course() {
        return pref.getBoolean("fav_course", false);
    }

    public void setfav_course(boolean status) {
        putBoolean("fav_course", status);
    }

    public boolean getfav_file() {
        return pref.getBoolean("fav_file", false);
    }

    public void setfav_file(boolean status) {
        putBoolean("fav_file", status);
    }

    public boolean getfav_train() {
        return pref.getBoolean("fav_train", false);
    }

    public void setfav_train(boolean status) {
        putBoolean("fav_train", status);
    }

    public void setFavBlog(boolean status) {
        putBoolean("fav_blog", status);
    }

    public void set_Story_watch(boolean watched) {
        putBoolean("story_watch", watched);
    }

    // used by account
    /**
     * Opens the session that user/verification returned for this device.
     */
    public void createLoginSession(String uuid, String apiToken) {
        // Both values are written in one apply, so isLoggedIn never sees just one of them. It
        // turns true only if both are non-empty.
        editor.putString(KEY_UUID, uuid).putString(KEY_API_TOKEN, apiToken).apply();
    }

    public long getTimerCode() {
        // Returns 0 when submitTimerCode has not run since the last logout.
        return pref.getLong(KEY_TIMER_CODE, 0);
    }

    public int get_expire_time() {
        // Returns 0 until set_expire_time runs.
        return pref.getInt(KEY_EXPIRE_TIME, 0);
    }

    public String get_active_duration() {
        return pref.getString(KEY_ACTIVE_DURATION, "");
    }

    // used by content
    public boolean getFavBlog() {
        // Reads the same fav_blog key that setFavBlog writes, with false as the default.
        return pref.getBoolean("fav_blog", false);
    }

    // used by main
    public boolean get_Story_watch() {
        // Reads the story_watch key that set_Story_watch writes, false until that runs.
        return pref.getBoolean("story_watch", false);
    }

    public void setAccessUsersToFiles(boolean access) {
        putBoolean(KEY_ACCESS_USERS_TO_FILES, access);
    }

    public void setMessageAccessUsersToFiles(String message) {
        putString(KEY_MESSAGE_ACCESS_FILES, message);
    }

    public String get_popup_Updated_at() {
        // Returns empty text until set_popup_Updated_at has stored a value.
        return pref.getString(KEY_POPUP_UPDATED_AT, "");
    }
}
