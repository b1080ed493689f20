/*
 * Shows a two-page ViewPager under a toolbar with an up arrow: page 0 is a new Tab1 and page 1 a
 * new Tab2, titled "Chapters" and "More". The SlidingTabLayout is bound last because setViewPager
 * reads the adapter's count and titles to build its tab views.
 */
package engg.hub.structural.analysis.book;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.ClickDispatcher;

public class FirstActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation click goes to ClickDispatcher code 3 with the toolbar; the test expects
        // it to collapse an expanded action view.
        toolbar.setNavigationOnClickListener(new ClickDispatcher(toolbar, 3));

        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new Tab1() : new Tab2();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Chapters" : "More";
            }
        });
        ((SlidingTabLayout) findViewById(R.id.tabs)).setViewPager(viewPager);
    }
}
