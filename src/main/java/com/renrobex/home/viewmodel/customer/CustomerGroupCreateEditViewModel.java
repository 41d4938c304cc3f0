/*
 * Keeps formValid in step with groupName. A property-changed callback registered in the
 * constructor calls updateFormValid on each change. That method sets formValid to true only when
 * the name is neither null nor empty.
 */
package com.renrobex.home.viewmodel.customer;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;

public class CustomerGroupCreateEditViewModel extends CustomerGroupedViewModel {
    public final ObservableField<String> groupName = new ObservableField<>("");
    /**
     * This starts as false. The callback is registered after groupName gets its initial empty
     * value, so formValid stays false until groupName is first changed.
     */
    public final ObservableBoolean formValid = new ObservableBoolean();

    public CustomerGroupCreateEditViewModel(BaseRepository repository) {
        super(repository);

        groupName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                notifyNameChanged(CustomerGroupCreateEditViewModel.this);
            }
        });
    }

    public static void notifyNameChanged(CustomerGroupCreateEditViewModel vm) {
        vm.updateFormValid();
    }

    public final void updateFormValid() {
        formValid.set(!TextUtils.isEmpty(groupName.get()));
    }
}
