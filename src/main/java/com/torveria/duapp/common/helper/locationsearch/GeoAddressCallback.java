/*
 * Narrows ResultCallback to geocoding, with a success method typed to GeoAddressResult.
 */
package com.torveria.duapp.common.helper.locationsearch;

import com.torveria.model.location.GeoAddressResult;

public interface GeoAddressCallback extends ResultCallback<GeoAddressResult>{
   void onSuccess(GeoAddressResult result);
}
