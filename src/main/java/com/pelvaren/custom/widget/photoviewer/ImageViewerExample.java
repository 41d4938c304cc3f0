/*
 * Builds a full-screen ViewPager2 of three images and makes it the activity's content view. It
 * also keeps the selected page index in currentPosition so the pager can be sent back to it.
 * setupViewer creates the pager, attaches an ImageViewerAdapter, queues a jump to currentPosition,
 * and registers a callback that updates the field on each selection. A value stored in
 * currentPosition before setupViewer is therefore applied once the pager is attached.
 */
package com.pelvaren.custom.widget.photoviewer;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvaren.custom.widget.photoviewer.data.SimpleImageData;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerExample {
    public static final int VIEWER_ID = 1001;

    /**
     * 记录当前选中的 viewpager2 item 位置
     */
    public int currentPosition = 0;


    public void setupViewer(Activity activity) {
        ViewPager2 pager = new ViewPager2(activity);

        List<SimpleImageData> initDatas = new ArrayList<>();
        initDatas.add(new SimpleImageData("http://cdn.example//image/20260225/1772014224763575148_234_1_1.png?t=1772069934738"));
        initDatas.add(new SimpleImageData("http://cdn.example//image/20260225/1772014235640625839_234_1_1.png?t=1772069934738"));
        initDatas.add(new SimpleImageData("http://cdn.example//image/20260225/1772014235640625839_234_1_11.png?t=1772069934738"));

        ImageViewerAdapter<SimpleImageData> adapter = new ImageViewerAdapter<>(initDatas);
        pager.setAdapter(adapter);

        // One page on each side of the current one is kept built, so the neighbouring image is
        // ready before a swipe reaches it.
        pager.setOffscreenPageLimit(1);

        // Posted instead of called directly so the jump runs after setContentView has attached the
        // pager. Passing false moves straight to the page without animating through the pages in
        // between.
        pager.post(() -> restoreCurrentItem(pager));

        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The field is rewritten on each selection, so restoreCurrentItem always uses the
                // last page the user reached.
                currentPosition = position;
            }
        });

        activity.setContentView(pager);

    }

    private void restoreCurrentItem(ViewPager2 viewPager) {
        viewPager.setCurrentItem(currentPosition, false);
    }

}
