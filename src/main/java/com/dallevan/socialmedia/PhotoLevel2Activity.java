/*
 * Shows an album's photos under a title bar with a back button, placing PhotoLevel1Fragment in the
 * container and passing it the album id from the launching intent.
 */
package com.dallevan.socialmedia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dallevan.R;
import com.dallevan.socialmedia.view.fragment.PhotoLevel1Fragment;

public class PhotoLevel2Activity extends AppCompatActivity {

    int type;
    int id_2;
    String tittle;
    TextView heading;
    ImageView back_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_level2);

        // Missing int extras default to 0, and a missing title leaves the heading empty.
        type = getIntent().getIntExtra("type", 0);
        id_2 = getIntent().getIntExtra("id", 0);
        tittle = getIntent().getStringExtra("tittle");

        heading = (TextView) findViewById(R.id.album_feed_tittle);
        back_button = (ImageView) findViewById(R.id.photo_back_button);

        heading.setText(tittle);

        Bundle bundle = new Bundle();
        // Passed on under the same "id" key the intent used.
        bundle.putInt("id", id_2);

        Fragment photoLevel1Fragment = new PhotoLevel1Fragment();
        photoLevel1Fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.photo_feed_container,photoLevel1Fragment).commit();

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the normal back handling rather than finish, so the same path runs as for
                // the system back key.
                onBackPressed();
            }
        });

    }

}
