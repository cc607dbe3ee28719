/*
 * Empty abstract base whose T must be a PagedResponse of ITEM.
 */
package com.torveria.duapp.libs.network.request.paged;

public abstract class DualItemPagedRequestBase<T extends PagedResponse<ITEM>, ITEM, ITEM2> {
}
