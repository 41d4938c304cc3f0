/*
 * Inflates one page view per TabEntity for a ViewPager and shows "Page: " followed by the tab
 * title. instantiateItem adds the view to the container and returns the same view as the page key.
 * isViewFromObject matches pages by identity, and destroyItem removes that view again. getCount,
 * getItem and getPageTitle all read the same items list.
 */
package com.renrobex.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.renrobex.base.entity.TabEntity;
import com.renrobex.mine.R;

import java.util.ArrayList;
import java.util.List;

public class DemoColorPagerAdapter extends PagerAdapter {

    public List<TabEntity> items = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_lay, container, false);
        TextView text = inflate.findViewById(R.id.title);
        text.setText("Page: " + items.get(position).getTabTitle());
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Copies the argument into a new ArrayList, so later edits to the caller's list are not seen;
     * a null argument throws. It does not call notifyDataSetChanged, so the caller must.
     */
    public void setItems(List<TabEntity> items) {
        this.items = new ArrayList<>(items);
    }

    public TabEntity getItem(int currentItem) {
        return items.get(currentItem);
    }

    @Override
    public String getPageTitle(int position) {
        return items.get(position).getTabTitle();
    }
}
