package com.renrobex.base.request.entity.stat;

import java.io.Serializable;
import java.util.List;

/**
 * 拍照统计: the total count and one entry per source. The keys match the field names, so they
 * need no SerializedName.
 */
public class PhotoStatEntity implements Serializable {

    /**
     * 拍照总数
     */
    private int count;

    /**
     * 按来源统计; null when the server omits it
     */
    private List<StatDTO> source;

    public int getCount() {
        return count;
    }

    public List<StatDTO> getSource() {
        return source;
    }

    /**
     * One statistic: a label and its number.
     */
    public static class StatDTO implements Serializable {
        private String name;
        private int num;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }
}
