// Stand-in for rm.com:audiowave (its R.java is in the tree), which no registry serves.
package rm.com.audiowave;

public interface OnProgressListener {
    void onStartTracking(float progress);

    void onStopTracking(float progress);

    void onProgressChanged(float progress, boolean byUser);
}
