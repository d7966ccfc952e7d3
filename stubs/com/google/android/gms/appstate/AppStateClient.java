/*
 * Stand-in for the games services' cloud-save client, which no registry serves. The "cloud" is
 * memory kept for the process: connect reports onConnected to its callbacks, loadState answers
 * the listener with what updateState or resolveState stored under that key.
 */
package com.google.android.gms.appstate;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.HashMap;
import java.util.Map;

public class AppStateClient {
    public static final int STATUS_OK = 0;

    private static final Map<Integer, byte[]> CLOUD = new HashMap<Integer, byte[]>();

    private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
    private boolean connected = false;

    private AppStateClient(GooglePlayServicesClient.ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Unlike the real client, which connects in the background and can fail, this calls
     * onConnected at once on the caller's thread, with a null hint.
     */
    public void connect() {
        connected = true;
        callbacks.onConnected(null);
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void loadState(OnStateLoadedListener listener, int stateKey) {
        byte[] data;
        synchronized (CLOUD) {
            data = CLOUD.get(stateKey);
        }
        listener.onStateLoaded(STATUS_OK, stateKey, data);
    }

    public void updateState(int stateKey, byte[] data) {
        synchronized (CLOUD) {
            CLOUD.put(stateKey, data);
        }
    }

    public void resolveState(OnStateLoadedListener listener, int stateKey, String resolvedVersion,
            byte[] resolvedData) {
        updateState(stateKey, resolvedData);
        loadState(listener, stateKey);
    }

    public static class Builder {
        private final GooglePlayServicesClient.ConnectionCallbacks callbacks;

        public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
                GooglePlayServicesClient.OnConnectionFailedListener listener) {
            this.callbacks = callbacks;
        }

        /**
         * The scopes are ignored here.
         */
        public Builder setScopes(String... scopes) {
            return this;
        }

        public AppStateClient create() {
            return new AppStateClient(callbacks);
        }
    }
}
