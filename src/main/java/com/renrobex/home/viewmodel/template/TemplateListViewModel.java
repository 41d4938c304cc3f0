/*
 * Loads the answer templates of a given type from HomeRepository and posts the returned list
 * through templates; a failed request shows the server message as a toast and leaves templates
 * unchanged.
 */
package com.renrobex.home.viewmodel.template;

import androidx.lifecycle.LiveData;

import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.template.HttpAnswerTemplateResult;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.architecture.extension.SingleLiveData;

import java.util.List;

@Deprecated
public class TemplateListViewModel extends BaseViewModel<BaseRepository> {
    public final SingleLiveData<List<HttpAnswerTemplateResult.TemplateEntity>> templates = new SingleLiveData<>();

    public TemplateListViewModel(BaseRepository model) {
        super(model);
    }

    private void onTemplatesResult(HttpResult<HttpAnswerTemplateResult> result) throws Exception {
        if (result.isSuccessfully()) {
            templates.postValue(result.getData().getList());
        } else {
            showToast(result.getMsg());
        }
    }

    public LiveData<List<HttpAnswerTemplateResult.TemplateEntity>> getTemplates() {
        return templates;
    }

    /**
     * type is passed to the repository as is, and each successful call posts the new response's
     * list rather than adding to the previous one.
     */
    public void loadTemplates(int type) {
        HomeRepository.getAnswerTemplates(type)
                .subscribe(new VMObserver<>(this, this::onTemplatesResult));
    }
}
