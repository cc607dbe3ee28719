/*
 * Orders SampleKey objects by ascending timestamp only, so keys with the same timestamp but
 * different weights compare as equal.
 */
package com.torveria.duapp.libs.networkdiagnose.nqe.rtt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SampleKeyComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((SampleKey)a).timestamp, ((SampleKey)b).timestamp);
   }
}
