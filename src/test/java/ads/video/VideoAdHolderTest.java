/*
 * Checks that a VideoAdHolder passes each completion to the listener set at that moment. A
 * listener set after construction receives one completion, and after the listener is cleared a
 * further completion leaves the count unchanged.
 */
package ads.video;

import static org.junit.Assert.assertEquals;

import com.facebook.ads.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoAdHolderTest {

    /**
     * JUnit makes a new test instance for each test, so this starts at zero.
     */
    private int completions;

    @Test
    public void completionReachesTheListenerSetAtThatTime() {
        MediaView mediaView = new MediaView(RuntimeEnvironment.getApplication());
        VideoAdHolder holder = new VideoAdHolder(mediaView);
        // A listener set after the holder was made is honoured.
        holder.setListener(() -> completions++);
        mediaView.playToEnd();
        assertEquals(1, completions);

        // The count stays at 1, which shows the holder reads the listener when the video
        // completes, not when it is built.
        holder.setListener(null);
        mediaView.playToEnd();
        assertEquals(1, completions);
    }
}
