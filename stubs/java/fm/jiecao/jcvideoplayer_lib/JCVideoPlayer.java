// Stand-in for JieCao's video player view (fm.jiecao.jcvideoplayer_lib): Maven Central serves only
// versions without startPlayLogic(). A frame holding a VideoView that plays the url given to setUp.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout {
    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_LAYOUT_LIST = 1;

    private static JCVideoPlayer current;
    protected final VideoView videoView;
    protected String url;
    protected int currentScreen;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
    }

    /** Starts playing the url given to setUp; the player playing before is released. */
    public void startPlayLogic() {
        releaseAllVideos();
        current = this;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /** The stand-in has no full-screen mode, so a back press is never consumed. */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.videoView.stopPlayback();
            current = null;
        }
    }
}
