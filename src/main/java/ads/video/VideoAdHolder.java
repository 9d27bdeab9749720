package ads.video;

import com.facebook.ads.MediaView;

/**
 * Holds a {@link MediaView} and the listener told when its video completes. The listener may be
 * set or cleared (set to null) at any time.
 */
public class VideoAdHolder {

    /** Told when the held MediaView's video plays to the end. */
    public interface Listener {
        void onVideoComplete();
    }

    private final MediaView mediaView;
    private Listener listener;

    public VideoAdHolder(MediaView mediaView) {
        this.mediaView = mediaView;
        // Registered once; setListener only swaps the field, so a listener set or cleared later is
        // the one told on completion.
        mediaView.setListener(new VideoListenerProxy(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reads the listener at call time, so it may return null.
     */
    static Listener getListener(VideoAdHolder holder) {
        return holder.listener;
    }
}
