/*
 * Fetches the template variable list from HomeRepository and saves it locally through
 * StorageUtils, publishing nothing to the view.
 */
package com.renrobex.home.viewmodel.template;

import com.renrobex.base.request.HttpListResult;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;

public class TemplateManagerViewModel extends BaseViewModel<BaseRepository> {
    public TemplateManagerViewModel(BaseRepository model) {
        super(model);
    }

    /**
     * Being static, it uses no view-model state. The result data is cast to HttpListResult and its
     * list is stored; a failed result saves nothing and shows no toast.
     */
    public static void cacheTemplates(HttpResult result) throws Exception {
        if (result.isSuccessfully()) {
            StorageUtils.saveTemplateVarList(((HttpListResult) result.getData()).getList());
        }
    }

    public void fetchTemplates() {
        HomeRepository.getTemplateVars()
                .subscribe(new VMObserver<>(this, TemplateManagerViewModel::cacheTemplates));
    }
}
