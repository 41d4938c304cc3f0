/*
 * Draws a horizontal tab bar built from either plain titles or icon entities, with optional
 * dividers and a background bar. It moves an indicator and the scroll position in step with paging
 * callbacks. Attributes are read once in the constructor. setTabs or setTabList then fill the data
 * and call notifyTabsChanged, which rebuilds the tab items, the indicator and the child view tree,
 * wrapping them in a LineHorizontalScrollView when useScroll is set. After that, onPageScrolled
 * and onPageSelected update selection state, scroll the bar, and forward to the indicator and
 * ViewPagerScrollHelper. Tab clicks go to the pager through viewPagerSelectListener. Style fields
 * reach the tab items only during a rebuild, so they must be set before it.
 */
package com.pelvaren.custom.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.custom.utils.Utils;
import com.pelvaren.custom.widget.tablayout.entity.CustomTabEntity;
import com.pelvaren.custom.widget.tablayout.helper.ViewPagerScrollHelper;
import com.pelvaren.custom.widget.tablayout.indicator.IIndicator;
import com.pelvaren.custom.widget.tablayout.indicator.TabIndicator;
import com.pelvaren.custom.widget.tablayout.item.TabItem;
import com.pelvaren.custom.widget.tablayout.item.TabItemWithIcon;
import com.pelvaren.custom.widget.tablayout.listener.OnTabSelectListener;
import com.pelvaren.custom.widget.tablayout.listener.OnViewPagerSelectListener;
import com.pelvaren.custom.widget.tablayout.listener.OnViewPagerSelectListenerWrapper;
import com.pelvaren.custom.widget.tablayout.viewpager.IOnPageChangeCallback;
import com.pelvaren.library.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonTabLayout extends FrameLayout implements IOnPageChangeCallback {
    /**
     * Assigned only by addIndicator. It stays null before the first rebuild; when a rebuild runs
     * with useIndicator false, the previous object is kept but is no longer in the view tree.
     */
    public IIndicator indicator;
    public final LinearLayout tabContainer;/* 存放tab标题的容器 */
    public LineHorizontalScrollView scrollView;/* 内容容器，为了左右滚动 */
    public final GradientDrawable barDrawable = new GradientDrawable();
    public final LinearLayout indicatorContainer;
    /**
     * Tab titles are read when tabStyle is not 1; tabEntities are read when tabStyle is 1.
     */
    public final List<String> tabTitles = new ArrayList<>();
    public final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * tabCount is the number of items built by the last rebuild and bounds every index lookup in
     * getTabItem. lastTab is -1 only until the first onPageSelected copies currentTab into it.
     */
    public int tabCount, currentTab, lastTab = -1;
    /**
     * Set true by the first onPageSelected and never cleared in this class.
     */
    public boolean pageSelected;
    public int tabStyle;

    public boolean spaceEqual;
    /**
     * A positive itemWidth gives every tab that fixed pixel width and overrides both spaceEqual
     * and tabWeights.
     */
    public float itemWidth;
    /**
     * Weights apply only when itemWidth is not positive and spaceEqual is false. Tabs past the end
     * of the array fall back to wrap-content width.
     */
    public float[] tabWeights;
    public int tabPadding;

    public int dividerColor;
    public float dividerWidth;
    public float dividerPadding;
    public final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int indicatorStyle;
    public int indicatorColor;
    public float indicatorHeight;
    public float indicatorWidth;
    public float indicatorRadius;
    public float indicatorMarginX;
    public float indicatorMarginY;
    public boolean indicatorWidthEqualTab;

    public int barColor;
    public int barStrokeColor;
    public float barStrokeWidth;

    public float textSize;
    public float textSelectedSize;
    public int textColor;
    public int textSelectedColor;
    public int textBoldStyle;

    public boolean iconVisible;
    public int iconGravity;
    public float iconWidth;
    public float iconHeight;
    public float iconMargin;

    // 是否可左右滚动
    public boolean useScroll;
    // 是否启用指示器
    public boolean useIndicator;

    // 居中
    public boolean pivotScroll;
    /**
     * Fraction of the scroll view's width where the tracked tab's centre is placed; 0.5 puts it in
     * the middle.
     */
    public float pivotX = 0.5f;
    // 滑动时跟随（默认） true，页面选中时  false
    public boolean followFingerScroll = true;
    // 支持平滑滚动
    public boolean smoothScroll = true;
    public boolean skimOver = true;
    public final ViewPagerScrollHelper scrollHelper;
    public OnTabSelectListener tabSelectListener;
    public OnViewPagerSelectListener viewPagerSelectListener;

    public CommonTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommonTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        
        // FrameLayout skips onDraw by default. Without this, the dividers and the style-3 bar
        // would never be painted.
        setWillNotDraw(false);
        // Clipping is off here and on tabContainer so the indicator and tab contents may draw past
        // their bounds.
        setClipChildren(false);
        setClipToPadding(false);

        tabContainer = new LinearLayout(context);
        tabContainer.setClipChildren(false);
        tabContainer.setClipToPadding(false);

        indicatorContainer = new LinearLayout(context);

        scrollHelper = new ViewPagerScrollHelper(this);

        // Fields are filled from XML attributes through a callback. Any value an attribute leaves
        // unset takes the default given in readAttributes.
        CompatUtils.obtainStyledAttributes(context, attrs, R.styleable.TabLayout,
                array -> readAttributes(context, array));

    }

    private void readAttributes(Context context, TypedArray array) {
        //设置承载内容的容器可以滚动
        useScroll = array.getBoolean(R.styleable.TabLayout_ctl_useScroll, false);
        useIndicator = array.getBoolean(R.styleable.TabLayout_ctl_useIndicator, true);

        pivotScroll = array.getBoolean(R.styleable.TabLayout_ctl_pivotScroll, false);
        pivotX = array.getFloat(R.styleable.TabLayout_ctl_pivotX, 0.5f);
        followFingerScroll = array.getBoolean(R.styleable.TabLayout_ctl_followFingerScroll, true);
        smoothScroll = array.getBoolean(R.styleable.TabLayout_ctl_smooth, true);
        skimOver = array.getBoolean(R.styleable.TabLayout_ctl_skimOver, true);

        tabStyle = array.getInt(R.styleable.TabLayout_ctl_tab_style, 0);
        spaceEqual = array.getBoolean(R.styleable.TabLayout_ctl_tab_spaceEqual, false);
        // The default is a negative width, which keeps itemWidth inactive so spaceEqual or
        // tabWeights decide the layout.
        itemWidth = array.getDimension(R.styleable.TabLayout_ctl_tab_itemWidth, Utils.dp2px(context, -1));
        tabPadding = (int) array.getDimension(R.styleable.TabLayout_ctl_tab_padding, 0);

        // As an int colour, -1 is opaque white (0xFFFFFFFF); dividerColor, indicatorColor and
        // barColor all default to it.
        dividerColor = array.getColor(R.styleable.TabLayout_ctl_divider_color, -1);
        dividerWidth = array.getDimension(R.styleable.TabLayout_ctl_divider_width, Utils.dp2px(context, 0));
        dividerPadding = array.getDimension(R.styleable.TabLayout_ctl_divider_padding, 0);

        indicatorStyle = array.getInt(R.styleable.TabLayout_ctl_indicator_style, 0);
        indicatorColor = array.getColor(R.styleable.TabLayout_ctl_indicator_color, -1);
        indicatorHeight = array.getDimension(R.styleable.TabLayout_ctl_indicator_height,
                Utils.dp2px(context, 3));
        indicatorWidth = array.getDimension(R.styleable.TabLayout_ctl_indicator_width, 0);
        indicatorRadius = array.getDimension(R.styleable.TabLayout_ctl_indicator_radius, 0);
        indicatorMarginX = array.getDimension(R.styleable.TabLayout_ctl_indicator_marginX, 0);
        indicatorMarginY = array.getDimension(R.styleable.TabLayout_ctl_indicator_marginY, 0);
        indicatorWidthEqualTab = array.getBoolean(R.styleable.TabLayout_ctl_indicator_widthEqualTab, false);

        barColor = array.getColor(R.styleable.TabLayout_ctl_bar_color, -1);
        // The stroke colour follows indicatorColor unless set. Selected text size and colour
        // likewise copy the unselected values unless given.
        barStrokeColor = array.getColor(R.styleable.TabLayout_ctl_bar_strokeColor, indicatorColor);
        barStrokeWidth = array.getDimension(R.styleable.TabLayout_ctl_bar_strokeWidth, 0);

        textSize = array.getDimension(R.styleable.TabLayout_ctl_textSize, Utils.sp2px(getContext(), 14));
        textSelectedSize = array.getDimension(R.styleable.TabLayout_ctl_textSelectedSize, textSize);
        textColor = array.getColor(R.styleable.TabLayout_ctl_textColor, 0xFF000000);
        textSelectedColor = array.getColor(R.styleable.TabLayout_ctl_textSelectedColor, textColor);
        textBoldStyle = array.getInt(R.styleable.TabLayout_ctl_textBold, 0);

        iconVisible = array.getBoolean(R.styleable.TabLayout_ctl_iconVisible, true);
        iconGravity = array.getInt(R.styleable.TabLayout_ctl_iconGravity, Gravity.TOP);
        iconWidth = array.getDimension(R.styleable.TabLayout_ctl_iconWidth, Utils.dp2px(getContext(), 0));
        iconHeight = array.getDimension(R.styleable.TabLayout_ctl_iconHeight, Utils.dp2px(getContext(), 0));
        iconMargin = array.getDimension(R.styleable.TabLayout_ctl_iconMargin, Utils.dp2px(getContext(), 2.5f));
    }

    /**
     * Index comes from the child position in tabContainer. Clicking the current tab, or clicking
     * with no pager listener set, does nothing. Selection state changes only when the pager
     * reports back through onPageSelected.
     */
    private void onTabClicked(View view) {
        int index = tabContainer.indexOfChild(view);
        if (index != -1 && index != currentTab && viewPagerSelectListener != null) {
            viewPagerSelectListener.selectPage(index, smoothScroll);
        }
    }

    /**
     * 添加指示器
     */
    public final void addIndicator() {
        // All indicator settings are copied from the fields at call time. A later field change
        // needs another rebuild to reach the indicator.
        TabIndicator indicator = new TabIndicator(getContext(), this);
        indicator.setIndicatorStyle(indicatorStyle);
        indicator.setIndicatorColor(indicatorColor);
        indicator.setIndicatorHeight(indicatorHeight);
        indicator.setIndicatorWidth(indicatorWidth);
        indicator.setRoundRadius(indicatorRadius);
        indicator.setMarginX(indicatorMarginX);
        indicator.setMarginY(indicatorMarginY);

        CompatUtils.run(() -> applyWidthEqualTab(indicator));

        // The indicator fills indicatorContainer. In both layouts that container is added before
        // tabContainer, so it draws beneath the tabs.
        indicatorContainer.addView(indicator, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.indicator = indicator;
    }

    private void applyWidthEqualTab(TabIndicator indicator) {
        indicator.setWidthEqualTab(indicatorWidthEqualTab);
    }

    /**
     * 设置tab的样式和布局参数并添加到容器
     */
    public final void addTabItem(int index, TabItem tabItem) {
        tabItem.setTextSize(textSize);
        tabItem.setTextSelectedSize(textSelectedSize);
        tabItem.setTextColor(textColor);
        tabItem.setTextSelectedColor(textSelectedColor);
        tabItem.setTextBoldStyle(textBoldStyle);
        tabItem.setOnClickListener(this::onTabClicked);

        // Width is chosen in order: fixed itemWidth, then equal weight, then tabWeights, then wrap
        // content. Example: itemWidth -1, spaceEqual false, tabWeights {1,2} gives weights 1 and 2
        // to tabs 0 and 1, and wrap content to tab 2.
        LinearLayout.LayoutParams lp;
        // 表示自适应，自定义一些属性
        if (itemWidth > 0)
            lp = new LinearLayout.LayoutParams((int) itemWidth, LayoutParams.MATCH_PARENT);
        else if (spaceEqual)
            lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        else {
            if (tabWeights != null && tabWeights.length > index)
                lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, tabWeights[index]);
            else
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // 设置内间距
        tabItem.setPadding(tabPadding, 0, tabPadding, 0);
        // Inserted at the given index, so index may not exceed the container's current child
        // count.
        tabContainer.addView(tabItem, index, lp);
    }

    // 通知标题或图标发生变化
    public final void notifyTabsChanged() {

        // When the chosen list is empty, tabCount becomes 0 and the method returns before removing
        // the old views. getTabItem then returns null for every index, and onDraw draws nothing.
        tabCount = tabStyle == 1 ? tabEntities.size() : tabTitles.size();
        if (tabCount == 0)
            return;

        // 创建tab item
        tabContainer.removeAllViews();
        for (int i = 0; i < tabCount; i++) {
            TabItem tabItem;
            if (tabStyle == 1) {
                tabItem = new TabItemWithIcon(getContext(), tabEntities.get(i),
                        iconGravity, iconWidth, iconHeight, iconMargin);
            } else
            {
                tabItem = new TabItem(getContext());
                tabItem.setTabTitle(tabTitles.get(i));
            }
            addTabItem(i, tabItem);
        }

        // 指示器
        indicatorContainer.removeAllViews();
        if (useIndicator)
            addIndicator();

        // On a rebuild the containers may still sit inside the previous scroll view's inner
        // FrameLayout. They must be detached first, because Android throws when adding a view that
        // already has a parent.
        removeAllViews();
        if (tabContainer.getParent() instanceof ViewGroup)
            ((ViewGroup) tabContainer.getParent()).removeView(tabContainer);
        if (indicatorContainer.getParent() instanceof ViewGroup)
            ((ViewGroup) indicatorContainer.getParent()).removeView(indicatorContainer);

        // 处理滚动条
        LayoutParams flp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // In scroll mode, indicator and tabs share one FrameLayout inside a new
        // LineHorizontalScrollView, so they scroll together. scrollView is assigned only here, and
        // scrollTabs does nothing while it is null.
        if (useScroll) {
            FrameLayout scrollViewSubView = new FrameLayout(getContext());
            scrollViewSubView.addView(indicatorContainer, flp);
            scrollViewSubView.addView(tabContainer, flp);

            scrollView = new LineHorizontalScrollView(getContext(), tabContainer,
                    dividerColor, dividerWidth, dividerPadding);
            scrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to the viewport width when the tabs are narrower
            // than the bar, so equal or weighted widths still fill it.
            scrollView.setFillViewport(true);
            scrollView.setClipChildren(false);// 允许indicator 超出本View边界
            scrollView.setClipToPadding(false);
            scrollView.addView(scrollViewSubView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            addView(scrollView, flp);
        } else {
            addView(indicatorContainer, flp);
            addView(tabContainer, flp);
        }

        // The helper receives the new count only after the views exist.
        scrollHelper.setTabCount(tabCount);
    }

    /**
     * 滚动tabbar
     */
    public final void scrollTabs(float positionOffset, boolean stay,
                                 TabItem currentTabTitle,
                                 TabItem nextTabTitle) {
        // stay is true when called from onPageSelected and false when called from onPageScrolled.
        if (scrollView == null || currentTabTitle == null)
            return;

        if (stay) {
            // In follow-finger mode the bar is already positioned by the scroll callbacks, so
            // selection adds no scroll of its own.
            if (!followFingerScroll) {
                // 居中滚动
                if (pivotScroll) {
                    float center = currentTabTitle.getCenterX();
                    float width = scrollView.getWidth();
                    // Example: tab centre 500, scroll view width 400, pivotX 0.5 gives 300, which
                    // places the tab's centre in the middle. HorizontalScrollView clamps values
                    // that fall outside its range.
                    float offetX = center - width * pivotX;

                    if (smoothScroll)
                        scrollView.smoothScrollTo((int) offetX, 0);
                    else
                        scrollView.scrollTo((int) offetX, 0);
                } else {
                    // 滚动到当前tab完全可见
                    if (scrollView.getScrollX() > currentTabTitle.getLeft()) {
                        if (smoothScroll)
                            scrollView.smoothScrollTo(currentTabTitle.getLeft(), 0);
                        else
                            scrollView.scrollTo(currentTabTitle.getLeft(), 0);
                    }
                    else if (scrollView.getScrollX() + getWidth() < currentTabTitle.getRight()) {
                        int offetX = currentTabTitle.getRight() - getWidth();
                        if (smoothScroll)
                            scrollView.smoothScrollTo(offetX, 0);
                        else
                            scrollView.scrollTo(offetX, 0);
                    }
                }
            }
        } else {
            if (nextTabTitle == null)
                return;

            if (followFingerScroll) {
                // 滑动窗口跟随手指
                float currentCenter = currentTabTitle.getCenterX();
                float nextCenter = nextTabTitle.getCenterX();
                // Interpolates between the two tab centres by the page offset. Example: centres
                // 100 and 300 with offset 0.25 give 150. With width 400 and pivotX 0.5, finalX is
                // -50, which the scroll view clamps to 0.
                float offsetX = currentCenter + (nextCenter - currentCenter) * positionOffset;
                float halfWidth = scrollView.getWidth() * pivotX;
                float finalX = offsetX - halfWidth;// 调整偏移位置

                // Always an immediate scroll, because this runs on every frame of a page swipe.
                scrollView.scrollTo((int) finalX, 0);
            }
        }
    }

    /**
     * 绘制分割线和衬货
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabCount <= 0) return;

        int height = getHeight();
        float lineLeft = getPaddingLeft();
        // draw divider line 绘制分割线
        if (!useScroll && dividerWidth > 0f) {
            dividerPaint.setStrokeWidth(dividerWidth);
            dividerPaint.setColor(dividerColor);

            for (int i = 0; i < tabCount - 1; i++) {
                View tab = tabContainer.getChildAt(i);
                canvas.drawLine(lineLeft + tab.getRight(), dividerPadding,
                        lineLeft + tab.getRight(), height - dividerPadding, dividerPaint);
            }
        }

        // draw bar 衬货，绘制矩形 背景区域
        if (3 == indicatorStyle) {
            barDrawable.setColor(barColor);
            barDrawable.setStroke((int) barStrokeWidth, barStrokeColor);
            barDrawable.setCornerRadius(indicatorRadius);
            barDrawable.setBounds(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            barDrawable.draw(canvas);
        }
    }

    // ViewPager的ViewPagerChangeListener
    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void onPageScrollStateChanged(int state) {
        scrollHelper.onPageScrollStateChanged(state);
    }

    // ViewPager的ViewPagerChangeListener
    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Indexes are capped at the last tab, so on the last page the current and next items are
        // the same and interpolation stays in place. With tabCount 0 both lookups return null and
        // scrollTabs returns.
        TabItem curTabTitle = getTabItem(Math.min(tabCount - 1, position));
        TabItem nextTabTitle = getTabItem(Math.min(tabCount - 1, position + 1));

        scrollTabs(positionOffset, false, curTabTitle, nextTabTitle);
        if (indicator != null)
            indicator.onPageScrolled(position, positionOffset, curTabTitle, nextTabTitle);
    }

    /**
     * ViewPager当前页切换时回调
     */
    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void onPageSelected(int position) {
        // The order matters: indexes update, then the helper, then the previous item is unselected
        // before the new one is selected. The listener, the scroll and the indicator follow. If
        // the same position is reported twice, that item is unselected and then selected again.
        lastTab = currentTab;
        currentTab = position;
        pageSelected = true;

        scrollHelper.onPageSelected(position);

        TabItem lastTabItem = getTabItem(lastTab);
        if (lastTabItem != null)
            lastTabItem.onUnselected(lastTab, tabCount);

        TabItem currentTabItem = getTabItem(currentTab);
        if (currentTabItem != null)
            currentTabItem.onSelected(currentTab, tabCount);

        if (tabSelectListener != null)
            tabSelectListener.onTabSelect(position);

        // update indicator position
        TabItem curTabTitle = getTabItem(Math.min(tabCount - 1, position));
        TabItem nextTabTitle = getTabItem(Math.min(tabCount - 1, position + 1));
        // An offset of 0 with stay true makes scrollTabs apply the pivot or make-visible scroll,
        // not the finger-following one.
        scrollTabs(0, true, curTabTitle, nextTabTitle);

        if (indicator != null)
            indicator.onPageSelected(position);
    }


    @Nullable
    public TabItem getTabItem(int index) {
        // Bounds are checked against tabCount rather than the child count. The cast relies on
        // notifyTabsChanged putting only TabItems in tabContainer.
        if (this.tabContainer == null || index < 0 || index >= tabCount)
            return null;

        return (TabItem) tabContainer.getChildAt(index);
    }

    /**
     * @param msgNumber 更新指定Tab上的显示小红点
     */
    public void showMsg(int position, int msgNumber) {
        TabItem tabItem = getTabItem(position);
        if (tabItem == null) return;
        tabItem.showMsg(msgNumber);
    }

    /**
     * @param msgNumber 更新指定Tab上的显示小红点
     */
    public void setMsg(int position, int msgNumber) {
        // Zero or negative counts hide the badge; positive counts show it.
        if (msgNumber <= 0) {
            hideMsg(position);
        } else {
            showMsg(position, msgNumber);
        }
    }

    /**
     * @param tabPos 某一个Tab上的显示小红点
     */
    public void clearMsg(int tabPos) {
        showMsg(tabPos, 0);
    }

    /**
     * @param tabPos 某一个Tab上的显示小红点
     */
    public void hideMsg(int tabPos) {
        TabItem tabItem = getTabItem(tabPos);
        if (tabItem == null) return;
        tabItem.hideMsg();
    }

    /**
     * 设置分割线样式
     */
    @Deprecated
    public void setDividerStyle(int color, int width, int padding) {
        // This uses LinearLayout's own divider drawing, separate from the lines onDraw paints.
        // Width and padding are given in dp and converted to pixels.
        getTabContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        getTabContainer().setDividerPadding(Utils.dp2px(getContext(), padding));
        getTabContainer().setDividerDrawable(new ColorDrawable(color) {
            @Override
            public int getIntrinsicWidth() {
                return Utils.dp2px(getContext(), width);
            }
        });
    }

    /**
     * 设置分割线颜色
     */
    public void setDividerColor(int color) {
        this.dividerColor = color;
        // invalidate repaints the lines drawn in onDraw. A scroll view keeps the divider values it
        // received at the last rebuild.
        invalidate();
    }

    /**
     * 设置分割线宽度
     */
    public void setDividerWidth(float width) {
        // The argument is in dp and stored in pixels, while getDividerWidth returns pixels.
        // Passing the getter's result back in converts it twice; setDividerPadding behaves the
        // same way.
        this.dividerWidth = Utils.dp2px(getContext(), width);
        invalidate();
    }

    /**
     * 设置分割线padding
     */
    public void setDividerPadding(float padding) {
        this.dividerPadding = Utils.dp2px(getContext(), padding);
        invalidate();
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public float getDividerWidth() {
        return dividerWidth;
    }

    public float getDividerPadding() {
        return dividerPadding;
    }

    @NonNull
    public LinearLayout getTabContainer() {
        return tabContainer;
    }

    @Nullable
    public IIndicator getIndicator() {
        return indicator;
    }

    public void setTabTitle(int position, String title) {
        if (tabContainer == null) return;
        // Positions outside the current tab count are ignored.
        if (position < 0 || position >= tabCount) return;
        ((TabItem) tabContainer.getChildAt(position)).setTabTitle(title);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean isPageSelected() {
        return pageSelected;
    }

    @NonNull
    public LinearLayout getIndicatorContainer() {
        return indicatorContainer;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The parent's state and currentTab are wrapped in one Bundle. onRestoreInstanceState must
        // unwrap it before calling super.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("mCurrentTabIndex", currentTab);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // currentTab is restored, but no tab item receives onSelected here; item visuals
            // change only through onPageSelected.
            currentTab = bundle.getInt("mCurrentTabIndex");
            // super receives the parent's own saved state, the type View expects back.
            state = bundle.getParcelable("instanceState");
            int currentTabIndex = currentTab;
            if (currentTabIndex != 0) {
                tabContainer.getChildCount();
            }
        }
        super.onRestoreInstanceState(state);
    }

    public int getCurrentTabIndex() {
        return currentTab;
    }

    /**
     * 设置标题的列表
     */
    public void setTabs(String... titles) {
        // Replaces the titles and rebuilds at once. The titles are shown only when tabStyle is not
        // 1.
        tabTitles.clear();
        Collections.addAll(tabTitles, titles);
        notifyTabsChanged();
    }

    public void setTabList(List<CustomTabEntity> data) {
        // A null list clears the entities, and the rebuild then returns early with tabCount 0.
        tabEntities.clear();
        if (data != null)
            tabEntities.addAll(data);

        notifyTabsChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setOnViewPagerSelectListener(OnViewPagerSelectListener listener) {
        this.viewPagerSelectListener = listener;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setOnViewPagerSelectListener(OnViewPagerSelectListenerWrapper wrapper) {
        // The wrapper is stored in the same field as the plain listener, so whichever setter runs
        // last takes effect for tab clicks.
        this.viewPagerSelectListener = wrapper;
    }
}
