/*
 * Models one page of a customer sync response decoded by Gson, made of a has_more flag, a
 * timestamp, the group_list and the customer list. Each nested record converts itself to a
 * database bean, CustomerGroupDbEntity or CustomerDbEntity, so a caller can walk both lists and
 * store the rows. Either list is null if the JSON omits it, because the getters return the field
 * exactly as decoded.
 */
package com.renrobex.base.request.entity.customer;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.db.bean.CustomerDbEntity;
import com.renrobex.base.db.bean.CustomerGroupDbEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 客户信息
 */
public class CustomerInfoEntity implements Serializable {
    @SerializedName("has_more")
    private boolean hasMore;
    /**
     * Has no SerializedName, so Gson matches the JSON key timestamp exactly.
     */
    private long timestamp;
    @SerializedName("group_list")
    private List<CustomerGroupData> groupList;
    private List<CustomerData> list;

    public List<CustomerGroupData> getGroupList() {
        return groupList;
    }

    public List<CustomerData> getList() {
        return list;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class CustomerGroupData implements Serializable {
        private int id;
        private String name;
        private int type;

        /**
         * Copies id into the bean's gid. Fields missing from the JSON arrive as 0 or null and are
         * copied unchanged.
         */
        public CustomerGroupDbEntity copyToCustomerGroupDbEntity() {
            CustomerGroupDbEntity entity = new CustomerGroupDbEntity();
            entity.setGid(id);
            entity.setType(type);
            entity.setName(name);
            return entity;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }

    public static class CustomerData implements Serializable {
        @SerializedName("group_id")
        private int groupId;
        private int id;
        @SerializedName("is_delete")
        private int isDelete;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("phone_no")
        private String phoneNo;
        private String remark;

        /**
         * Copies id into cid and nickname into name. isDelete is not carried over, so the bean
         * does not record deletion; read isDelete on this object to tell removed customers apart.
         */
        public CustomerDbEntity copyToCustomerDbEntity() {
            CustomerDbEntity entity = new CustomerDbEntity();
            entity.setCid(id);
            entity.setGroupId(groupId);
            entity.setMobile(phoneNo);
            entity.setName(nickname);
            entity.setRemark(remark);
            return entity;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Only the value 1 counts as deleted; 0 and any other value count as kept.
         */
        public boolean isDelete() {
            return isDelete == 1;
        }
    }
}
