package com.renrobex.base.request.entity.position;

import com.google.gson.annotations.SerializedName;
import com.renrobex.base.constant.Enums;
import com.pelvaren.map.bean.AddressBean;

import java.io.Serializable;

public class PositionEntity implements Serializable {
    // 位置表id
    private int id;
    // 网点名称
    private String name;
    // 网点联系人姓名
    private String contact;
    // 街道，乡镇，场所
    private String address;
    // 精确到区县
    private String area;
    @SerializedName("area_code")
    // 精确到区县
    private String areaCode;
    @SerializedName("biz_time")
    private String bizTime;
    // 精确到城市
    private String city;
    @SerializedName("city_code")
    // 精确到城市
    private String cityCode;
    @SerializedName("examine_result")
    private String examineResult;
    @SerializedName("examine_status")
    private Enums.ExamineStatus examineStatus;
    // 精确到省
    private String province;
    @SerializedName("province_code")
    // 精确到省
    private String provinceCode;
    // 位置用户角色类型
    private Enums.UserRoleType role;
    // 精确到乡镇、街道
    private String town;
    @SerializedName("town_code")
    // 精确到乡镇、街道
    private String townCode;

    public PositionEntity() {
    }

    public PositionEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public boolean canEdit() {
        return Enums.ExamineStatus.APPROVED == examineStatus || Enums.ExamineStatus.REJECTED == examineStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBizTime() {
        return bizTime;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getContact() {
        return contact;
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

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public Enums.UserRoleType getRole() {
        return role;
    }

    public String getTown() {
        return town;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBizTime(String bizTime) {
        this.bizTime = bizTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setContact(String contact) {
        this.contact = contact;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRole(Enums.UserRoleType role) {
        this.role = role;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public AddressBean copyToAddressBean() {
        AddressBean addressBean = new AddressBean();
        addressBean.setProvince(getProvince());
        addressBean.setProvinceCode(getProvinceCode());
        addressBean.setCity(getCity());
        addressBean.setCityCode(getCityCode());
        addressBean.setDistrict(getArea());
        addressBean.setAdCode(getAreaCode());
        addressBean.setTownship(getTown());
        addressBean.setTowncode(getTownCode());
        return addressBean;
    }
}
