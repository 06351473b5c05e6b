/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.converter.DateConverter): a Date is stored as
 * its milliseconds. Minified names: a(Date) = getDBValue, a(Long) = getModelValue.
 */
package com.raizlabs.android.dbflow.converter;

import java.util.Date;

public class DateConverter extends d.g.a.a.c.h_2<Long, Date> {

    @Override
    public Long getDBValue(Date model) {
        return model == null ? null : model.getTime();
    }

    @Override
    public Date getModelValue(Long data) {
        return data == null ? null : new Date(data);
    }

    public Long a(Date model) {
        return getDBValue(model);
    }

    public Date a(Long data) {
        return getModelValue(data);
    }
}
