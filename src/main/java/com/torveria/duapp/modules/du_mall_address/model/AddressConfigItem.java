package com.torveria.duapp.modules.du_mall_address.model;

import java.util.List;

/**
 * One item of the address form's configuration (UserAddressConfigModel.items): which form module it
 * is (modularId), its label and hint, the tag options of the "tags" item, and the phone item's
 * country code and whether that code may be changed. Parsed from the config response.
 */
public class AddressConfigItem {
    private String modularId;
    private String labelName;
    private String hintText;
    private List<Option> options;
    private String countryCode;
    private boolean countryCodeSelectable;

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean getCountryCodeSelectable() {
        return countryCodeSelectable;
    }

    public void setCountryCodeSelectable(boolean countryCodeSelectable) {
        this.countryCodeSelectable = countryCodeSelectable;
    }

    /** One choice of an item, such as an address tag. */
    public static class Option {
        private String optionName;

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }
    }
}
