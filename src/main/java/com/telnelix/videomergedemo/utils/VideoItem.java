/*
 * Serializable record of one video file with its metadata and a selection flag.
 */
package com.telnelix.videomergedemo.utils;

import java.io.Serializable;

public class VideoItem  implements  Serializable{
	public String path;
	public String mimeType;
	public boolean isSelected;
	public long addTime;
	public long size;
	public String name;
	public long timeLong;
	public int width;
	public int height;

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		// Items are equal when paths match ignoring case and addTime is identical, so selection,
		// size or name differences are ignored; other types fall back to identity.
		try {
			VideoItem other = (VideoItem) o;
			return (this.path.equalsIgnoreCase(other.path))&&(this.addTime == other.addTime);
		}catch (ClassCastException e) {
			e.printStackTrace();
		}
		return super.equals(o);
	}

}
