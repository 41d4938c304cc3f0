/*
 * Binds a CheckBox's checked-state changes to a command that receives the new state.
 */
package com.pelvaren.architecture.base.binding.viewadapter.checkbox;

import android.widget.CheckBox;

import androidx.databinding.BindingAdapter;

import com.pelvaren.architecture.base.binding.command.BindingCommand;

/**
 * Binding adapters for CheckBox.
 */
public class ViewAdapter {

    /**
     * Passes every change of the checked state to the command.
     */
    @BindingAdapter(value = {"onCheckedChangedCommand"}, requireAll = false)
    public static void setCheckedChanged(final CheckBox checkBox, final BindingCommand<Boolean> bindingCommand) {
        // A null command clears the listener, so an earlier command no longer runs on change.
        if (bindingCommand == null) {
            checkBox.setOnCheckedChangeListener(null);
            return;
        }
        // Each change passes isChecked to the command.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> bindingCommand.execute(isChecked));
    }
}
