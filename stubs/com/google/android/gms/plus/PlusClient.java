/*
 * Stand-in for the Google+ client, which no registry serves: it connects to nothing.
 */
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

public class PlusClient {

    private PlusClient() {
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public static class Builder {

        /**
         * Both listeners are dropped, so neither connection callback ever fires, unlike the real
         * client.
         */
        public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
                GooglePlayServicesClient.OnConnectionFailedListener listener) {
        }

        public Builder clearScopes() {
            return this;
        }

        public PlusClient build() {
            return new PlusClient();
        }
    }
}
