/*
 * Sorts image and video media together by create time, newest first, through the natural order
 * they share as SelectMedia.
 */
package com.pelmelin.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * MediaService lists images, then videos, and sorts them together before grouping them by album.
 */
public class SelectMediaOrderTest {

    /**
     * Returns the same object with its create time set, keeping its subtype for the typed
     * variables.
     */
    private static <T extends SelectMedia> T media(T m, long createTime) {
        m.setCreateTime(createTime);
        return m;
    }

    @Test
    public void imagesAndVideosSortNewestFirst() {
        SelectMedia oldImage = media(new SelectImageMedia(), 1000L);
        SelectMedia newImage = media(new SelectImageMedia(), 3000L);
        SelectMedia video = media(new SelectVideoMedia(), 2000L);
        List<SelectMedia> list = new ArrayList<>(Arrays.asList(oldImage, newImage, video));

        // The expected order is by create time, 3000 then 2000 then 1000, whether each item is an
        // image or a video.
        Collections.sort(list);

        assertEquals(Arrays.asList(newImage, video, oldImage), list);
    }
}
