/*
 * Holds send statistics parsed by Gson: an overall StatInfo under send, and place and user
 * breakdowns, each a StateObj with a count and a list of StatInfo. Both getSendStatList methods
 * flatten one StatInfo into four StatDTO name and number pairs in a fixed order of total, virtual,
 * normal and private counts, each with a fixed Chinese caption, for display.
 */
package com.renrobex.base.request.entity.stat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendStatEntity implements Serializable {
    private StateObj place;
    private StatInfo send;
    private StateObj user;

    /**
     * Builds a new list on each call: empty when send is null, otherwise the same four rows
     * StatInfo.getSendStatList gives for send.
     */
    public List<StatDTO> getSendStatList() {
        List<StatDTO> list = new ArrayList<>();
        if (send != null) {
            list.add(new StatDTO("通知总量", send.totalNum));
            list.add(new StatDTO("虚拟号", send.virtualNum));
            list.add(new StatDTO("手机号", send.normalNum));
            list.add(new StatDTO("隐私号", send.privateNum));
        }
        return list;
    }

    public StateObj getPlace() {
        return place;
    }

    public StatInfo getSend() {
        return send;
    }

    public StateObj getUser() {
        return user;
    }

    public void setPlace(StateObj place) {
        this.place = place;
    }

    public void setSend(StatInfo send) {
        this.send = send;
    }

    public void setUser(StateObj user) {
        this.user = user;
    }

    /**
     * count is its own JSON value and is not derived here from the size of list.
     */
    public static class StateObj implements Serializable {
        private int count;
        private List<StatInfo> list;

        public int getCount() {
            return count;
        }

        public List<StatInfo> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<StatInfo> list) {
            this.list = list;
        }
    }

    /**
     * One row of counts, used for the overall send total and for each entry of a StateObj list.
     */
    public static class StatInfo implements Serializable {
        private int id;
        private String name;
        @SerializedName("normal_num")
        private int normalNum;
        @SerializedName("private_num")
        private int privateNum;
        @SerializedName("total_num")
        private int totalNum;
        @SerializedName("virtual_num")
        private int virtualNum;

        /**
         * Always returns four entries; the counts are ints, so any missing from the JSON show as
         * 0.
         */
        public List<StatDTO> getSendStatList() {
            List<StatDTO> list = new ArrayList<>();
            list.add(new StatDTO("通知总量", totalNum));
            list.add(new StatDTO("虚拟号", virtualNum));
            list.add(new StatDTO("手机号", normalNum));
            list.add(new StatDTO("隐私号", privateNum));
            return list;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNormalNum() {
            return normalNum;
        }

        public int getPrivateNum() {
            return privateNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getVirtualNum() {
            return virtualNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNormalNum(int normalNum) {
            this.normalNum = normalNum;
        }

        public void setPrivateNum(int privateNum) {
            this.privateNum = privateNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setVirtualNum(int virtualNum) {
            this.virtualNum = virtualNum;
        }
    }

    /**
     * Plain display pair, not Serializable; its fields are public, so holders can change them
     * directly as well as through the setters.
     */
    public static class StatDTO {
        public String name;
        public int num;

        public StatDTO(String name, int num) {
            this.name = name;
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
