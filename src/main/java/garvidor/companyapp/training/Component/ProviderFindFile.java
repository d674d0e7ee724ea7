/*
 * Resolves, and creates on demand, the app's download folders: a root named by
 * BuildConfig.old_folder_name on the device's own storage and, if a second storage volume is
 * present, another on it. Each root has one sub-folder per file type. Every path getter calls
 * ensure, so asking for a folder also creates it. getFileByType combines both roots to find where
 * an existing file lives.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

import garvidor.companyapp.training.BuildConfig;

/**
 * Finds where the app keeps its downloaded files: a folder on the device's own storage and, when
 * one is mounted, a folder on the SD card. Each file type has its own sub-folder: 0 image,
 * 1 video, 2 voice, 3 pdf; -1 is the channel (chat) downloads.
 */
public class ProviderFindFile {

    private final Context context;

    public ProviderFindFile(Context context) {
        // Holds the application context when there is one, so this object does not keep the
        // caller's context alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Any code other than 0 to 3, including -1, maps to the channel folder.
     */
    private static String folderOfType(int type) {
        switch (type) {
            case 0:
                return "image";
            case 1:
                return "video";
            case 2:
                return "voice";
            case 3:
                return "pdf";
            default:
                return "channel";
        }
    }

    private File rootLocal() {
        // getExternalFilesDir returns null when shared storage is not available, so the app's
        // internal files folder is used instead.
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        return new File(base, BuildConfig.old_folder_name);
    }

    private File rootSd() {
        // Index 0 is the primary storage and index 1 the first secondary volume; an entry can be
        // null when that volume is not mounted.
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        if (dirs.length > 1 && dirs[1] != null) return new File(dirs[1], BuildConfig.old_folder_name);
        return null;
    }

    private static String ensure(File dir) {
        // The result of mkdirs is not checked, so the path is returned even if the folder could
        // not be made.
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The app's download folder on the device's own storage.
     */
    public String getLocalDirFiles() {
        return ensure(rootLocal());
    }

    /**
     * The app's download folder on the SD card; the local folder when no card is mounted.
     */
    public String getSdDirFiles() {
        File sd = rootSd();
        // With no second volume, this gives exactly the path getLocalDirFiles would give.
        return sd == null ? getLocalDirFiles() : ensure(sd);
    }

    private String localDir(int type) {
        return ensure(new File(rootLocal(), folderOfType(type)));
    }

    /**
     * The type's folder on the SD card; the local one when no card is mounted.
     */
    private String sdDir(int type) {
        File sd = rootSd();
        return sd == null ? localDir(type) : ensure(new File(sd, folderOfType(type)));
    }

    public String getLocalDirFileImage() {
        return localDir(0);
    }

    public String getLocalDirFileVideo() {
        return localDir(1);
    }

    public String getLocalDirFileVoice() {
        return localDir(2);
    }

    public String getLocalDirFilePdf() {
        return localDir(3);
    }

    public String getLocalDirFileChannel() {
        return localDir(-1);
    }

    public String getSdDirFileImage() {
        return sdDir(0);
    }

    public String getSdDirFileVideo() {
        return sdDir(1);
    }

    public String getSdDirFileVoice() {
        return sdDir(2);
    }

    public String getSdDirFilePdf() {
        return sdDir(3);
    }

    public String getSdDirFileChannel() {
        return sdDir(-1);
    }

    /**
     * Where channel files are downloaded to.
     */
    public String getActiveDirFileChannel() {
        // Always the local channel folder, whether or not an SD card is mounted.
        return localDir(-1);
    }

    /**
     * Where downloaded installers (the pdf reader, a new app version) are saved.
     */
    public File getPathEnviroment(Context context) {
        // Uses the context passed in, not the stored one. The internal fallback folder is not
        // created here, unlike the other getters.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        return dir;
    }

    /**
     * The file of that name and type: the copy on the SD card when only that one exists, else the
     * one on the device's own storage (which may not exist yet).
     */
    public File getFileByType(String name, int type) {
        // localDir creates the local type folder as a side effect, even when the file turns out to
        // be on the SD card. A local copy wins when both exist, and the returned local file may
        // not exist.
        File local = new File(localDir(type), name);
        if (local.exists()) return local;
        File sdRoot = rootSd();
        if (sdRoot != null) {
            File sd = new File(new File(sdRoot, folderOfType(type)), name);
            if (sd.exists()) return sd;
        }
        return local;
    }
}
