/*
 * Scans the device MediaStore for JPEG and PNG images and MP4 and AVI videos on background
 * threads, then groups them into a map from album (bucket) name to media list, plus one entry
 * holding everything. init must run first: it sets the shared instance, context and duration
 * formatter, then starts a scan; getInstance returns null before that. A scan runs one outer IO
 * task that starts two query tasks and a third task that waits on a CountDownLatch until both
 * finish, then sorts, groups, publishes the map and sends Event.MediaRefreshComplete. getMediaMap
 * returns null until the first scan ends, and the previous map while a refresh is running.
 */
package com.pelmelin.service;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.pelmelin.async.core.Async;
import com.pelmelin.async.core.IAsync;
import com.pelmelin.model.Event;
import com.pelmelin.model.SelectImageMedia;
import com.pelmelin.model.SelectMedia;
import com.pelmelin.model.SelectVideoMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

/**
 * 多媒体服务
 */
public class MediaService {
	//所有项目
	private static final String ALL_CONTENT_ALBUM_NAME = "所有项目";
	/**
	 * Replaced on every init call, so earlier references keep the old service.
	 */
	private static MediaService instance = null;
	/**
	 * Shared by all instances; init sets a GMT zone so a millisecond duration formats as elapsed
	 * time, not local clock time.
	 */
	private static SimpleDateFormat videoTimeLengthFormater;

	/**
	 * Replaced as a whole at the end of each scan, so readers see either the old or the new map,
	 * never a partial one.
	 */
	private Map<String/*classification*/, List<SelectMedia>> selectMediaMap;
	private Context context;

	public static final MediaService init(Context context) {
		instance = new MediaService();
		instance.context = context;
		videoTimeLengthFormater = new SimpleDateFormat("HH:mm:ss");
		// With GMT, 3725000 ms formats as "01:02:05" instead of being shifted by the device's zone
		// offset.
		videoTimeLengthFormater.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		instance.request();
		return instance;
	}

	public static MediaService getInstance() {
		return instance;
	}

	public static String getAllMediaName() {
		return ALL_CONTENT_ALBUM_NAME;
	}

	/**
	 * Starts a new background scan; the new map is ready only when MediaRefreshComplete is sent.
	 */
	public void refresh() {
		this.request();
	}

	public Map<String/*classification*/, List<SelectMedia>> getMediaMap() {
		return selectMediaMap;
	}

	private void request() {
		// Synchronized because the image and video tasks add to it at the same time.
		final List<SelectMedia> selectMediaList = Collections.synchronizedList(new ArrayList<SelectMedia>());

		// Runs the two queries and the grouping task; the outer task uses its own separate
		// instance.
		final IAsync async = Async.createMultithreadAsync();

		Async.createMultithreadAsync().io().push(new Runnable() {
			@Override
			public void run() {
				selectMediaList.clear();
				// Two is the count of query tasks; each counts down in its finally block, so the
				// grouping task still runs if a query throws.
				final CountDownLatch countDownLatch = new CountDownLatch(2);

				final ContentResolver contentResolver = context.getContentResolver();

				async.push(new Runnable() {
					@Override
					public void run() {
						//获取图片
						Cursor mCursor = null;
						try {
						mCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, //表名(视图名字)
								new String[]{MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
								MediaStore.Images.Media.MIME_TYPE + "=? OR " + MediaStore.Images.Media.MIME_TYPE + "=?", //条件
								new String[]{"image/jpeg", "image/png"}, //条件参数
								MediaStore.Images.Media.DATE_TAKEN); //返回结果排序

						//遍历查询
						while (mCursor != null && mCursor.moveToNext()) {
							SelectImageMedia selectImageMedia = new SelectImageMedia();
							selectImageMedia.setCreateTime(mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)));
							selectImageMedia.setPath(mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA)));
							// Each item starts enabled with index 0, the same defaults used for
							// videos below.
							selectImageMedia.setIndex(0);
							selectImageMedia.setClassification(mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
							selectImageMedia.setEnable(true);
							selectMediaList.add(selectImageMedia);
						}

						} finally {
						if (mCursor != null) {
							mCursor.close();
						}

						countDownLatch.countDown();
						}
					}
				});

				async.push(new Runnable() {
					@Override
					public void run() {
						//获取视频

						Cursor mCursor = null;
						try {
						mCursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
								new String[]{MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.BUCKET_DISPLAY_NAME},
								MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
								new String[]{"video/mp4", "video/avi"}, MediaStore.Video.Media.DATE_TAKEN);

						//遍历查询
						while (mCursor != null && mCursor.moveToNext()) {
							int id = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media._ID));//视频ID.
							long timeLength = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
							// Videos whose stored duration is 0 are skipped entirely.
							if (timeLength == 0) {
								continue;
							}
							String classification = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
							String path = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
							long createTime = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN));

							// Looks up a thumbnail by video id; a video with no thumbnail row is
							// not added to the list.
							Cursor thumbCursor = contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
									new String[]{MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID},
									MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id, null, null);
							if (thumbCursor.moveToFirst()) {
								String thumbPath = thumbCursor.getString(thumbCursor.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA));
								SelectVideoMedia selectVideoMedia = new SelectVideoMedia();
								selectVideoMedia.setThumbnail(thumbPath);
								selectVideoMedia.setTimeLength(formatTimeLength(timeLength));

