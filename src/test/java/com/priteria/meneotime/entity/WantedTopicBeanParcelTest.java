/*
 * Round-trips a Gson-parsed post through an Intent's parcel, the way a list hands it to a detail
 * screen. It then checks that the fields set from the JSON all read back equal after writeToParcel
 * and Intent.CREATOR.
 */
package com.priteria.meneotime.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A post as the server sends it, handed to a detail screen under "FashionDataKey" (FashionStart,
 * the lists) and read back there with getParcelableExtra.
 */
@RunWith(RobolectricTestRunner.class)
public class WantedTopicBeanParcelTest {

    @Test
    public void postSurvivesTheIntentToTheDetailScreen() {
        String json = "{\"id\":7,\"f_type\":1,\"thirdId\":1001,\"thirdName\":\"Ann\",\"title\":\"Coat\","
                + "\"banners\":[\"a.jpg\",\"b.jpg\"],\"videoUrl\":\"v.mp4\",\"support\":true,\"supportNum\":12,"
                + "\"favorite\":true,\"maxWidth\":640,\"maxHeight\":480,\"tid\":3,\"topicName\":\"Winter\"}";
        WantedTopicBean.DataBeanX.DataBean post = new Gson().fromJson(json, WantedTopicBean.DataBeanX.DataBean.class);
        // Latitude is set by hand on top of the parsed fields and is not asserted.
        post.setLatitude(31.2);

        Intent intent = new Intent().putExtra("FashionDataKey", post);
        Parcel parcel = Parcel.obtain();
        // The whole Intent is written, then the parcel is rewound to 0 before reading; without the
        // rewind the read would start at the end of the data.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras are unparcelled with this class loader so the post's Parcelable class can be
        // found.
        received.setExtrasClassLoader(WantedTopicBean.DataBeanX.DataBean.class.getClassLoader());
        WantedTopicBean.DataBeanX.DataBean read = received.getParcelableExtra("FashionDataKey");

        assertEquals(7, read.getId());
        assertEquals(1, read.getF_type());
        assertEquals(1001, read.getThirdId());
        assertEquals("Ann", read.getThirdName());
        assertEquals("Coat", read.getTitle());
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), read.getBanners());
        assertEquals("v.mp4", read.getVideoUrl());
        assertTrue(read.isSupport());
        assertEquals(12, read.getSupportNum());
        assertTrue(read.isFavorite());
        assertEquals(640, read.getMaxWidth());
        assertEquals(480, read.getMaxHeight());
        assertEquals(3, read.getTid());
        assertEquals("Winter", read.getTopicName());
    }
}
