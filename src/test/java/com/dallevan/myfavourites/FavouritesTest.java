/*
 * Sets up favourites through direct API calls, then checks how my page and its favourite screens
 * show and remove them, comparing each screen with what the server reports after each removal.
 * MyPageSteps supplies the logged-in home screen, tab switching, screen opening and list items,
 * while AppHost taps views and settles the app between steps.
 */
package com.dallevan.myfavourites;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.model.Data;
import com.dallevan.model.UserResponse;
import com.dallevan.myfavourites.view.FavouriteAlbumActivity;
import com.dallevan.myfavourites.view.MyFavouritesActivity;
import com.dallevan.mypage.MyPageSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.AppHost;

import static com.dallevan.mypage.MyPageSteps.api;
import static com.dallevan.mypage.MyPageSteps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Favourites marked elsewhere (videos, an album, a category) show on my page and its
     * favourites screens; videos are removed there by the heart and by the item menu.
     */
    @Test
    public void favouritesShowAndAreRemoved() {
        Activity main = MyPageSteps.loggedInMain();
        // Videos 1 and 3, album 1 and category "2" are all marked through the API before any
        // favourite screen opens.
        addVideoFavourite(1);
        addVideoFavourite(3);
        call(api().setFavouriteAlbum(1));
        call(api().addCategoryFavourite("2"));
        MyPageSteps.tab(main, R.id.categories);

        // favourite categories grid: the category, then the "add" placeholder tile
        RecyclerView categories = main.findViewById(R.id.upcoming_live_videos_recycler_my_page);
        // One favourite category plus the add tile gives a count of 2.
        assertEquals(2, categories.getAdapter().getItemCount());

        Activity videos = MyPageSteps.open(main, R.id.video_favourite_ll);
        assertEquals(MyFavouritesActivity.class, videos.getClass());
        RecyclerView list = videos.findViewById(R.id.favourites_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 shows "Evening Chanting" and the counter reads "Videos 2"; after it is
        // removed, the server keeps only "Introduction to Devotion".
        assertEquals("Evening Chanting", title(MyPageSteps.item(list, 0)));
        assertEquals("Videos 2", ((TextView) videos.findViewById(R.id.video_count)).getText().toString());

        // the heart removes the first
        AppHost.tap(MyPageSteps.item(list, 0).findViewById(R.id.favourite));
        AppHost.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(List.of("Introduction to Devotion"), serverFavourites());

        // the menu's second entry removes the last one
        AppHost.tap(MyPageSteps.item(list, 0).findViewById(R.id.view_more));
        // Picks the second entry, index 1, of the popup that the item's menu opened.
        AppHost.tapPopupEntry(1);
        AppHost.settle();
        assertEquals(View.VISIBLE, videos.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(videos.getString(R.string.no_favourite_text), ((TextView) videos.findViewById(R.id.empty_message)).getText().toString());
        assertTrue(serverFavourites().isEmpty());
        // with no favourite left, the play thumbnail has nothing to play and the screen stays
        AppHost.tap(videos.findViewById(R.id.playlist_thumb_img));
        AppHost.settle();
        assertEquals(View.VISIBLE, videos.findViewById(R.id.empty_layout).getVisibility());

        Activity albums = MyPageSteps.open(main, R.id.favourite_album);
        assertEquals(FavouriteAlbumActivity.class, albums.getClass());
        RecyclerView albumList = albums.findViewById(R.id.fav_album_recycler);
        // The single album marked above; tapping its favourite area removes it both on the screen
        // and on the server, which is checked by getFavouriteAlbum returning no data.
        assertEquals(1, albumList.getAdapter().getItemCount());
        assertEquals("Morning Bhajans", ((TextView) MyPageSteps.item(albumList, 0).findViewById(R.id.album_title)).getText().toString());
        AppHost.tap(MyPageSteps.item(albumList, 0).findViewById(R.id.favourite_layout));
        AppHost.settle();
        assertEquals(0, albumList.getAdapter().getItemCount());
        assertEquals(0, call(api().getFavouriteAlbum(1)).response.getData().size());
    }

    /**
     * The API takes the video id in a map under the key video_slug.
     */
    private static void addVideoFavourite(int videoId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("video_slug", videoId);
        call(api().addFavourite(map));
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.video_title)).getText().toString();
    }

    /**
     * Titles of the favourite videos the server currently returns, in the server's order, so that
     * removals made on screen can be checked against it.
     */
    private static List<String> serverFavourites() {
        UserResponse body = call(api().getFavouriteList(1));
        List<String> titles = new ArrayList<>();
        for (Data data : body.getUserDetails().getData()) {
            titles.add(data.getTitle());
        }
        return titles;
    }
}
