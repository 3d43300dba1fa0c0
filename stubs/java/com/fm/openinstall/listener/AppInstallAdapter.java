// Stand-in for OpenInstall (com.fm.openinstall), which no registry serves here. Written from the
// app's calls.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
