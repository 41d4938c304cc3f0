package com.renrobex.base.request.entity.pickup;

import java.io.Serializable;
import java.util.List;

public class TagListEntity implements Serializable {
    private List<TagEntity> list;

    public List<TagEntity> getList() {
        return list;
    }

}
