/*
 * Declares the float price accessor that every cart item must provide.
 */
package eu.dalmelia.classevivastudente.models.students.students.cart;

public interface CartItem {
    float getPrice();
}
