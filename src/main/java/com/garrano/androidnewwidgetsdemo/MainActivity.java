/*
 * Sets up a four-tab pager and an options menu item that opens the favourites list. Each page gets
 * a new MyFragment that is told its tab index.
 */
package com.garrano.androidnewwidgetsdemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.garrano.androidnewwidgetsdemo.activities.ListDragSwipeActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Array order fixes each tab's position, the flag its fragment gets and its page title;
     * getCount reads the length, so a title added here adds a tab.
     */
    private final String[] titles = {"Android", "前端", "休息视频", "福利"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // FragmentPagerAdapter calls getItem only for a position whose fragment is not already in
        // the fragment manager, where it is tagged android:switcher:<pager id>:<position>.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", position);
                MyFragment fragment = new MyFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1; onOptionsItemSelected checks no id, so any item selected opens
        // ListDragSwipeActivity.
        menu.add(0, 1, 0, R.string.favourites);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, ListDragSwipeActivity.class));
        return true;
    }
}
