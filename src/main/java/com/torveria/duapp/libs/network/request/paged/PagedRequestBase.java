/*
 * Empty abstract base; T must be a PagedResponse of its ITEM type.
 */
package com.torveria.duapp.libs.network.request.paged;

public abstract class PagedRequestBase<T extends PagedResponse<ITEM>, ITEM> {
}
