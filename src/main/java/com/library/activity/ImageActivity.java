/*
 * Pages through the picture URLs passed by open, starting at the given index, with a 1-based
 * counter such as 2/5. open puts position and urls into the intent, and BaseActivity calls
 * onGetBundle before initActivity, so both fields are set before the adapter is built.
 */
package com.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.R;
import com.library.utils.GlideUtil;

import java.util.ArrayList;

/**
 * Full-screen pictures, swiped one by one from the given position; a tap closes the screen.
 */
public class ImageActivity extends BaseActivity {

    private ArrayList<String> urls = new ArrayList<>();
    private int position;

    public static void open(Context context, int position, ArrayList<String> urls) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("urls", urls);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing key gives 0, the first picture.
        position = bundle.getInt("position");
        // Without urls the list stays empty and the pager has no pages.
        if (bundle.getStringArrayList("urls") != null) {
            urls = bundle.getStringArrayList("urls");
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        final TextView tvIndex = findViewById(R.id.tv_index);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // FIT_CENTER shows the whole picture, with bars if needed, instead of cropping it.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                GlideUtil.loadPicture(urls.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        // ViewPager keeps the index within 0 to count - 1, and selecting page 0 on a new adapter
        // changes nothing, so onPageSelected may not fire here.
        viewPager.setCurrentItem(position);
        // The counter is therefore set straight from getCurrentItem, e.g. position 5 with 3 URLs
        // shows 3/3.
        tvIndex.setText((viewPager.getCurrentItem() + 1) + "/" + urls.size());
    }

    @Override
    public void initListener() {
    }
}
