package com.renrobex.base.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * ARouter runs interceptors in ascending priority order. This one reads the postcard's group and
 * then continues the navigation.
 */
@Interceptor(priority = 1, name = "重新分组进行拦截")
public class MyDataInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        //只检查分组，然后继续路由
        postcard.getGroup().equals("needLogin");
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
