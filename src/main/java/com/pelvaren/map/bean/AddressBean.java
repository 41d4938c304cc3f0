package com.pelvaren.map.bean;

/**
 * An address split into administrative levels, each with its name and code.
 */
public class AddressBean {
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;
    private String township;
    private String towncode;

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTownship() {
        return township;
    }

    public String getTowncode() {
        return towncode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public void setTowncode(String towncode) {
        this.towncode = towncode;
    }
}
