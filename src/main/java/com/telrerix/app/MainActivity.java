/*
 * Shows two swipeable pages in a ViewPager: an OnlineFragment at position 0 and an OfflineFragment
 * at position 1, each titled to match.
 */
package com.telrerix.app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrerix.app.fragment.OfflineFragment;
import com.telrerix.app.fragment.OnlineFragment;

/**
 * The main screen: the Online and Offline lists as two pages.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches RESUMED; the
        // neighbouring page the pager keeps alive stays at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields OfflineFragment, so this method, getCount and
                // getPageTitle must change together when a page is added.
                return position == 0 ? new OnlineFragment() : new OfflineFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Online" : "Offline";
            }
        });
    }
}
