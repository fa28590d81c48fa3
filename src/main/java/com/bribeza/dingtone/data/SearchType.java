/*
 * Restricts int search-type arguments to NEWS or MALL; lint checks it, nothing at runtime.
 */
package com.bribeza.dingtone.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({SearchType.NEWS,SearchType.MALL})
@Retention(RetentionPolicy.SOURCE)
public @interface SearchType {
    int NEWS = 1;
    int MALL = 0;
}
