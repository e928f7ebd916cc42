/*
 * Stand-in for the maker's mylibsutil library (not served): counts the opens of a screen in the
 * preferences, so that a cache is reloaded on the first open and then on every point-th.
 */
package mylibsutil.util;

public class CacheCounter {
    private static final CacheCounter INSTANCE = new CacheCounter();
    private boolean mReload;

    public static CacheCounter getInstance() {
        return INSTANCE;
    }

    public void countOpenApp(String key, int point) {
        int count = Integer.parseInt(SharePrefUtils.getString(key, "0")) + 1;
        SharePrefUtils.putString(key, String.valueOf(count));
        mReload = (count - 1) % point == 0;
    }

    public boolean IsReload() {
        return mReload;
    }
}
