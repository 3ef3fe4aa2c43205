// Stand-in for the Daguerre media picker (com.jay.daguerre): lists the pictures (and videos, if asked) of the
// MediaStore with the wanted MIME types in a grid, lets up to the maximum be tapped on and off, and returns them
// when the top bar is tapped.
package com.jay.daguerre;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jay.daguerre.internal.MediaBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DaguerreActivity extends Activity {
    private final List<MediaBean> media = new ArrayList<>();
    private final ArrayList<MediaBean> picked = new ArrayList<>();
    private int max;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        if (in.hasExtra(Daguerre.EXTRA_THEME)) {
            setTheme(in.getIntExtra(Daguerre.EXTRA_THEME, 0));
        }
        super.onCreate(savedInstanceState);
        max = in.getIntExtra(Daguerre.EXTRA_MAX, 9);
        String[] types = in.getStringArrayExtra(Daguerre.EXTRA_MIME);
        List<String> mimes = types == null ? null : Arrays.asList(types);
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mimes, false);
        if (in.getBooleanExtra(Daguerre.EXTRA_VIDEO, false)) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mimes, true);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new TextView(this);
        done.setPadding(32, 32, 32, 32);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra(Daguerre.EXTRA_RESULT, picked));
                finish();
            }
        });
        root.addView(done);
        GridView grid = new GridView(this);
        final int span = in.getIntExtra(Daguerre.EXTRA_SPAN, 4);
        grid.setNumColumns(span);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public Object getItem(int position) {
                return media.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView == null ? new ImageView(DaguerreActivity.this) : (ImageView) convertView;
                int side = getResources().getDisplayMetrics().widthPixels / span;
                view.setLayoutParams(new AbsListView.LayoutParams(side, side));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                MediaBean bean = media.get(position);
                view.setAlpha(picked.contains(bean) ? 0.5f : 1f);
                if (Daguerre.imageLoader != null) {
                    Daguerre.imageLoader.loadAlbumImage(DaguerreActivity.this, view, bean.getPath());
                }
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MediaBean bean = media.get(position);
                if (!picked.remove(bean) && picked.size() < max) {
                    picked.add(bean);
                }
                view.setAlpha(picked.contains(bean) ? 0.5f : 1f);
                showCount();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + picked.size() + "/" + max + ")");
    }

    private void query(Uri uri, List<String> mimes, boolean video) {
        Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            if (mimes == null || mimes.contains(cursor.getString(1))) {
                MediaBean bean = new MediaBean();
                bean.setPath(cursor.getString(0));
                bean.setVideo(video);
                bean.setPic(!video);
                media.add(bean);
            }
        }
        cursor.close();
    }
}
