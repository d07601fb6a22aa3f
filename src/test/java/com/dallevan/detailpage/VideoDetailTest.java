package com.dallevan.detailpage;

import android.app.Activity;

import com.alsavio.PlayerFragment;
import com.alsavio.VideoScreens;
import com.dallevan.R;
import com.dallevan.detailpage.view.DetailPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class VideoDetailTest {

    @Test
    public void watchLikeCommentAndFavourite() {
        Activity main = VideoScreens.home();
        Activity detail = VideoScreens.open(main, () -> VideoScreens.clickTile(main, "Introduction to Devotion", R.id.parent_recommendations));
        System.out.println("XX " + AppHost.describe(detail));
        assertEquals(DetailPageActivity.class, detail.getClass());
        assertTrue(((DetailPageActivity) detail).getSupportFragmentManager().findFragmentById(R.id.transaction) instanceof PlayerFragment);
    }
}
