/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.BaseModel): the base of the app's
 * models; each call goes to the ModelAdapter registered for the model's class.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel implements Model {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    @Override
    public boolean save() {
        return getModelAdapter().save(this);
    }

    @Override
    public boolean update() {
        return getModelAdapter().update(this);
    }

    @Override
    public boolean delete() {
        return getModelAdapter().delete(this);
    }
}
