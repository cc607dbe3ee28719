/*
 * Narrows ResultCallback to POI searches, with a success method typed to PoiSearchResult.
 */
package com.torveria.duapp.common.helper.locationsearch;

import com.torveria.model.location.PoiSearchResult;

public interface PoiSearchCallback extends ResultCallback<PoiSearchResult>{
   void onSuccess(PoiSearchResult result);
}
