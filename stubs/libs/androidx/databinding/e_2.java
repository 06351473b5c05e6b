/*
 * Stand-in for androidx.databinding.DataBindingComponent under the name part of the code uses.
 * DataBindingComponent extends it, so a DataBindingComponent goes wherever an e_2 is expected.
 */
package androidx.databinding;

public interface e_2 {
}