								selectVideoMedia.setCreateTime(createTime);
								selectVideoMedia.setRawTimeLength(timeLength);
								selectVideoMedia.setClassification(classification);
								selectVideoMedia.setEnable(true);
								selectVideoMedia.setIndex(0);
								selectVideoMedia.setPath(path);
								selectMediaList.add(selectVideoMedia);
							}
							thumbCursor.close();
						}
						} finally {
						if (mCursor != null) {
							mCursor.close();
						}
						countDownLatch.countDown();
						}
					}
				});

				async.push(new Runnable() {
					@Override
					public void run() {
						try {
							// Blocks until both query tasks have counted down.
							countDownLatch.await();

							// Uses SelectMedia's own Comparable order; the per-album lists below
							// inherit this order because they are filled from the sorted list.
							Collections.sort(selectMediaList);

							Map<String/*classification*/, List<SelectMedia>> resultMap = new HashMap<>();
							// The all-items entry is the sorted list itself, not a copy.
							resultMap.put(ALL_CONTENT_ALBUM_NAME, selectMediaList);

							for (SelectMedia selectMedia : selectMediaList) {
								List<SelectMedia> tmpSelectMediaList = resultMap.get(selectMedia.getClassification());
								if (tmpSelectMediaList == null) {
									tmpSelectMediaList = new ArrayList<>();
									resultMap.put(selectMedia.getClassification(), tmpSelectMediaList);
								}
								tmpSelectMediaList.add(selectMedia);
							}

							// Assigned only after every album list is built, so getMediaMap never
							// returns a map still being filled.
							selectMediaMap = resultMap;
							Event.MediaRefreshComplete.send();
						} catch (InterruptedException e) {
							// On interruption the map keeps its old value and no completion event
							// is sent.
							e.printStackTrace();
						}
					}
				});

			}
		});
	}

	/**
	 * Turns milliseconds into units 时, 分 and 秒, dropping zero parts and leading zeros: 3725000
	 * gives "01:02:05", then "1时2分5秒", and 60000 gives "1分". Under one second yields an empty
	 * string, and since HH is hour of day, 24 hours or more wraps around.
	 */
	private String formatTimeLength(long timeLength) {
		String formatTime = videoTimeLengthFormater.format(timeLength);

		StringBuilder stringBuilder = new StringBuilder();

		String[] array = formatTime.split(":");
		if (!array[0].equals("00")) {
			// Removes a single leading zero, so "05" becomes '5' while "12" is kept whole.
			stringBuilder.append(array[0].charAt(0) == '0' ? array[0].charAt(1) : array[0]);
			stringBuilder.append("时");
		}

		if (!array[1].equals("00")) {
			stringBuilder.append(array[1].charAt(0) == '0' ? array[1].charAt(1) : array[1]);
			stringBuilder.append("分");
		}

		if (!array[2].equals("00")) {
			stringBuilder.append(array[2].charAt(0) == '0' ? array[2].charAt(1) : array[2]);
			stringBuilder.append("秒");
		}

		return stringBuilder.toString();

	}
}
