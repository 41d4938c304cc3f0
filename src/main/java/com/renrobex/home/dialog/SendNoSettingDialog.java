/*
 * Lets the user choose how a send number is generated for either virtual calls or privacy SMS, and
 * stores that choice. The choice covers a mode, a shelf, a layer and a number. Callers construct
 * the dialog with a SettingType and then call bindSettings, which shows it, keeps the listener and
 * loads the stored entity for that type into the views. Mode, shelf and layer are picked in child
 * dialogs, or shelf and layer are taken from a fetched history entry. Confirm writes everything
 * back to the same store before notifying the listener.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrobex.base.AppHelper;
import com.renrobex.base.ToasterHelper;
import com.renrobex.base.constant.Enums;
import com.renrobex.base.entity.SendNoSettingEntity;
import com.renrobex.base.request.api.HomeRepository;
import com.renrobex.base.request.entity.sendno.HistoryShelfNoEntity;
import com.renrobex.base.utils.StorageUtils;
import com.renrobex.home.R;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.pelvaren.custom.helper.CommonHelper;
import com.pelvaren.custom.recyclerview.multitype.listener.OnNoDoubleClickListener;
import com.pelvaren.popup.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class SendNoSettingDialog extends BaseBottomDialog {
    /**
     * Modes offered in the mode picker, filled once in the constructor according to type.
     */
    public final List<Enums.SendNoMode> modes;
    public final SettingType type;
    public final BaseViewModel<?> viewModel;
    public OnSettingListener settingListener;
    /**
     * Current mode. It stays null until bindSettings loads a stored setting or the user picks a
     * mode, and both updateNumberVisibility and saveSettings dereference it.
     */
    public Enums.SendNoMode mode;
    /**
     * Shelf and layer as picked. An empty or null value means none and is shown as 无 in the text
     * views.
     */
    public String shelfNo;
    public String layerNo;
    public List<HistoryShelfNoEntity> historyList;
    public TextView modeText;
    public TextView shelfNoText;
    public TextView layerNoText;
    public RelativeLayout shelfNoLayout;
    public EditText numberEdit;
    public RelativeLayout numberLayout;

    public SendNoSettingDialog(@NonNull Context context, @NonNull SettingType type, @NonNull BaseViewModel<?> viewModel) {
        super(context);
        this.type = type;
        this.viewModel = viewModel;
        this.modes = new ArrayList<>();
        // VIRTUAL_CALL offers two modes and PRIVACY_SMS four, and the order added here is the
        // order passed to the mode picker.
        switch (type) {
            case VIRTUAL_CALL:
                modes.add(Enums.SendNoMode.INCREASE);
                modes.add(Enums.SendNoMode.MOBILE_LAST_FOUR);
                break;
            case PRIVACY_SMS:
                modes.add(Enums.SendNoMode.INCREASE);
                modes.add(Enums.SendNoMode.MOBILE_LAST_FOUR);
                modes.add(Enums.SendNoMode.WAYBILL_LAST_FOUR);
                modes.add(Enums.SendNoMode.NO_SEND_NO);
                break;
        }
        // Back press and outside taps are both disabled, so the dialog closes only through the
        // cancel or confirm buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Called from the mode picker. It records the pick, shows its display name and re-applies
     * which rows are visible for it.
     */
    private void updateMode(Enums.SendNoMode mode) {
        this.mode = mode;
        modeText.setText(mode.getDisplayMame());
        updateNumberVisibility();
    }

    private void showModeSelect(View view) {
        new SendNoModeSelectDialog(getContext(), modes).showWithMode(mode, mode -> updateMode(mode));
    }

    private void showShelfNoSelect(View view) {
        new ShelfNoSelectDialog(getContext()).showWithSelection(shelfNo, selectedValue -> setShelfNo(selectedValue));
    }

    private void showLayerNoSelect(View view) {
        new ShelfNoSelectDialog(getContext()).showWithSelection(layerNo, selectedValue -> setLayerNo(selectedValue));
    }

    private void onCancelClick(View view) {
        CommonHelper.toggleKeyboard(numberEdit, false);
        dismiss();
    }

    /**
     * Splits a combined code with AppHelper.splitCodeParts, taking the first element as shelf and
     * the second as layer. It is used when a history entry is chosen.
     */
    public final void setShelfAndLayer(String sendNo) {
        String[] parts = AppHelper.splitCodeParts(sendNo);
        setShelfNo(parts[0]);
        setLayerNo(parts[1]);
    }

    public final void setLayerNo(String string) {
        this.layerNo = string;
        layerNoText.setText(TextUtils.isEmpty(string) ? "无" : string);
    }

    public final void setShelfNo(String string) {
        this.shelfNo = string;
        shelfNoText.setText(TextUtils.isEmpty(string) ? "无" : string);
    }

    /**
     * Shows the dialog first so the view fields assigned in onViewCreated are set, then fills them
     * from the stored settings for this type. If storage returns null nothing is filled and mode
     * stays null.
     */
    public void bindSettings(OnSettingListener listener) {
        if (!isShowing()) {
            show();
        }
        this.settingListener = listener;

        SendNoSettingEntity settings = null;
        switch (type) {
            case VIRTUAL_CALL:
                settings = StorageUtils.getSendNoSettingMain();
                break;
            case PRIVACY_SMS:
                settings = StorageUtils.getSendNoSettingSub();
                break;
        }
        if (settings != null) {
            this.mode = settings.getMode();
            modeText.setText(settings.getMode().getDisplayMame());
            setShelfNo(settings.getShelfNo());
            setLayerNo(settings.getLayerNo());
            numberEdit.setText(settings.getNumber());
            updateNumberVisibility();
        }
    }

    /**
     * Switching on a null mode throws NullPointerException, so a mode must be set first. INVISIBLE
     * rather than GONE keeps the space of hidden rows, so the layout does not shift between modes.
     */
    public final void updateNumberVisibility() {
        switch (mode) {
            case INCREASE:
                shelfNoLayout.setVisibility(View.VISIBLE);
                numberLayout.setVisibility(View.VISIBLE);
                break;
            case MOBILE_LAST_FOUR:
            case WAYBILL_LAST_FOUR:
                shelfNoLayout.setVisibility(View.VISIBLE);
                numberLayout.setVisibility(View.INVISIBLE);
                break;
            case NO_SEND_NO:
                shelfNoLayout.setVisibility(View.INVISIBLE);
                numberLayout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_send_no_setting, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        modeText = view.findViewById(R.id.tv_mode);
        shelfNoText = view.findViewById(R.id.tv_shelf);
        layerNoText = view.findViewById(R.id.tv_layer);
        shelfNoLayout = view.findViewById(R.id.rl_shelf_no);
        numberEdit = view.findViewById(R.id.et_number);
        numberLayout = view.findViewById(R.id.rl_number);

        LinearLayout modeLayout = view.findViewById(R.id.ll_mode);
        modeLayout.setOnClickListener(v -> showModeSelect(v));

        LinearLayout shelfNoLayout = view.findViewById(R.id.ll_shelf_no);
        shelfNoLayout.setOnClickListener(v -> showShelfNoSelect(v));

        LinearLayout layerLayout = view.findViewById(R.id.ll_layer);
        layerLayout.setOnClickListener(v -> showLayerNoSelect(v));

        TextView historyButton = view.findViewById(R.id.tv_history);
        // Fetches shelf history through HomeRepository, with the result delivered by a VMObserver
        // bound to the view model. A successful but null or empty list shows an info toast;
        // otherwise the list opens with the current shelf and layer text. Picking an entry splits
        // it back into shelf and layer. A failed result is ignored here.
        historyButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                HomeRepository.getHistoryShelfNos()
                        .subscribe(new VMObserver<>(viewModel, result -> {
                            if (result.isSuccessfully()) {
                                historyList = result.getData().getList();
                                if (historyList == null || historyList.isEmpty()) {
                                    ToasterHelper.showInfoToast("暂无历史数据");
                                } else {
                                    new HistoryShelfNoDialog(getContext())
                                            .showWithData(buildSendNoText(), historyList, shelfNo -> applyHistoryShelf(shelfNo));
                                }
                            }
                        }));
            }

            private void applyHistoryShelf(String shelfNo) {
                setShelfAndLayer(shelfNo);
            }
        });

        TextView cancelButton = view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(v -> onCancelClick(v));

        TextView confirmButton = view.findViewById(R.id.tv_confirm);
        // Settings are saved before the listener runs, so anything it reads from storage already
        // holds the new values. The keyboard is closed before dismissing, as in cancel.
        confirmButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                saveSettings();
                CommonHelper.toggleKeyboard(numberEdit, false);
                dismiss();
                if (settingListener != null) {
                    settingListener.onSettingConfirmed();
                }
            }
        });
    }

    /**
     * Joins shelf and layer, putting 无- in place of an empty side, and returns an empty string
     * only when both are empty. For example, shelf A- with no layer gives A-无-, and no shelf with
     * layer 3- gives 无-3-.
     */
    public final String buildSendNoText() {
        if (!TextUtils.isEmpty(shelfNo) || !TextUtils.isEmpty(layerNo)) {
            return (TextUtils.isEmpty(shelfNo) ? "无-" : shelfNo)
                    + (!TextUtils.isEmpty(layerNo) ? layerNo : "无-");
        }
        return "";
    }

    /**
     * Reads the stored entity for this type and overwrites mode (stored as its value), shelf,
     * layer and the trimmed number text. It then writes the entity back to the same store; if
     * storage returns null nothing is saved.
     */
    public final void saveSettings() {
        SendNoSettingEntity settings = null;
        switch (type) {
            case VIRTUAL_CALL:
                settings = StorageUtils.getSendNoSettingMain();
                break;
            case PRIVACY_SMS:
                settings = StorageUtils.getSendNoSettingSub();
                break;
        }
        if (settings != null) {
            settings.setMode(mode.getValue());
            settings.setShelfNo(shelfNo);
            settings.setLayerNo(layerNo);
            settings.setNumber(AppHelper.getTrimmedText(numberEdit));
            switch (type) {

                case VIRTUAL_CALL:
                    StorageUtils.saveSendNoSettingMain(settings);
                    break;
                case PRIVACY_SMS:
                    StorageUtils.saveSendNoSettingSub(settings);
                    break;
            }
        }
    }

    /**
     * Notified only from confirm, after settings are saved and the dialog is dismissed.
     */
    public interface OnSettingListener {
        void onSettingConfirmed();
    }

    /**
     * Chooses which stored setting the dialog reads and writes and which modes it offers.
     */
    public enum SettingType {
        VIRTUAL_CALL,
        PRIVACY_SMS
    }
}
