/*
 * Stand-in for the games services' cloud-save listener, which no registry serves.
 */
package com.google.android.gms.appstate;

public interface OnStateLoadedListener {

    void onStateLoaded(int statusCode, int stateKey, byte[] localData);

    void onStateConflict(int stateKey, String resolvedVersion, byte[] localData, byte[] serverData);
}
