// Stand-in for Meta Audience Network SDK's MediaView (an ad service; no registry serves it here).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class MediaView extends View {

    private MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }

    /** Stands in for the player reaching the end of the video. */
    public void playToEnd() {
        listener.onPlay(this);
        listener.onComplete(this);
    }
}
