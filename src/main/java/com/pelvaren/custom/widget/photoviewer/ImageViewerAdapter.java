/*
 * Serves a pager of zoomable images. Each bind picks a path, preferring a thumbnail that exists as
 * a local file over the item's URL, and loads it with Glide into a PhotoView while a progress bar
 * and an error view show the load state. The adapter keeps its own list, copied on construction
 * and in setItems, and each list-editing method sends the matching notify call. Cache policy,
 * initial scale and the click listener are plain fields read at bind or tap time, so among these
 * settings only setInitialScale rebinds visible pages.
 */
package com.pelvaren.custom.widget.photoviewer;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelvaren.custom.widget.photoviewer.data.IImageData;
import com.pelvaren.library.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览 RecyclerView.Adapter
 *
 * @param <T> 图片数据类型，必须实现 IImageData 接口
 */
public class ImageViewerAdapter<T extends IImageData>
    extends RecyclerView.Adapter<ImageViewerAdapter.ViewHolder> {

  /**
   * getItems returns this list itself, so edits made through it skip the notify calls.
   */
  public List<T> items;

  /**
   * 是否使用自定义缓存策略（false 则不使用）
   */
  public boolean useCustomCacheStrategy;
  /**
   * Glide 磁盘缓存策略
   */
  public DiskCacheStrategy cacheStrategy = DiskCacheStrategy.RESOURCE;

  /**
   * 图片点击监听
   */
  @Nullable
  public OnImageClickListener clickListener;

  /**
   * 是否启用初始缩放
   */
  public boolean initialScaleEnabled;
  /**
   * 初始缩放比例
   */
  public float initialScale;

  /**
   * 图片滚动辅助类
   */
  public final PhotoScrollHelper scrollHelper = new PhotoScrollHelper();

  /**
   * A null list gives an empty adapter; otherwise the list is copied, so later changes to the
   * caller's list do not show up here.
   */
  public ImageViewerAdapter(@Nullable List<T> items) {
    this.useCustomCacheStrategy = false;
    this.cacheStrategy = DiskCacheStrategy.RESOURCE;
    this.initialScaleEnabled = false;
    this.initialScale = 0f;
    if (items != null) {
      this.items = new ArrayList<>(items);
    } else {
      this.items = new ArrayList<>();
    }
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_photo_viewer, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder,
                               @SuppressLint("RecyclerView") int position) {
    final T item = items.get(position);
    // 优先查找本地图片，兼容本地路径
    String imagePath = resolveImagePath(item);

    // 显示加载状态
    holder.progressBar.setVisibility(View.VISIBLE);
    holder.errorView.setVisibility(View.GONE);
    holder.photoView.setVisibility(View.VISIBLE);
    // 重置 alpha
    holder.photoView.setImageDrawable(null);
    // Clearing the drawable and the alpha first keeps a recycled holder from showing its old image
    // while the new one loads. Alpha returns to 1 only in onResourceReady, so a failed load leaves
    // the image blank and shows the error view instead.
    holder.photoView.setAlpha(0f);
    RequestBuilder<Drawable> builder = Glide.with(holder.photoView.getContext()).load(imagePath)
        .transition(DrawableTransitionOptions.withCrossFade(300));
    // Default path: no memory cache and Glide's AUTOMATIC disk strategy. Custom path:
    // cacheStrategy for disk, with the memory cache left on.
    if (!useCustomCacheStrategy) {
      builder = builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    } else {
      builder = builder.diskCacheStrategy(cacheStrategy);
    }
    // Both callbacks return false, so Glide still delivers the result to the target as usual.
    builder.listener(new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // 加载失败，隐藏进度框
        holder.progressBar.setVisibility(View.GONE);
        holder.errorView.setVisibility(View.VISIBLE);
        holder.photoView.setAlpha(0f);
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // 加载成功，设置alpha保证显示，隐藏进度框
        holder.progressBar.setVisibility(View.GONE);
        holder.photoView.setAlpha(1f);
        return false;
      }
    }).into(holder.photoView);
    // 单击事件
    holder.photoView.setOnClickListener(v -> onItemViewClick(v));

    // 缩放相关逻辑交给辅助类
    scrollHelper.reset(holder.photoView);
    // The reset just above runs on every bind because holders are reused; attach follows only when
    // initial scaling is enabled.
    if (initialScaleEnabled) {
      scrollHelper.attach(holder.photoView, initialScale);
    }
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
    // Resetting again on detach means a page that leaves the window has its scale reset before it
    // can be shown again.
    super.onViewDetachedFromWindow(holder);
    // 复位缩放
    scrollHelper.reset(holder.photoView);
  }

  /**
   * 解析数据项中的图像路径（优先使用存在的本地文件）
   */
  @Nullable
  public final String resolveImagePath(@Nullable T item) {
    // Example: a thumb path that exists as a file is returned as is. A thumb that is a URL or a
    // missing path falls back to getUrl, which may itself be null.
    if (item == null) {
      return null;
    }
    String thumb = item.getThumbUrl();
    if (thumb != null && !thumb.isEmpty()) {
      File f = new File(thumb);
      if (f.exists() && f.isFile()) {
        return thumb;
      }
    }
    return item.getUrl();
  }

  /**
   * 单击事件处理：触发外层回调
   */
  private void onItemViewClick(View v) {
    // Read at tap time, so a listener set after binding still takes effect; with none set, taps do
    // nothing.
    if (clickListener != null) {
      clickListener.onImageClick();
    }
  }

  /**
   * 设置初始缩放比例
   */
  public void setInitialScale(boolean enabled, float scale) {
    // notifyDataSetChanged rebinds every page, so the new scale reaches pages already on screen.
    this.initialScaleEnabled = enabled;
    this.initialScale = scale;
    notifyDataSetChanged();
  }

  /**
   * 设置图片点击监听
   */
  public void setOnImageClickListener(@Nullable OnImageClickListener listener) {
    this.clickListener = listener;
  }

  /**
   * 是否开启自定义磁盘缓存策略（true 以外部设置的 cacheStrategy 为准，false 使用默认策略）
   */
  public ImageViewerAdapter<T> setUseCustomCacheStrategy(boolean useCustom) {
    // Returns this for chaining and does not rebind, so pages already bound keep their earlier
    // cache settings until they are bound again.
    this.useCustomCacheStrategy = useCustom;
    return this;
  }

  /**
   * 设置磁盘缓存策略
   */
  public ImageViewerAdapter<T> setCacheStrategy(DiskCacheStrategy strategy) {
    this.cacheStrategy = strategy;
    return this;
  }

  /**
   * 直接替换图片列表
   *
   * @param newItems 新的图片列表
   */
  public void setItems(@NonNull List<T> newItems) {
    // Copies newItems, unlike replaceItems, which refills the existing list in place; a null
    // argument throws here.
    this.items = new ArrayList<>(newItems);
    notifyDataSetChanged();
  }

  /**
   * 清空后替换为新的图片列表
   *
   * @param newItems 新的图片列表
   */
  public void replaceItems(@Nullable List<T> newItems) {
    if (items == null) {
      items = new ArrayList<>();
    } else {
      // Clearing in place also changes any list obtained earlier through getItems.
      items.clear();
    }
    if (newItems != null) {
      items.addAll(newItems);
    }
    notifyDataSetChanged();
  }

  /**
   * 移除指定位置的图片
   *
   * @param position 要移除的位置
   */
  public void removeItem(int position) {
    if (items != null && position >= 0 && position < items.size()) {
      items.remove(position);
      // notifyItemRemoved animates the gap, and the range change rebinds the pages from position
      // on, whose indices have shifted down by one.
      notifyItemRemoved(position);
      notifyItemRangeChanged(position, items.size());
    }
  }

  /**
   * 替换指定位置的图片数据
   */
  public void replaceItem(int position, @Nullable T newItem) {
    // Out-of-range positions and null items are ignored without any notice.
    if (items == null || position < 0 || position >= items.size() || newItem == null) {
      return;
    }
    items.set(position, newItem);
    notifyItemChanged(position);
  }

  /**
   * 获取图片列表
   */
  public List<T> getItems() {
    return items;
  }

  /**
   * 获取指定位置的图片数据
   */
  @Nullable
  public T getItem(int position) {
    // Returns null when the position is out of range instead of throwing.
    if (items != null && position >= 0 && position < items.size()) {
      return items.get(position);
    }
    return null;
  }

  /**
   * ViewHolder
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled from the item_photo_viewer ids; onBindViewHolder assumes all three exist.
     */
    public PhotoView photoView;
    public ProgressBar progressBar;
    public TextView errorView;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      photoView = itemView.findViewById(R.id.photo_view);
      progressBar = itemView.findViewById(R.id.progress_bar);
      errorView = itemView.findViewById(R.id.tv_error);
    }
  }

  /**
   * 图片单击监听接口
   */
  public interface OnImageClickListener {
    /**
     * 图片被点击时调用
     */
    void onImageClick();
  }
}
