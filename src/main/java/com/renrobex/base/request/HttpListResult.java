package com.renrobex.base.request;

import java.io.Serializable;
import java.util.List;

/**
 * Data of a paged list response: {"list": [...]}. Paged requests always ask for
 * {@link #PAGE_SIZE} items, so a shorter page is the last one.
 *
 * @param <E> type of the items
 */
public class HttpListResult<E> implements Serializable {

    /**
     * The page_size every paged request sends.
     */
    public static final int PAGE_SIZE = 10;

    private List<E> list;

    public List<E> getList() {
        return list;
    }

    /**
     * A missing list or one shorter than a full page means no further page.
     */
    public boolean isLastPage() {
        return list == null || list.size() < PAGE_SIZE;
    }
}
