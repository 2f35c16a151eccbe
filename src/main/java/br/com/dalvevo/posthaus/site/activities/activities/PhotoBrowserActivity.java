package br.com.dalvevo.posthaus.site.activities.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.BaseActivity;
import br.com.dalvevo.posthaus.site.components.CustomButton;
import br.com.dalvevo.posthaus.site.components.HackyViewPager;
import br.com.dalvevo.posthaus.site.components.PhotoBrowserItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Full-screen gallery of the product photos, one zoomable page each. It is started for result
 * (RequestCodeConstants.REQUEST_CODE_PHOTO_BROWSER) and hands back the position of the photo shown
 * when it was closed, so the product page can show the same one.
 */
public class PhotoBrowserActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_URLS = "imageUrls";
    public static final String EXTRA_POSITION = "position";

    @Bind(R.id.view_pager)
    HackyViewPager mViewPager;
    @Bind(R.id.view_pager_button)
    CustomButton mButton;

    private ArrayList<String> mImageUrls;

    public static Intent createIntent(Context context, ArrayList<String> imageUrls, int position) {
        Intent intent = new Intent(context, PhotoBrowserActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, imageUrls);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        ButterKnife.bind(this);

        mImageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<>();
        }
        mViewPager.setAdapter(new PhotoPagerAdapter());
        mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithPosition();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finishWithPosition();
    }

    private void finishWithPosition() {
        Intent data = new Intent();
        data.putExtra(EXTRA_POSITION, mViewPager.getCurrentItem());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoBrowserItem item = new PhotoBrowserItem(container.getContext());
            item.setPhotoUrl(mImageUrls.get(position));
            container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
