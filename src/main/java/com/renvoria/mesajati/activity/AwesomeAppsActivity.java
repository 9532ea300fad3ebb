/*
 * Loads a list of apps from a network source and shows it, switching between a progress view, the
 * list and an empty-state view. onCreate binds all four view fields before it calls loadApps,
 * because both the load callbacks and showErrorState use them. With no network the load is skipped
 * and the empty state shows at once. A general or network failure also shows a message on the
 * container and then falls back to the empty state.
 */
package com.renvoria.mesajati.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renvoria.mesajati.R;
import com.renvoria.mesajati.adapter.AwesomeAppsAdapter;
import com.renvoria.mesajati.model.AppInfo;
import com.renvoria.mesajati.utils.AppsLoader;
import com.renvoria.mesajati.utils.EmptyChecker;
import com.renvoria.mesajati.utils.MessageUtils;
import com.renvoria.mesajati.utils.NetworkUtils;

import java.util.List;

public class AwesomeAppsActivity extends ToolbarActivity {
    private ListView appsList;
    private RelativeLayout emptyLayout;
    private RelativeLayout containerLayout;
    private LinearLayout progressLayout;


    /**
     * Progress is shown only on the path that really starts a load; the success callback hides it
     * directly and the failure callbacks hide it through showErrorState.
     */
    private void loadApps() {
        if (!NetworkUtils.isNetworkAvailable(self)) {
            showErrorState();
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            AppsLoader.load(self, new AppsLoader.AppsLoadCallback() {
                @Override
                public void onSuccess(List<AppInfo> response) {
                    progressLayout.setVisibility(View.GONE);
                    // An empty result shows the empty view but leaves the list visible, whereas
                    // showErrorState also hides the list.
                    if (!EmptyChecker.isEmpty(response)) {
                        emptyLayout.setVisibility(View.GONE);
                        appsList.setAdapter(new AwesomeAppsAdapter(self, response));
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onError() {
                    MessageUtils.showMessage(containerLayout, R.string.json_response_msg_unknown_error);
                    showErrorState();
                }

                @Override
                public void onNetworkError() {
                    MessageUtils.showMessage(containerLayout, R.string.json_response_msg_unknown_error);
                    showErrorState();
                }
            });
        }
    }

    /**
     * Shared by the no-network path and both failure callbacks, so all three end with only the
     * empty view visible.
     */
    private void showErrorState() {
        appsList.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awesome_apps);
        initToolbar();
        initNavigation();
        applyToolbarTitleRes(R.string.title_activity_awesome_apps);
        appsList = (ListView) findViewById(R.id.list_activity_awesome_apps);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_empty_awesome_apps);
        containerLayout = (RelativeLayout) findViewById(R.id.activity_awesome_apps_container);
        progressLayout = (LinearLayout) findViewById(R.id.layout_progress_wait);
        appsList.setDrawSelectorOnTop(false);
        loadApps();
    }
}
