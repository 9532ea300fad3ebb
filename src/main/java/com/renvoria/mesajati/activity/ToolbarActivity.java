/*
 * Base activity for screens with a toolbar. Subclasses call setContentView, then initToolbar, and
 * only after that initNavigation, showLogoNavigation or a title method, since all of these use the
 * toolbar it finds. Lifecycle calls are passed on to an AdView when one is present, start and stop
 * are reported to Google Analytics, and trackScreen sends a screen view. onCreate sets self for
 * use inside inner classes and installs a process-wide crash handler.
 */
package com.renvoria.mesajati.activity;

import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renvoria.mesajati.R;
import com.renvoria.mesajati.adapter.MainPagerAdapter;
import com.renvoria.mesajati.app.AppController;

import java.io.File;
import java.io.IOException;

public class ToolbarActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private AdView adView;
    protected ToolbarActivity self;
    /**
     * MessagesActivity reads this shared counter to decide when to show its rating prompt.
     */
    public static int launchCount;

    public MainPagerAdapter pagerAdapter;

    protected void applyToolbarTitleRes(int resId) {
        applyToolbarTitle(getString(resId));
    }

    /**
     * The title is set 100 ms later through the toolbar's message queue, so a title set directly
     * just after this call can be overwritten.
     */
    protected void applyToolbarTitle(final String str) {
        toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                toolbar.setTitle(str);
            }
        }, 100);
    }

    public void trackScreen(String screenName) {
        // The cast requires the application class to be AppController.
        Tracker t = ((AppController)getApplication()).getTracker(AppController.TrackerName.APP_TRACKER);
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
    }

    protected void initNavigation() {
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        // The back arrow runs the activity's onBackPressed, so a subclass override such as
        // MessagesActivity's staged search collapse also applies to the arrow.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    protected void showLogoNavigation() {
        toolbar.setNavigationIcon(R.mipmap.logo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        // This replaces the process-wide default handler each time any ToolbarActivity is created.
        // The handler prints the stack trace, then hands the exception on to the previous handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashDumpHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    protected void onDestroy() {
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    // Writes a heap dump on OutOfMemoryError when the dump file is already present
    private static class CrashDumpHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CrashDumpHandler(Thread.UncaughtExceptionHandler previous) {
            // An earlier CrashDumpHandler is skipped, so that each activity does not add another.
            this.previous = previous instanceof CrashDumpHandler ? ((CrashDumpHandler) previous).previous : previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // The class must be exactly OutOfMemoryError, so its subclasses are not matched. A
            // heap dump is written only when a dump.hprof file already exists under
            // devstudio/mesajati on external storage, and an IOException from the dump is printed
            // without stopping the handler.
            if (ex.getClass().equals(OutOfMemoryError.class)) {
                try {
                    File hprof = new File(Environment.getExternalStorageDirectory() + File.separator
                                          + "devstudio/mesajati" + File.separator + "dump.hprof");
                    if (hprof.exists()) {
                        Debug.dumpHprofData(hprof.getPath());
                    }
                } catch (IOException e) {
                   e.printStackTrace();
                }
            }

            ex.printStackTrace();
            // Passing the exception on lets the earlier handler run its usual crash handling, but
            // only when one existed.
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        }
    }
}
