package com.torveria.model.user;

/** A country or region and its telephone code, as the country-code list API returns it. */
public class CountryCodeModel {
    public String name;
    public String code;
}
