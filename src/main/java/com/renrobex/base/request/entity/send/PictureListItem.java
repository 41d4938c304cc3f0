package com.renrobex.base.request.entity.send;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片数据 of a send record or a user reply. The keys match the field names, so they need no
 * SerializedName.
 */
public class PictureListItem implements Serializable {

    private String name;
    private String path;
    private int source;
    private String url;

    /**
     * The picture as it is sent back when resending: path, source and name. url is left out, as
     * in DraftsBoxEntity.PictureListItem; a null path or name is put in as a null value.
     */
    public Map<String, Object> toSendMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        map.put("source", source + "");
        map.put("name", name);
        return map;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
