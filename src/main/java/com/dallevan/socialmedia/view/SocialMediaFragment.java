/*
 * Landing fragment of the social section: it inflates a themed card layout and opens
 * SocialMediaActivityL1 on tab 1 when the news feed card is tapped. Each time the fragment becomes
 * visible, it sets the QA_image drawable and, in one case, the llm card's link to LLMActivity. The
 * arguments carry a "type" id and "image_detail"; a non-zero type makes the created view open the
 * feed and then PhotoActivity for that id. The id is consumed afterwards so the launch happens
 * once.
 */
package com.dallevan.socialmedia.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.Constants;
import com.dallevan.app.Utils;
import com.dallevan.llm.view.LLMActivity;
import com.dallevan.model.HomePageData;
import com.dallevan.socialmedia.view.fragment.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class SocialMediaFragment extends Fragment {

    LinearLayout cardsContainer;
    List<HomePageData> dataList;
    FragmentManager mFragmentManager;
    RelativeLayout news_feed_rl, llm;
    /**
     * Non-zero when the arguments ask for a photo to be opened; reset to 0 after that launch.
     */
    int type = 0;
    ImageView QA_image;
    int image_detail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            Log.d("shorts", "onCreate: ");
            type = bundle.getInt("type", 0);
            image_detail = bundle.getInt("image_detail", 0);
        }
        dataList = new ArrayList<>();
        mFragmentManager = getActivity().getSupportFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Bundle bundle = this.getArguments();
        // Re-read here because the view can be recreated; once onViewCreated has removed the
        // argument, this yields 0.
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
        if (Utils.isDarkThemeEnabled()) {
            // The inflater is cloned with a theme wrapper, so the layout takes the dark or light
            // app theme according to the setting.
            View view = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark)).inflate(R.layout.fragment_social, container, false);
            ButterKnife.bind(this, view);
            return view;
        } else {
            View view = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme)).inflate(R.layout.fragment_social, container, false);
            ButterKnife.bind(this, view);
            return view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onHiddenChanged both route to onFragmentShown, so the card updates on
        // resume while visible and whenever a hidden fragment is shown again.
        if (!isHidden() && getUserVisibleHint()) {
            onFragmentShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onFragmentShown();
        }
    }

    private void onFragmentShown() {
        // Only the branch where the value is not -1 wires the llm click; with -1, just the image
        // changes and no listener is set here.
        if (Constants.IS_KEERTAN_VIEWER == -1) {
            QA_image.setImageDrawable(getActivity().getDrawable(R.drawable.social_image5));

        } else {
            QA_image.setImageDrawable(getActivity().getDrawable(R.drawable.social_image4));
            llm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), LLMActivity.class);
                    startActivity(intent);
                }
            });
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the plain portrait lock set in onCreate with sensor portrait, which allows
        // either portrait direction.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        bindView(view);

        if (type != 0) {
            // The feed is started first and PhotoActivity second, so the photo opens on top and
            // going back returns to the feed.
            Intent intent1 = new Intent(getActivity(), SocialMediaActivityL1.class);
            intent1.putExtra("position", 1);
            startActivity(intent1);
            Intent intent = new Intent(getActivity(), PhotoActivity.class);
            intent.putExtra("id", type);
            intent.putExtra("image_detail", image_detail);
            startActivity(intent);
            // Both the field and the argument are cleared so that a recreated view does not launch
            // the pair again.
            type = 0;
            getArguments().remove("type");
        }

        news_feed_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sIntent = new Intent(getActivity(), SocialMediaActivityL1.class);
                sIntent.putExtra("position", 1);
                startActivity(sIntent);
            }
        });
    }

    private void bindView(View view) {

        cardsContainer = getView().findViewById(R.id.cards_container);
        news_feed_rl = view.findViewById(R.id.news_feed_rl);
        QA_image = view.findViewById(R.id.QA_image);
        llm = view.findViewById(R.id.llm);
    }

}
