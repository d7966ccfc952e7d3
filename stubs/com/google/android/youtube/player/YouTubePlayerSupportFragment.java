/*
 * Stand-in for the YouTube player fragment, which no registry serves and which can't play here:
 * a plain dark panel that shows the cued video's id. A tap on it toggles full screen, which the
 * player tells its full-screen listener, as setFullscreen does.
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private TextView panel;
    private String videoId = null;
    private boolean fullscreen = false;
    private YouTubePlayer.OnFullscreenListener fullscreenListener;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void cueVideo(String id) {
            // Here cueVideo only records and shows the id; nothing is loaded or played.
            videoId = id;
            showVideoId();
        }

        @Override
        public void setFullscreen(boolean isFullscreen) {
            fullscreen = isFullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(isFullscreen);
            }
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panel = new TextView(getActivity());
        panel.setBackgroundColor(Color.BLACK);
        panel.setTextColor(Color.WHITE);
        panel.setGravity(Gravity.CENTER);
        panel.setMinHeight((int) (120 * getResources().getDisplayMetrics().density));
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.setFullscreen(!fullscreen);
            }
        });
        showVideoId();
        return panel;
    }

    /**
     * Ignores the developer key and reports success at once with wasRestored false; the real
     * fragment initializes asynchronously and can report failure.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, player, false);
    }

    private void showVideoId() {
        if (panel != null) {
            panel.setText(videoId == null ? "" : "Trailer: " + videoId);
        }
    }
}
