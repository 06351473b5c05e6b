/*
 * Runs the DBFlow update, save or delete of a model on a new background thread per call, returning
 * at once and reporting no result.
 */
package app.async;

import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class AsyncCrudModel extends BaseModel
{
    public void updateAsync()
    {
        new Thread(this::update).start();
    }

    public void saveAsync()
    {
        new Thread(this::save).start();
    }

    public void deleteAsync()
    {
        new Thread(this::delete).start();
    }
}
