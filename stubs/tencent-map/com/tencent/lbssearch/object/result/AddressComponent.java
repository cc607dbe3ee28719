// Stand-in for the Tencent map, location and search SDKs (not served by the registry): the members
// the project calls, written from its callers. The map draws no tiles; locations come from
// Android's own location service; web searches reach no map server and report a failure.
package com.tencent.lbssearch.object.result;

/** The administrative parts of an address. */
public class AddressComponent {
    public String nation;
    public String province;
    public String city;
    public String district;
    public String street;
}
