/*
 * Shows the photos of one collection in a vertical list, loaded page by page through
 * ISocialMediaPresenter, whose results come back in getPhotoCollectionResponse or onApiFailure.
 * onCreate reads the collection id and an optional image id from the intent and requests page 1,
 * and the scroll listener requests the next page once the last row is fully shown. Page 1 builds
 * the adapter around the returned collection, and later pages are appended to that collection's
 * data list. When an image id was passed, each response searches the loaded photos and opens that
 * image once it is found.
 */
package com.dallevan.socialmedia.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoCollection;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.feedsAdapter.ImageLevel2Adapter;

import java.io.Serializable;

import retrofit2.Response;

public class PhotoActivity extends AppCompatActivity implements ISocialMediaView
{
    ISocialMediaPresenter socialMediaPresenter;
    RecyclerView recyclerView;
    /**
     * Holds the collection from page 1; later pages append to its data list, which the adapter was
     * built around.
     */
    PhotoCollection photoCollection;
    ImageLevel2Adapter imageLevel2Adapter;
    /**
     * Collection id from the "id" extra, 0 when absent, sent with every page request.
     */
    int id_2;
    ProgressBar progressBar;
    ImageView imageView;
    /**
     * Id of an image to open directly, where 0 means none; it is reset to 0 after that image has
     * been opened.
     */
    int image_detail = 0;
    /**
     * True only while a load-more request is pending; the first page request in onCreate does not
     * set it.
     */
    boolean isLoading = false;
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        id_2 = getIntent().getIntExtra("id", 0);

        image_detail = getIntent().getIntExtra("image_detail", 0);
        photoCollection = new PhotoCollection();
        socialMediaPresenter = new ISocialMediaPresenter(this);
        recyclerView = (RecyclerView) findViewById(R.id.photo_collection_recycler);
        progressBar = (ProgressBar) findViewById(R.id.pagination_bar);
        imageView = (ImageView) findViewById(R.id.title_bar_back);
        socialMediaPresenter.getImageCollection(this, id_2, currentPage);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading && layoutManager != null)
                {
                    // Check if the last item is visible
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == imageLevel2Adapter.getItemCount() - 1)
                    {
                        // Load more data
                        progressBar.setVisibility(View.VISIBLE);
                        loadMore();
                        // Set right after the request, so further scroll events do nothing until
                        // the response or failure clears it.
                        isLoading = true;
                    }
                }
            }
        });

        imageView.setOnClickListener(v -> onBackPressed());
    }

    private void loadMore()
    {
        currentPage ++;
        socialMediaPresenter.getImageCollection(this, id_2, currentPage);
    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response, int pageNumber)
    {

    }

    @Override
    public void getLevel2Response(Response<UserResponse> response)
    {

    }

    @Override
    public void getFeedResponse(Response<FeedResponse> response)
    {

    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int pageNumber)
    {
        if (response != null && response.body() != null)
        {
            // Branches on the page number the presenter reports, not on currentPage.
            if (pageNumber == 1)
            {
                photoCollection = response.body().getResponse();
                imageLevel2Adapter = new ImageLevel2Adapter(this, PhotoActivity.this, photoCollection, getSupportFragmentManager(), this, image_detail);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(imageLevel2Adapter);
            } else
            {
                // The count is read before appending, so the insert starts after the old last row:
                // 20 rows plus 10 new ones notifies 10 inserts from position 20.
                int insertStart = imageLevel2Adapter.getItemCount();
                photoCollection.getData().addAll(response.body().getResponse().getData());
                imageLevel2Adapter.notifyItemRangeInserted(insertStart,
                        response.body().getResponse().getData().size());
            }
            isLoading = false;
            progressBar.setVisibility(View.GONE);

        }
        // Open the requested image directly when one was passed in
        if (image_detail != 0)
        {
            // Runs on every response, so an image on a later page is opened once that page loads;
            // until then image_detail stays set.
            for (int i = 0; i < photoCollection.getData().size(); i++)
            {
                if (photoCollection.getData().get(i).getId() == image_detail)
                {
                    Intent intent = new Intent(PhotoActivity.this, PhotoLevel2Fragment.class);
                    // The whole loaded list and the found index are passed, so the viewer starts
                    // at that photo, along with the post id of the collection.
                    intent.putExtra("image_list", (Serializable) photoCollection.getData());
                    intent.putExtra("position", i);
                    intent.putExtra("type", 2);
                    intent.putExtra("id", photoCollection.getPost().getId());
                    startActivity(intent);
                    image_detail = 0;
                    break;
                }
            }
        }

    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int pageNumber)
    {

    }

    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response, int pageNumber)
    {

    }


    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response, int pageNumber)
    {

    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response, int pageNumber)
    {

    }

    @Override
    public void onApiFailure(String response, int requestType)
    {
        // Only a pending load-more is undone: a failed page 3 resets currentPage to 2, so the next
        // scroll asks for page 3 again. A failed first page changes nothing here, and its spinner
        // is left as it was.
        if (isLoading)
        {
            isLoading = false;
            currentPage--;
            progressBar.setVisibility(View.GONE);
        }
    }

}
