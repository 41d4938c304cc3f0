package com.pelvaren.architecture.base.common;

import android.view.View;

/**
 * Init steps of a screen, called in this order once its content exists: initBinding, initView,
 * initListener, initData.
 */
public interface IBaseView {

    /**
     * Binds the content view. Returns true when this step has already set the content, so the
     * activity does not call setContentView with the layout id.
     *
     * @param contentView the content view, or null when it does not exist yet
     */
    boolean initBinding(View contentView);

    void initView();

    void initListener();

    void initData();
}
