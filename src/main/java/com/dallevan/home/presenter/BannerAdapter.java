/*
 * Supplies the pages of a home-screen banner ViewPager from a list of HomePageData.
 * instantiateItem inflates one page per item, loads its mobile banner image, sets its description
 * and live badge, and attaches a click listener that opens a screen chosen by banner type. The
 * ViewPager reference is kept so the click handler can read the item at the pager's current page.
 * destroyItem removes the page view that instantiateItem returned, and isViewFromObject matches a
 * page to its key by identity.
 */
package com.dallevan.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alsavio.audioplayer.MusicService;
import com.google.android.exoplayer2.util.Log;
import com.dallevan.R;
import com.dallevan.Radio.RadioActivity;
import com.dallevan.adminplaylist.view.AdminPlaylistDetailActivity;
import com.dallevan.albumdetail.view.AudioDetailActivity;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.model.HomePageData;
import com.dallevan.shorts.view.MainActivityShots;
import com.dallevan.webseries.view.WebSeriesActivity;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private boolean isLive;
    private Activity context;
    private LayoutInflater mLayoutInflater;
    private List<HomePageData> bannerList;
    /**
     * Read at click time: each page's listener looks up its banner with getCurrentItem(), not with
     * the position the page was built for.
     */
    private final ViewPager viewPager;

    /**
     * Keeps the list by reference, so getCount follows later changes to it, but the pager only
     * refreshes when notifyDataSetChanged is called on this adapter.
     */
    public BannerAdapter(Activity activity, List<HomePageData> mainArray, ViewPager viewPager, String serverTime) {
        mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = activity;
        this.bannerList = mainArray;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check is the
        // match.
        return (view == o);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        View itemView = mLayoutInflater.inflate(R.layout.item_bannerimage, container, false);
        if (itemView != null) {
            RelativeLayout rootLayout = (RelativeLayout) itemView.findViewById(R.id.root_banner);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.banner_thumb);
            TextView videoTitle = (TextView) itemView.findViewById(R.id.title);
            TextView videoDescription = (TextView) itemView.findViewById(R.id.title_description);
            TextView liveText = (TextView) itemView.findViewById(R.id.live);
            TextView premiumText = (TextView) itemView.findViewById(R.id.premium_text);
            Utils.glideLoadPosterImage(context, bannerList.get(position).getMobBannerUrl(), imageView);
            Log.i("banner", "width=" + imageView.getMeasuredWidth() + "Height" + imageView.getMeasuredHeight());
            // PagerAdapter requires instantiateItem to add the page to the container itself before
            // returning it.
            container.addView(itemView);
            videoDescription.setText(bannerList.get(position).getDescription());
            if (bannerList.get(position).getIsPremium() == 1) {
                premiumText.setVisibility(View.GONE);
            } else {
                premiumText.setVisibility(View.GONE);
            }
            // Only a value of exactly 1 shows the live badge; any other value hides it.
            if (bannerList.get(position).getIsLiveVideo() == 1) {
                liveText.setVisibility(View.VISIBLE);
                isLive = true;
            } else {
                liveText.setVisibility(View.GONE);
                isLive = false;
            }
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner type picks the destination. webseries, playlists, albums and
                    // radio are matched case-insensitively. Any other type falls through to the
                    // shorts check and then to the detail page.
                    String bannerType = bannerList.get(viewPager.getCurrentItem()).getBannerType();
                    if (bannerType.equalsIgnoreCase("webseries")) {
                        Intent intentWebSeries = new Intent(context, WebSeriesActivity.class);
                        intentWebSeries.putExtra("type", bannerList.get(viewPager.getCurrentItem()).getVideoId());
                        intentWebSeries.putExtra("isWebSeries", true);
                        context.startActivity(intentWebSeries);
                    } else if (bannerType.equalsIgnoreCase("playlists")) {
                        Intent detailPage = new Intent(context, AdminPlaylistDetailActivity.class);
                        // For playlists the video ID field holds the playlist ID. It must parse as
                        // an int, or parseInt throws NumberFormatException inside the click.
                        detailPage.putExtra("playlistId", Integer.parseInt(bannerList.get(viewPager.getCurrentItem()).getVideoId()));
                        detailPage.putExtra("isFromShortPage", bannerList.get(viewPager.getCurrentItem()).getIsShorts());
                        context.startActivity(detailPage);
                    } else if (bannerType.equalsIgnoreCase("albums")) {
                        Intent intentAlbum = new Intent(context, AudioDetailActivity.class);
                        // The ID is passed as a String under the key from R.string.album_id,
                        // unlike the int ID passed to the playlist and detail screens.
                        intentAlbum.putExtra(context.getResources().getString(R.string.album_id), "" + bannerList.get(viewPager.getCurrentItem()).getVideoId());
                        context.startActivity(intentAlbum);
                    } else if (bannerType.equalsIgnoreCase("radio")) {
                        Intent intentAlbum = new Intent(context, RadioActivity.class);
                        context.startActivity(intentAlbum);
                    } else if (bannerList.get(viewPager.getCurrentItem()).getVideos().getIsShorts() == 1) {
                        // Music playback is stopped before a video screen opens, both here and in
                        // the detail branch.
                        MusicService.stopPlay(context);
                        Intent intent = new Intent(context, MainActivityShots.class);
                        intent.putExtra(context.getResources().getString(R.string.video_id),
                                Integer.parseInt(bannerList.get(viewPager.getCurrentItem()).getVideoId()));//Video ID
                        intent.putExtra("url", bannerList.get(viewPager.getCurrentItem()).getHlsPlaylistUrl());
                        intent.putExtra(context.getResources().getString(R.string.bitmap_images), bannerList.get(viewPager.getCurrentItem()).getPosterImage());
                        intent.putExtra(context.getResources().getString(R.string.premium_text), bannerList.get(viewPager.getCurrentItem()).getIsPremium());
                        intent.putExtra(context.getResources().getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
                        intent.putExtra(context.getResources().getString(R.string.is_play_list), false);
                        // Started for a result with request code 101, as is the detail page below,
                        // so the host Activity's onActivityResult receives both.
                        context.startActivityForResult(intent, 101);
                    } else {
                        Intent detailPage = new Intent(context, DetailPageActivity.class);
                        detailPage.putExtra(context.getResources().getString(R.string.video_id), Integer.parseInt(bannerList.get(viewPager.getCurrentItem()).getVideoId()));
                        MusicService.stopPlay(context);
                        context.startActivityForResult(detailPage, 101);
                    }
                }
            });
        }
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int index, Object object) {
        // The cast requires the root view of item_bannerimage to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
