/*
 * Describes one message template as the server sends it, with Gson mapping the snake_case JSON
 * keys to camelCase fields and reading the examine status and type as enums. Besides plain getters
 * and setters, it reports whether the content uses position or delivery time placeholders by
 * handing the text to TemplateVarEntity's static scanners.
 */
package com.renrobex.base.request.entity.template;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.constant.Enums;

import java.io.Serializable;

public class TemplateEntity implements Serializable {

    /**
     * Builds a local record with only id, name and content; every other field keeps its default of
     * 0, false or null.
     */
    public TemplateEntity(int id, String name, String content) {
        this.id = id;
        this.name = name;
        this.content = content;
    }

    private int id;
    private String name;
    private String content;
    private int length;
    @SerializedName("is_top")
    private boolean isTop;
    @SerializedName("examine_status")
    private Enums.ExamineStatus examineStatus;
    @SerializedName("examine_result")
    private String examineResult;
    private Enums.TemplateType type;
    @SerializedName("bill_num")
    private int billNum;

    public TemplateEntity() {
    }

    public int getBillNum() {
        return billNum;
    }

    public String getContent() {
        return content;
    }

    public String getExamineResult() {
        return examineResult;
    }

    public Enums.ExamineStatus getExamineStatus() {
        return examineStatus;
    }

    public int getId() {
        return id;
    }

    public int getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public Enums.TemplateType getType() {
        return type;
    }

    /**
     * The emptiness check keeps null content away from the scanner, which takes a non-null string;
     * null or "" give false, and "Arrives {deliver_time}" gives true.
     */
    public boolean hasDeliverTime() {
        return !TextUtils.isEmpty(content) && TemplateVarEntity.hasDeliverTimeVar(content);
    }

    /**
     * Same guard as hasDeliverTime; "Code {pickup_code}" gives false because pickup codes are not
     * among the position placeholders.
     */
    public boolean hasPosition() {
        return !TextUtils.isEmpty(content) && TemplateVarEntity.hasPositionVar(content);
    }

    public boolean isTop() {
        return isTop;
    }

    public void setBillNum(int billNum) {
        this.billNum = billNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExamineResult(String examineResult) {
        this.examineResult = examineResult;
    }

    public void setExamineStatus(Enums.ExamineStatus examineStatus) {
        this.examineStatus = examineStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setType(Enums.TemplateType type) {
        this.type = type;
    }
}
