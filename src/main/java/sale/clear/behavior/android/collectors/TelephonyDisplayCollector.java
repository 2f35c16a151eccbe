/*
 * Reads the pixel size of the current display and caches it as "ScreenWidth" and "ScreenHeight",
 * then reports completion.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

public class TelephonyDisplayCollector extends VariablesCache implements Collector {

    private final Context mContext;

    public TelephonyDisplayCollector(final Context context) {
        super(context);
        mContext = context;
    }

    private Display getDisplay() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Above API 30 the context's own display is used; at 30 or below, the window manager's
        // default display is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return mContext.getDisplay();
        } else {
            return windowManager.getDefaultDisplay();
        }
    }

    @Override
    public void start() {
        // Any exception is swallowed, and collectFinished is then skipped, so this collector's
        // completion is not reported.
        try {
            Display display = getDisplay();
            Point size = new Point();
            // getSize fills the Point in place with the display width and height in pixels.
            display.getSize(size);
            super.addCache("ScreenWidth", String.valueOf(size.x));
            super.addCache("ScreenHeight", String.valueOf(size.y));
            CollectorExecutionManager.collectFinished(TelephonyDisplayCollector.class);
        } catch (Exception E) {

        }
    }

}
