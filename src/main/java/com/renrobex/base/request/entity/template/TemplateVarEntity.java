/*
 * Describes one placeholder variable that can be inserted into a template: its label, its brace
 * token such as {address}, a length and two visibility flags. Static helpers scan template text
 * for tokens. The two icon methods map the token to a selected or unselected drawable, and
 * getCurrentIcon chooses between them from the check flag. Both display name methods wrap the
 * label for showing in text.
 */
package com.renrobex.base.request.entity.template;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.R;

import java.io.Serializable;

public class TemplateVarEntity implements Serializable {

    private String name;
    private String var;
    private int length;
    @SerializedName("is_show_express")
    private boolean isShowExpress;
    @SerializedName("is_show_takeaway")
    private boolean isShowTakeAway;

    // 是否选中
    public transient boolean check;

    public static boolean hasPositionVar(@NonNull String content) {
        // Plain substring tests, so a token anywhere counts; "Pick up at {address}" gives true,
        // while text holding only {deliver_time} or {pickup_code} gives false.
        return content.contains("{contact}") || content.contains("{address}") || content.contains("{address2}") || content.contains("{biz_time}");
    }

    public static boolean hasDeliverTimeVar(@NonNull String content) {
        return content.contains("{deliver_time}");
    }

    public int getSelectedIcon() {
        // Needed because switching on a null String throws a NullPointerException.
        if (var == null) {
            return 0;
        }
        // Paired tokens share one icon: both address tokens, both time tokens and both pickup code
        // tokens. Any unlisted token, such as "{name}", returns 0, which Android treats as no
        // resource. getUnSelectedIcon must list the same tokens to stay in step.
        switch (var) {
            case "{contact}":
                return R.drawable.icon_var_mobile_selected;
            case "{address}":
            case "{address2}":
                return R.drawable.icon_var_address_selected;
            case "{biz_time}":
            case "{deliver_time}":
                return R.drawable.icon_var_worktime_selected;
            case "{waybill_no}":
                return R.drawable.icon_var_ticketno_selected;
            case "{waybill_no_four}":
                return R.drawable.icon_var_ticketno_four_selected;
            case "{pickup_code}":
            case "{pickup_code2}":
                return R.drawable.icon_var_sendno_selected;
            case "{express_name}":
                return R.drawable.icon_var_express_selected;
            default:
                return 0;
        }
    }

    public int getUnSelectedIcon() {
        if (var == null) {
            return 0;
        }
        switch (var) {
            case "{contact}":
                return R.drawable.icon_var_mobile_unselected;
            case "{address}":
            case "{address2}":
                return R.drawable.icon_var_address_unselected;
            case "{biz_time}":
            case "{deliver_time}":
                return R.drawable.icon_var_worktime_unselected;
            case "{waybill_no}":
                return R.drawable.icon_var_ticketno_unselected;
            case "{waybill_no_four}":
                return R.drawable.icon_var_ticketno_four_unselected;
            case "{pickup_code}":
            case "{pickup_code2}":
                return R.drawable.icon_var_sendno_unselected;
            case "{express_name}":
                return R.drawable.icon_var_express_unselected;
            default:
                return 0;
        }
    }

    public int getCurrentIcon() {
        return isCheck() ? getSelectedIcon() : getUnSelectedIcon();
    }

    public String getDisplayName() {
        // Wraps the label in 【】; a null name yields 【null】 because %s prints null as text.
        return String.format("【%s】", getName());
    }

    public String getDisplayName2() {
        // Produces HTML markup: the label inside a fixed-colour font tag, followed by one space.
        return String.format("<font color=\"#5879F2\">%s</font> ", getName());
    }

    public int getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getVar() {
        return var;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isShowExpress() {
        return isShowExpress;
    }

    public boolean isShowTakeAway() {
        return isShowTakeAway;
    }

    /**
     * check is transient, so neither Java serialization nor Gson's default setup keeps it; after
     * deserialization it is false.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowExpress(boolean showExpress) {
        isShowExpress = showExpress;
    }

    public void setShowTakeAway(boolean showTakeAway) {
        isShowTakeAway = showTakeAway;
    }

    public void setVar(String var) {
        this.var = var;
    }
}
