/*
 * Adds nothing to its parent; subclasses get the binding setup and logo loader.
 */
package eu.dalmelia.classevivastudente.activities;

import androidx.databinding.ViewDataBinding;

public abstract class DataBindingActivity<T extends ViewDataBinding>
        extends BrandedBindingActivity<T> {

}
