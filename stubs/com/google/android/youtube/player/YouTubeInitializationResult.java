/*
 * Stand-in for the YouTube player API's initialization result, which no registry serves.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
