package com.dallevan.walkthrough.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.walkthrough.presenter.GetStartedAdapter;

import me.relex.circleindicator.CircleIndicator;

/**
 * A {@link FragmentActivity} subclass that shows the walkthrough screens.
 */
public class GetStartedActivity extends FragmentActivity implements
        ViewPager.OnPageChangeListener {


    /**
     * {@link TextView} to display the next button
     */
    TextView btnNext;

    /**
     * {@link TextView} to display the skip button
     */

    TextView btnSkip;

    /**
     * {@link TextView} to display the continue button
     */
    TextView btnContinue;
    ViewPager viewPager;
    CircleIndicator indicator;


    /**
     * Method when the activity is in created state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_getstarted);

        // Views are looked up here before any of them is used below; every later step in onCreate
        // dereferences these fields.
        bindView();
        ButterKnife.bind(this);
        GetStartedAdapter getStartedAdapter = new GetStartedAdapter(this);
        viewPager.setAdapter(getStartedAdapter);
        indicator = findViewById(R.id.indicator);
        // The adapter is set first so the indicator can read the page count when it is attached.
        indicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);

        /**
         * Listener for onSkip
         * Preference is stored so the walkthrough screens are marked as seen
         */
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkip();
            }
        });

        /**
         * Method to get the next view with accordance to the current view
         */
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNext();
            }
        });

        /**
         * Method to open the login screen on completion of the walkthrough screens
         */
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinue();
            }
        });
    }

    /**
     * Method to bind the view's of the current layout
     */
    private void bindView() {
        btnNext = (TextView) findViewById(R.id.next);
        btnSkip = (TextView) findViewById(R.id.skip);
        btnContinue = (TextView) findViewById(R.id.continue_button);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicator = findViewById(R.id.indicator);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page index 4, the fifth page, swaps the skip and next controls and the indicator for the
        // continue button; any other index restores them. This index has to match the page count
        // of GetStartedAdapter.
        if (position == 4) {
            // INVISIBLE rather than GONE keeps each view's space in the layout, so the remaining
            // controls do not shift between pages.
            indicator.setVisibility(View.INVISIBLE);
            btnSkip.setVisibility(View.INVISIBLE);
            btnNext.setVisibility(View.INVISIBLE);
            btnContinue.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.VISIBLE);
            btnSkip.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btnContinue.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    void onSkip() {
        skip();
    }

    void onNext() {
        // Moves one page forward with a smooth scroll, for example from index 2 to 3. ViewPager
        // clamps an index past the last page.
        viewPager.setCurrentItem(getItem(+1), true);
    }

    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Continue and skip end the same way, so the seen flag is stored on either path.
     */
    void onContinue() {
        skip();
    }

    /**
     * Method to save the preference of the walkthrough screen and open the login screen
     */
    void skip() {
        // The flag is stored before the login screen opens. finish() removes this activity, so
        // Back from login does not return to the walkthrough.
        AppController.storeBooleanPreferences("is_walkthrough", true);
        Intent i = new Intent(GetStartedActivity.this, LoginActivity.class);
        startActivity(i);
        GetStartedActivity.this.finish();
    }
}
