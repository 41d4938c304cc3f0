/*
 * Parses a list response of system templates. Each nested TemplateEntity carries only its name,
 * and getList returns null when the list key is absent.
 */
package com.renrobex.base.request.entity.template;

import java.io.Serializable;
import java.util.List;

/**
 * 系统模板列表
 */
public class HttpSystemTemplateResult implements Serializable {

    private List<TemplateEntity> list;

    public List<TemplateEntity> getList() {
        return list;
    }

    /**
     * A system template sample, shown by its name.
     */
    public static class TemplateEntity implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }
}
