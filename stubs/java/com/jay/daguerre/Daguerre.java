// Stand-in for the Daguerre media picker (com.jay.daguerre): the builder that opens the picker screen
// (DaguerreActivity) for a result, and reads the picked media out of that result.
package com.jay.daguerre;

import android.app.Activity;
import android.content.Intent;

import com.jay.daguerre.internal.MediaBean;
import com.jay.daguerre.provider.ImageLoader;

import java.util.ArrayList;

public class Daguerre {
    static final String EXTRA_VIDEO = "daguerre.video";
    static final String EXTRA_SPAN = "daguerre.span";
    static final String EXTRA_MAX = "daguerre.max";
    static final String EXTRA_MIME = "daguerre.mime";
    static final String EXTRA_THEME = "daguerre.theme";
    static final String EXTRA_RESULT = "daguerre.result";
    /** The loader of the picker that is open (an ImageLoader does not go into an Intent). */
    static ImageLoader imageLoader;

    private final Activity activity;
    private final Intent intent;

    private Daguerre(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, DaguerreActivity.class);
    }

    public static Daguerre with(Activity activity) {
        return new Daguerre(activity);
    }

    /** Whether videos may be picked besides pictures. */
    public Daguerre setType(boolean withVideo) {
        intent.putExtra(EXTRA_VIDEO, withVideo);
        return this;
    }

    public Daguerre theme(int themeId) {
        intent.putExtra(EXTRA_THEME, themeId);
        return this;
    }

    public Daguerre spanCount(int count) {
        intent.putExtra(EXTRA_SPAN, count);
        return this;
    }

    public Daguerre maxSelectable(int max) {
        intent.putExtra(EXTRA_MAX, max);
        return this;
    }

    /** The MIME types listed; the count comes first. */
    public Daguerre mimeType(int count, String... types) {
        intent.putExtra(EXTRA_MIME, types);
        return this;
    }

    public Daguerre setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public void launch(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<MediaBean> obtainResultSet(Intent data) {
        return (ArrayList<MediaBean>) data.getSerializableExtra(EXTRA_RESULT);
    }

    public static MediaBean obtainResult(Intent data) {
        ArrayList<MediaBean> set = obtainResultSet(data);
        return set == null || set.isEmpty() ? null : set.get(0);
    }
}
