// Stand-in for OpenInstall (com.fm.openinstall), which no registry serves here. Written from the
// app's calls.
package com.fm.openinstall.model;

/** What an install or a wake-up link carried: the channel code and the bound data (JSON text). */
public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel == null ? "" : channel;
        this.data = data == null ? "" : data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    public boolean isEmpty() {
        return channel.isEmpty() && data.isEmpty();
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
