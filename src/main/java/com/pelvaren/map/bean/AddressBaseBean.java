package com.pelvaren.map.bean;

/**
 * A place of one level in the address picker: its code (the adcode), name and level, and whether
 * it is the chosen one of its list.
 */
public class AddressBaseBean {
    private final String code;
    private final String name;
    private final AddressType type;
    private boolean checked;

    public AddressBaseBean(String code, String name, AddressType type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public AddressType getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
