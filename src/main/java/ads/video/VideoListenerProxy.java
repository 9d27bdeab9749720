/*
 * Bridges a media view's playback callbacks to a VideoAdHolder, passing on only completion as
 * onVideoComplete to the holder's current listener; every other event is ignored.
 */
package ads.video;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

/**
 * Forwards media completion to the listener held by a {@link VideoAdHolder}.
 *
 */
final class VideoListenerProxy implements MediaViewListener {

    /**
     * Holder whose listener is looked up at each completion rather than captured at construction,
     * so a listener set later still receives the event.
     */
    final VideoAdHolder owner;

    VideoListenerProxy(VideoAdHolder holder) {
        owner = holder;
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        // With no listener set, completion is dropped without effect.
        if (VideoAdHolder.getListener(owner) != null) {
            VideoAdHolder.getListener(owner).onVideoComplete();
        }
    }

    /**
     * Fullscreen, pause, play and volume events are not forwarded.
     */
    @Override
    public final void onEnterFullscreen(MediaView mediaView) {

    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {

    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {

    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {

    }

    @Override
    public final void onPause(MediaView mediaView) {

    }

    @Override
    public final void onPlay(MediaView mediaView) {

    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float v) {

    }
}
