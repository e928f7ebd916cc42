/* Stand-in for the maker's mylibsutil library (not served): short toasts from the application context. */
package mylibsutil.util;

import android.content.Context;
import android.widget.Toast;

public class T {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(String message) {
        Toast.makeText(sContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(sContext.getString(resId));
    }
}
